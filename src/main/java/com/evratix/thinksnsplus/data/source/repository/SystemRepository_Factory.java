/*
 * Builds SystemRepository for Dagger in two steps: a new instance is constructed from the
 * ServiceManager and Application providers, then the members injector fills its advert DAO fields
 * before it is returned. Each get() repeats both steps and asks every provider again.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SystemRepository_Factory implements Factory<SystemRepository> {
    private final MembersInjector<SystemRepository> membersInjector;
    private final Provider<ServiceManager> serviceManagerProvider;
    private final Provider<Application> applicationProvider;

    public SystemRepository_Factory(MembersInjector<SystemRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider, Provider<Application> applicationProvider) {
        this.membersInjector = membersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SystemRepository get() {
        // Both providers are read before the constructor runs, ServiceManager first and then
        // Application; the injector only ever sees the finished object.
        return MembersInjectors.injectMembers(membersInjector, new SystemRepository(serviceManagerProvider.get(), applicationProvider.get()));
    }

    public static Factory<SystemRepository> create(MembersInjector<SystemRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider, Provider<Application> applicationProvider) {
        return new SystemRepository_Factory(membersInjector, serviceManagerProvider, applicationProvider);
    }
}
