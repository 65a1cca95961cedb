/*
 * Injects the fields a FriendCirclePresenter needs after construction, taking each value from its
 * provider at injection time. Base-class members come first: BasePresenter_MembersInjector sets
 * the application and runs the base presenter's method injection. AppBasePresenter_MembersInjector
 * then sets the base dynamic repository. Only after that are the presenter's own upload repository
 * and user-info DAO assigned. All four providers are held unchanged from create, and the component
 * builds this injector once in initialize.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.friendcircle;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendCirclePresenter_MembersInjector implements MembersInjector<FriendCirclePresenter> {
    public final Provider<Application> applicationProvider;
    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public final Provider<UpLoadRepository> upLoadRepositoryProvider;
    public final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

    public FriendCirclePresenter_MembersInjector(Provider<Application> applicationProvider,
                                                 Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                                 Provider<UpLoadRepository> upLoadRepositoryProvider,
                                                 Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.upLoadRepositoryProvider = upLoadRepositoryProvider;
        this.userInfoBeanGreenDaoImplProvider = userInfoBeanGreenDaoImplProvider;
    }

    public static MembersInjector<FriendCirclePresenter> create(Provider<Application> applicationProvider,
                                                                Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                                                Provider<UpLoadRepository> upLoadRepositoryProvider,
                                                                Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider) {
        return new FriendCirclePresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider,
                upLoadRepositoryProvider, userInfoBeanGreenDaoImplProvider);
    }

    /**
     * A null instance throws NullPointerException before any provider is touched, so no dependency
     * is created for a failed injection.
     */
    @Override
    public void injectMembers(FriendCirclePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        // Keeps the base class's own sequence: its field first, then its injected methods.
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // These direct assignments require mUpLoadRepository and mUserInfoBeanGreenDao to be
        // visible from this package; making either private stops this class from compiling.
        instance.mUpLoadRepository = this.upLoadRepositoryProvider.get();
        instance.mUserInfoBeanGreenDao = this.userInfoBeanGreenDaoImplProvider.get();
    }
}
