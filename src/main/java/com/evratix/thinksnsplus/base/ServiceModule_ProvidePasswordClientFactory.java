/*
 * Supplies a PasswordClient for dependency injection. create pairs a ServiceModule with a Retrofit
 * provider, and each get() passes a Retrofit from that provider to module.providePasswordClient.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.PasswordClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvidePasswordClientFactory implements Factory<PasswordClient> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvidePasswordClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PasswordClient get() {
        // Every call fetches Retrofit and calls the module again, because nothing is cached. A
        // null result throws NullPointerException carrying the message below rather than reaching
        // the injection site.
        return Preconditions.checkNotNull(module.providePasswordClient(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PasswordClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvidePasswordClientFactory(module, retrofitProvider);
    }
}
