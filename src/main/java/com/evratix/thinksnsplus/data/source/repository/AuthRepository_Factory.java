/*
 * Makes a fresh AuthRepository on each get. The constructor receives the ServiceManager, then the
 * members injector fills the remaining fields before the object is returned.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
    private final MembersInjector<AuthRepository> membersInjector;
    private final Provider<ServiceManager> serviceManagerProvider;

    public AuthRepository_Factory(MembersInjector<AuthRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
        this.membersInjector = membersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public AuthRepository get() {
        // Injection happens before return, so no caller of get sees an instance whose DAO or
        // Application fields are still null.
        return MembersInjectors.injectMembers(membersInjector, new AuthRepository(serviceManagerProvider.get()));
    }

    public static Factory<AuthRepository> create(MembersInjector<AuthRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
        return new AuthRepository_Factory(membersInjector, serviceManagerProvider);
    }
}
