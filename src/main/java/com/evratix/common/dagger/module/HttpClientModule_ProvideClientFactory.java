/*
 * Factory that pulls a Cache and an Interceptor from its two providers and passes both to
 * HttpClientModule.provideClient. That method builds a new OkHttpClient with the 10-second
 * timeouts on each call. If the module returns null, get throws.
 */
package com.evratix.common.dagger.module;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
    private final HttpClientModule module;
    private final Provider<Cache> cacheProvider;
    private final Provider<Interceptor> interceptProvider;

    public HttpClientModule_ProvideClientFactory(HttpClientModule module, Provider<Cache> cacheProvider, Provider<Interceptor> interceptProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.interceptProvider = interceptProvider;
    }

    @Override
    public OkHttpClient get() {
        // Java evaluates arguments left to right, so the cache provider is asked before the
        // interceptor provider.
        return Preconditions.checkNotNull(module.provideClient(cacheProvider.get(), interceptProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(HttpClientModule module, Provider<Cache> cacheProvider, Provider<Interceptor> interceptProvider) {
        return new HttpClientModule_ProvideClientFactory(module, cacheProvider, interceptProvider);
    }
}
