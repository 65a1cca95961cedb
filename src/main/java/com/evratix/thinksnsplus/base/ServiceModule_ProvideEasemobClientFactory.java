/*
 * Supplies an EasemobClient for dependency injection. create pairs a ServiceModule with a Retrofit
 * provider, and each get() passes a Retrofit from that provider to module.provideEasemobClient.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.EasemobClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideEasemobClientFactory implements Factory<EasemobClient> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideEasemobClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public EasemobClient get() {
        // Nothing is cached here, so every call asks the provider and the module again. If the
        // module returns null, a NullPointerException with the message below is thrown instead of
        // injecting null.
        return Preconditions.checkNotNull(module.provideEasemobClient(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EasemobClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideEasemobClientFactory(module, retrofitProvider);
    }
}
