/*
 * Supplies a FollowFansClient for dependency injection. create pairs a ServiceModule with a
 * Retrofit provider, and each get() hands a Retrofit from that provider to
 * module.provideFollowFansClient.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideFollowFansClientFactory implements Factory<FollowFansClient> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideFollowFansClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FollowFansClient get() {
        // This class keeps no instance, so each call fetches Retrofit and calls the module again.
        // A null result throws NullPointerException with the message below rather than being
        // injected.
        return Preconditions.checkNotNull(module.provideFollowFansClient(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FollowFansClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideFollowFansClientFactory(module, retrofitProvider);
    }
}
