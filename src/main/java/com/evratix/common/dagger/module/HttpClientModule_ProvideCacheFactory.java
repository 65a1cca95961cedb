/*
 * Factory that first takes a File from its provider and passes it to
 * HttpClientModule.provideCache, so every get also calls the file provider. If the module returns
 * null, get throws. create takes the same two arguments as the constructor.
 */
package com.evratix.common.dagger.module;

import java.io.File;

import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpClientModule_ProvideCacheFactory implements Factory<Cache> {
    private final HttpClientModule module;
    private final Provider<File> cacheFileProvider;

    public HttpClientModule_ProvideCacheFactory(HttpClientModule module, Provider<File> cacheFileProvider) {
        this.module = module;
        this.cacheFileProvider = cacheFileProvider;
    }

    @Override
    public Cache get() {
        return Preconditions.checkNotNull(module.provideCache(cacheFileProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Cache> create(HttpClientModule module, Provider<File> cacheFileProvider) {
        return new HttpClientModule_ProvideCacheFactory(module, cacheFileProvider);
    }
}
