/*
 * Builds the networking chain in steps: the app's cache directory gives a cache folder, that
 * folder gives a 10 MB Cache, and the Cache plus the token interceptor give the OkHttpClient. The
 * client, the base URL and a Gson then make the Retrofit. The base URL is parsed once, when the
 * module is constructed. The token is read from TokenSource on every request, so signing in or out
 * takes effect without rebuilding the client.
 */
package com.evratix.common.dagger.module;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP stack: one cache, one client whose interceptor adds the saved token, one Retrofit over the server's base
 * URL. The base URL is a setting of the app (see {@link #HttpClientModule(String, TokenSource)}).
 */
@Module
public class HttpClientModule {
    /**
     * Used as both the connect timeout and the read timeout.
     */
    private static final int TIME_OUT_SECONDS = 10;
    /**
     * 10 * 1024 * 1024 = 10485760 bytes, the most the response cache may hold.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Hands the interceptor the token of the signed-in user, or null when nobody is signed in.
     */
    public interface TokenSource {
        String getToken();
    }

    private final HttpUrl mBaseUrl;
    private final TokenSource mTokenSource;

    public HttpClientModule(String baseUrl, TokenSource tokenSource) {
        // HttpUrl.parse returns null for a string it cannot parse, and the base URL factory then
        // throws when the URL is first requested.
        this.mBaseUrl = HttpUrl.parse(baseUrl);
        this.mTokenSource = tokenSource;
    }

    @Singleton
    @Provides
    public File provideCacheFile(Application application) {
        // Uses an "http" subfolder inside the app's cache directory.
        return new File(application.getCacheDir(), "http");
    }

    @Singleton
    @Provides
    public Cache provideCache(File cacheFile) {
        return new Cache(cacheFile, CACHE_SIZE);
    }

    @Singleton
    @Provides
    public Interceptor provideIntercept() {
        return chain -> {
            // The token is fetched per request, so a token saved after the client was built is
            // used on the next call.
            String token = mTokenSource.getToken();
            // header replaces any Accept value the request already carries.
            Request.Builder builder = chain.request().newBuilder().header("Accept", "application/json");
            // A null or empty token adds no Authorization header, so requests made while signed
            // out go out without one.
            if (token != null && !token.isEmpty()) {
                // For example, the token abc is sent as "Authorization: Bearer abc".
                builder.header("Authorization", "Bearer " + token);
            }
            return chain.proceed(builder.build());
        };
    }

    @Singleton
    @Provides
    public OkHttpClient provideClient(Cache cache, Interceptor intercept) {
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(intercept)
                .build();
    }

    @Singleton
    @Provides
    public HttpUrl provideBaseUrl() {
        return mBaseUrl;
    }

    @Singleton
    @Provides
    public Gson proGsonBuilder() {
        // serializeNulls writes null fields as "name": null instead of leaving them out of the
        // request body.
        return new GsonBuilder().serializeNulls().create();
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(OkHttpClient client, HttpUrl baseUrl, Gson gson) {
        // The RxJava adapter lets service methods return Observables, and the Gson converter uses
        // the instance provided above.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
