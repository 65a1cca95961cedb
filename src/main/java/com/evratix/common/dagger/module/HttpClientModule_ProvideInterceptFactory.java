/*
 * Factory that returns HttpClientModule.provideIntercept's interceptor on each get. Each call
 * makes a new lambda, but every one reads the module's single TokenSource, so they all attach the
 * same current token.
 */
package com.evratix.common.dagger.module;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class HttpClientModule_ProvideInterceptFactory implements Factory<Interceptor> {
    private final HttpClientModule module;

    public HttpClientModule_ProvideInterceptFactory(HttpClientModule module) {
        this.module = module;
    }

    @Override
    public Interceptor get() {
        return Preconditions.checkNotNull(module.provideIntercept(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Interceptor> create(HttpClientModule module) {
        return new HttpClientModule_ProvideInterceptFactory(module);
    }
}
