/*
 * Fills the dependencies of a CompleteAccountPresenter that is already constructed, from five
 * Providers. The base members come first: BasePresenter_MembersInjector sets the Application and
 * then runs injectMethods, and AppBasePresenter_MembersInjector sets the BaseDynamicRepository.
 * Then the presenter's own UserInfoRepository, AuthRepository and UserInfoBeanGreenDaoImpl fields
 * are assigned directly. A factory such as CompleteAccountPresenter_Factory can run it on each new
 * presenter, and completeAccount depends on those three fields being set.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteAccountPresenter_MembersInjector implements MembersInjector<CompleteAccountPresenter> {
    /**
     * There is one provider per injected dependency; the constructor and create take them in the
     * same order as these fields.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider;

    public CompleteAccountPresenter_MembersInjector(Provider<Application> applicationProvider,
                                                    Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                                    Provider<UserInfoRepository> userInfoRepositoryProvider,
                                                    Provider<AuthRepository> authRepositoryProvider,
                                                    Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = userInfoBeanGreenDaoProvider;
    }

    /**
     * Static entry point; it only wraps the providers and asks none of them for a value.
     */
    public static MembersInjector<CompleteAccountPresenter> create(Provider<Application> applicationProvider,
                                                                   Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                                                   Provider<UserInfoRepository> userInfoRepositoryProvider,
                                                                   Provider<AuthRepository> authRepositoryProvider,
                                                                   Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider) {
        return new CompleteAccountPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider,
                userInfoRepositoryProvider, authRepositoryProvider, userInfoBeanGreenDaoProvider);
    }

    @Override
    public void injectMembers(CompleteAccountPresenter instance) {
        // Fails fast on a null presenter, before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // injectMethods runs after the Application is set and before the repositories are
        // assigned.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // The three fields are package-private on the presenter, so they are assigned here
        // directly. get() is called anew on each injection, so whether presenters share these
        // objects depends on provider scoping.
        instance.mUserInfoRepository = userInfoRepositoryProvider.get();
        instance.mAuthRepository = authRepositoryProvider.get();
        instance.mUserInfoBeanGreenDao = userInfoBeanGreenDaoProvider.get();
    }
}
