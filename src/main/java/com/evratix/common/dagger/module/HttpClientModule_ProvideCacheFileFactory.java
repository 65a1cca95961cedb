/*
 * Factory that passes the Application from its provider to HttpClientModule.provideCacheFile. The
 * result is the "http" folder under the app's cache directory, the File that provideCache takes as
 * its argument. If the module returns null, get throws.
 */
package com.evratix.common.dagger.module;

import android.app.Application;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpClientModule_ProvideCacheFileFactory implements Factory<File> {
    private final HttpClientModule module;
    private final Provider<Application> applicationProvider;

    public HttpClientModule_ProvideCacheFileFactory(HttpClientModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public File get() {
        return Preconditions.checkNotNull(module.provideCacheFile(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(HttpClientModule module, Provider<Application> applicationProvider) {
        return new HttpClientModule_ProvideCacheFileFactory(module, applicationProvider);
    }
}
