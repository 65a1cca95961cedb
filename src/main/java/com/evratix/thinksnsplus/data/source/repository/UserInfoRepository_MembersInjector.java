/*
 * Sets UserInfoRepository's only field-injected member, its AuthRepository, from a provider; both
 * create overloads build the same injector, and the two-argument one drops its ServiceManager
 * provider.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoRepository_MembersInjector implements MembersInjector<UserInfoRepository> {
    private final Provider<AuthRepository> authRepositoryProvider;

    public UserInfoRepository_MembersInjector(Provider<AuthRepository> authRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static MembersInjector<UserInfoRepository> create(Provider<AuthRepository> authRepositoryProvider) {
        return new UserInfoRepository_MembersInjector(authRepositoryProvider);
    }

    /**
     * The form some screens' components call; the ServiceManager goes to the constructor, not to a member.
     */
    public static MembersInjector<UserInfoRepository> create(Provider<AuthRepository> authRepositoryProvider,
                                                             Provider<ServiceManager> serviceManagerProvider) {
        return new UserInfoRepository_MembersInjector(authRepositoryProvider);
    }

    @Override
    public void injectMembers(UserInfoRepository instance) {
        // A null instance throws NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every call, so each injected repository gets whatever instance
        // the provider's scope gives.
        instance.mAuthRepository = authRepositoryProvider.get();
    }
}
