/*
 * Dagger-style factory for the ActivitiesClient binding. get() takes a Retrofit from its provider,
 * passes it to the module's provideActivitiesClient and rejects a null result. The factory keeps
 * no instance itself, so each get() call runs the module method again.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideActivitiesClientFactory implements Factory<ActivitiesClient> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideActivitiesClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ActivitiesClient get() {
        // Throws NullPointerException with this message if the module returns null, since the
        // binding is not marked @Nullable.
        return Preconditions.checkNotNull(module.provideActivitiesClient(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivitiesClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideActivitiesClientFactory(module, retrofitProvider);
    }
}
