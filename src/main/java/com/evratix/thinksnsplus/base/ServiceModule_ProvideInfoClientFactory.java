/*
 * Supplies an InfoClient for dependency injection. create joins a ServiceModule to a Retrofit
 * provider, and each get() passes a Retrofit from the provider to module.provideInfoClient.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.InfoClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideInfoClientFactory implements Factory<InfoClient> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideInfoClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public InfoClient get() {
        // Each call fetches Retrofit and calls the module afresh, since no result is stored. A
        // null from the module ends in a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideInfoClient(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InfoClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideInfoClientFactory(module, retrofitProvider);
    }
}
