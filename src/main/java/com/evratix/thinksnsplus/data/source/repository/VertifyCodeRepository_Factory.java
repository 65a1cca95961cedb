/*
 * Supplies a new VertifyCodeRepository on each get(), built from the ServiceManager its provider
 * returns; the class has no injected fields, so no members injector is needed.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VertifyCodeRepository_Factory implements Factory<VertifyCodeRepository> {
    private final Provider<ServiceManager> serviceManagerProvider;

    public VertifyCodeRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public VertifyCodeRepository get() {
        // The provider is queried on every call.
        return new VertifyCodeRepository(serviceManagerProvider.get());
    }

    public static Factory<VertifyCodeRepository> create(Provider<ServiceManager> serviceManagerProvider) {
        return new VertifyCodeRepository_Factory(serviceManagerProvider);
    }
}
