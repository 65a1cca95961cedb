/*
 * Supplies a KownledgeClient for dependency injection. create binds a ServiceModule to a Retrofit
 * provider, and each get() passes a Retrofit taken from that provider to
 * module.provideKownledgeClient.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.KownledgeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideKownledgeClientFactory implements Factory<KownledgeClient> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideKownledgeClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public KownledgeClient get() {
        // No instance is kept here, so every call asks the provider and the module again. A null
        // from the module throws NullPointerException with the message below instead of injecting
        // null.
        return Preconditions.checkNotNull(module.provideKownledgeClient(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<KownledgeClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideKownledgeClientFactory(module, retrofitProvider);
    }
}
