/*
 * Supplies a UserInfoClient for dependency injection. create pairs a ServiceModule with a Retrofit
 * provider, and each get() passes a Retrofit from that provider to module.provideUserInfoClient.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideUserInfoClientFactory implements Factory<UserInfoClient> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideUserInfoClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserInfoClient get() {
        // Nothing is cached, so every call fetches Retrofit and calls the module anew. A null
        // result throws NullPointerException with the message below rather than being injected.
        return Preconditions.checkNotNull(module.provideUserInfoClient(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserInfoClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideUserInfoClientFactory(module, retrofitProvider);
    }
}
