/*
 * Creates BaseCircleRepository instances for Dagger in two steps: the constructor receives a
 * ServiceManager taken from its provider, then the members injector fills any injected fields of
 * the new object. Each get call builds a new repository, and create is the static entry point that
 * wires the injector and provider together.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseCircleRepository_Factory implements Factory<BaseCircleRepository> {
    private final MembersInjector<BaseCircleRepository> membersInjector;
    private final Provider<ServiceManager> serviceManagerProvider;

    public BaseCircleRepository_Factory(MembersInjector<BaseCircleRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
        this.membersInjector = membersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public BaseCircleRepository get() {
        // The injector sees the instance only after the constructor returns, so injected fields
        // are still unset while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new BaseCircleRepository(serviceManagerProvider.get()));
    }

    public static Factory<BaseCircleRepository> create(MembersInjector<BaseCircleRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
        return new BaseCircleRepository_Factory(membersInjector, serviceManagerProvider);
    }
}
