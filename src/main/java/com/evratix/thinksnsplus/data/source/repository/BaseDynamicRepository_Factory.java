/*
 * Builds a BaseDynamicRepository for Dagger: each get call pulls the current ServiceManager from
 * its provider and runs the constructor, with no members injection step, since the class has no
 * injected fields.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseDynamicRepository_Factory implements Factory<BaseDynamicRepository> {
    private final Provider<ServiceManager> serviceManagerProvider;

    public BaseDynamicRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public BaseDynamicRepository get() {
        return new BaseDynamicRepository(serviceManagerProvider.get());
    }

    public static Factory<BaseDynamicRepository> create(Provider<ServiceManager> serviceManagerProvider) {
        return new BaseDynamicRepository_Factory(serviceManagerProvider);
    }
}
