/*
 * Dagger-style members injector for AppApplication. It holds one provider per injected field, and
 * injectMembers asks each provider for a value and writes it straight into the package-visible
 * fields. The static create is the same as calling the constructor.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppApplication_MembersInjector implements MembersInjector<AppApplication> {
    private final Provider<SystemRepository> systemRepositoryProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;

    public AppApplication_MembersInjector(Provider<SystemRepository> systemRepositoryProvider,
                                          Provider<UserInfoRepository> userInfoRepositoryProvider) {
        this.systemRepositoryProvider = systemRepositoryProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    }

    public static MembersInjector<AppApplication> create(Provider<SystemRepository> systemRepositoryProvider,
                                                         Provider<UserInfoRepository> userInfoRepositoryProvider) {
        return new AppApplication_MembersInjector(systemRepositoryProvider, userInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(AppApplication instance) {
        if (instance == null) {
            // Fails at once with a clear message, before any field is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct field writes are why the two repository fields in AppApplication are
        // package-private rather than private.
        instance.mSystemRepository = systemRepositoryProvider.get();
        instance.mUserInfoRepository = userInfoRepositoryProvider.get();
    }
}
