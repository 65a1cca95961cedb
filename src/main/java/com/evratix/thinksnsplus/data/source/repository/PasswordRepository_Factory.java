/*
 * Supplies PasswordRepository instances to Dagger: each get() asks the ServiceManager provider for
 * a manager, builds a new repository from it, then runs the stored members injector on that
 * instance before returning it.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordRepository_Factory implements Factory<PasswordRepository> {
    private final MembersInjector<PasswordRepository> membersInjector;
    private final Provider<ServiceManager> serviceManagerProvider;

    public PasswordRepository_Factory(MembersInjector<PasswordRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
        this.membersInjector = membersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public PasswordRepository get() {
        // Construction has to come first, because members can only be injected into an existing
        // object; MembersInjectors.injectMembers hands back the same instance it injected.
        return MembersInjectors.injectMembers(membersInjector, new PasswordRepository(serviceManagerProvider.get()));
    }

    public static Factory<PasswordRepository> create(MembersInjector<PasswordRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
        return new PasswordRepository_Factory(membersInjector, serviceManagerProvider);
    }
}
