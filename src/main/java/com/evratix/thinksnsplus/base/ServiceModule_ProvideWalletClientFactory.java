/*
 * Supplies a WalletClient for dependency injection. create joins a ServiceModule to a Retrofit
 * provider, and each get() passes a Retrofit from the provider to module.provideWalletClient.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.WalletClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideWalletClientFactory implements Factory<WalletClient> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideWalletClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WalletClient get() {
        // Each call asks the provider and the module again, since no instance is stored. A null
        // from the module becomes a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideWalletClient(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WalletClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideWalletClientFactory(module, retrofitProvider);
    }
}
