/*
 * Factory that returns the module's stored base URL on each get. The module keeps the result of
 * HttpUrl.parse, so an unparseable base URL string makes get throw here rather than when the
 * module is constructed.
 */
package com.evratix.common.dagger.module;

import okhttp3.HttpUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class HttpClientModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
    private final HttpClientModule module;

    public HttpClientModule_ProvideBaseUrlFactory(HttpClientModule module) {
        this.module = module;
    }

    @Override
    public HttpUrl get() {
        return Preconditions.checkNotNull(module.provideBaseUrl(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpUrl> create(HttpClientModule module) {
        return new HttpClientModule_ProvideBaseUrlFactory(module);
    }
}
