/*
 * Factory that gathers the client, the base URL and the Gson from three providers and passes them
 * to HttpClientModule.provideRetrofit. Each get builds a new Retrofit. If the module returns null,
 * get throws. create takes the same four arguments as the constructor.
 */
package com.evratix.common.dagger.module;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final HttpClientModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<HttpUrl> baseUrlProvider;
    private final Provider<Gson> gsonProvider;

    public HttpClientModule_ProvideRetrofitFactory(HttpClientModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> baseUrlProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Arguments are evaluated left to right, so the providers are asked in this order: client,
        // then base URL, then Gson. If the base URL provider throws, Gson is never requested.
        return Preconditions.checkNotNull(module.provideRetrofit(clientProvider.get(), baseUrlProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(HttpClientModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> baseUrlProvider, Provider<Gson> gsonProvider) {
        return new HttpClientModule_ProvideRetrofitFactory(module, clientProvider, baseUrlProvider, gsonProvider);
    }
}
