/*
 * Supplies UserInfoRepository for Dagger: every get() constructs a repository from a freshly
 * provided ServiceManager, then runs the given members injector on it and returns that same
 * instance.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
    private final MembersInjector<UserInfoRepository> membersInjector;
    private final Provider<ServiceManager> serviceManagerProvider;

    public UserInfoRepository_Factory(MembersInjector<UserInfoRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
        this.membersInjector = membersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public UserInfoRepository get() {
        // Until injectMembers runs, the new repository's mAuthRepository is null, so the instance
        // must not be handed out before this step.
        return MembersInjectors.injectMembers(membersInjector, new UserInfoRepository(serviceManagerProvider.get()));
    }

    public static Factory<UserInfoRepository> create(MembersInjector<UserInfoRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
        return new UserInfoRepository_Factory(membersInjector, serviceManagerProvider);
    }
}
