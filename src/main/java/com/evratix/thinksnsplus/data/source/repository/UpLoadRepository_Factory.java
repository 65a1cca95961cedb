/*
 * Supplies a new UpLoadRepository on every get(), built from the manager the ServiceManager
 * provider returns then; no members injector is used, since UpLoadRepository declares no injected
 * fields.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpLoadRepository_Factory implements Factory<UpLoadRepository> {
    private final Provider<ServiceManager> serviceManagerProvider;

    public UpLoadRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public UpLoadRepository get() {
        // The provider is asked anew on each call.
        return new UpLoadRepository(serviceManagerProvider.get());
    }

    public static Factory<UpLoadRepository> create(Provider<ServiceManager> serviceManagerProvider) {
        return new UpLoadRepository_Factory(serviceManagerProvider);
    }
}
