/*
 * Fills the injected fields of an already constructed PersonIntroPresenter: the application, the
 * base dynamic repository and the user info repository, each taken from its provider on every
 * injection. injectMembers performs the full set, while injectUserInfoRepository sets only the
 * repository field.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.intro;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonIntroPresenter_MembersInjector implements MembersInjector<PersonIntroPresenter> {
    public final Provider<Application> applicationProvider;
    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public final Provider<UserInfoRepository> userInfoRepositoryProvider;

    public PersonIntroPresenter_MembersInjector(Provider<Application> applicationProvider,
                                                Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    }

    public static MembersInjector<PersonIntroPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
        return new PersonIntroPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, userInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(PersonIntroPresenter instance) {
        // A null instance is rejected with NullPointerException before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class members come first: the application, then the base presenter's method
        // injection, then the app-level repository, and this class's own field last.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        instance.userInfoRepository = userInfoRepositoryProvider.get();
    }

    /**
     * Sets only userInfoRepository and skips the base class steps, for callers that inject this
     * one field directly.
     */
    public static void injectUserInfoRepository(PersonIntroPresenter instance, Provider<UserInfoRepository> userInfoRepositoryProvider) {
        instance.userInfoRepository = userInfoRepositoryProvider.get();
    }
}
