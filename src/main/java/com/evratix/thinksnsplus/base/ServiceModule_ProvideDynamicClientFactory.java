/*
 * Dagger-style factory for the DynamicClient binding. get() takes a Retrofit from its provider,
 * calls the module's provideDynamicClient with it and refuses a null result. It stores no client
 * itself, so each get() call runs the module method again.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.DynamicClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideDynamicClientFactory implements Factory<DynamicClient> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideDynamicClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DynamicClient get() {
        // Throws NullPointerException with this message when the module returns null, since the
        // binding is not marked @Nullable.
        return Preconditions.checkNotNull(module.provideDynamicClient(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DynamicClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideDynamicClientFactory(module, retrofitProvider);
    }
}
