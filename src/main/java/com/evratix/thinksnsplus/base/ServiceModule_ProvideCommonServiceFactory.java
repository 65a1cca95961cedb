/*
 * Dagger-style factory for the CommonClient binding. get() asks the Retrofit provider for a value,
 * hands it to the module's provideCommonService and checks the result for null. Nothing is cached
 * here, so each get() call runs the module method again.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.CommonClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCommonServiceFactory implements Factory<CommonClient> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideCommonServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CommonClient get() {
        // A null from the module becomes a NullPointerException with this message, because the
        // provides method is not @Nullable.
        return Preconditions.checkNotNull(module.provideCommonService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommonClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideCommonServiceFactory(module, retrofitProvider);
    }
}
