/*
 * Supplies a ShopClient for dependency injection. create pairs a ServiceModule with a Retrofit
 * provider, and each get() hands a Retrofit from that provider to module.provideShopClient.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.ShopClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideShopClientFactory implements Factory<ShopClient> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideShopClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ShopClient get() {
        // Every call fetches Retrofit and calls the module again, with no caching. A null result
        // throws NullPointerException with the message below instead of being injected.
        return Preconditions.checkNotNull(module.provideShopClient(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShopClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideShopClientFactory(module, retrofitProvider);
    }
}
