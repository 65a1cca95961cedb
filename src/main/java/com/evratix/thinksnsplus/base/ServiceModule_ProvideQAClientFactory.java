/*
 * Supplies a QAClient for dependency injection. create joins a ServiceModule to a Retrofit
 * provider, and each get() passes a Retrofit from the provider to module.provideQAClient.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.QAClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideQAClientFactory implements Factory<QAClient> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideQAClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public QAClient get() {
        // Nothing is stored here, so each call asks the provider and the module again. A null from
        // the module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideQAClient(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QAClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideQAClientFactory(module, retrofitProvider);
    }
}
