/*
 * Builds a KownledgeRepository for Dagger: each get call takes the current ServiceManager from its
 * provider and runs the constructor, with no members injection step, since the class has no
 * injected fields.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KownledgeRepository_Factory implements Factory<KownledgeRepository> {
    private final Provider<ServiceManager> serviceManagerProvider;

    public KownledgeRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public KownledgeRepository get() {
        return new KownledgeRepository(serviceManagerProvider.get());
    }

    public static Factory<KownledgeRepository> create(Provider<ServiceManager> serviceManagerProvider) {
        return new KownledgeRepository_Factory(serviceManagerProvider);
    }
}
