/*
 * Supplies a CircleClient for dependency injection, built by module.provideTopicClient from a
 * Retrofit. create pairs the module with a Retrofit provider, and get() runs that call.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.CircleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideTopicClientFactory implements Factory<CircleClient> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideTopicClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CircleClient get() {
        // No result is kept, so each call asks the provider and the module again. A null from
        // provideTopicClient throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideTopicClient(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CircleClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideTopicClientFactory(module, retrofitProvider);
    }
}
