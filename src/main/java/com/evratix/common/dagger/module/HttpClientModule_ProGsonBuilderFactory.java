/*
 * Factory that asks HttpClientModule for its Gson on each get and throws instead of returning
 * null. The module builds a new Gson on every call. create makes a factory for the given module.
 */
package com.evratix.common.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class HttpClientModule_ProGsonBuilderFactory implements Factory<Gson> {
    private final HttpClientModule module;

    public HttpClientModule_ProGsonBuilderFactory(HttpClientModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(module.proGsonBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(HttpClientModule module) {
        return new HttpClientModule_ProGsonBuilderFactory(module);
    }
}
