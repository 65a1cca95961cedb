/*
 * Supplies a new ShopRepository on every get(), built from whatever the ServiceManager provider
 * returns at that moment; no members injector is involved, since ShopRepository declares no
 * injected fields.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopRepository_Factory implements Factory<ShopRepository> {
    private final Provider<ServiceManager> serviceManagerProvider;

    public ShopRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public ShopRepository get() {
        // The provider is asked again on each call rather than its result being kept.
        return new ShopRepository(serviceManagerProvider.get());
    }

    public static Factory<ShopRepository> create(Provider<ServiceManager> serviceManagerProvider) {
        return new ShopRepository_Factory(serviceManagerProvider);
    }
}
