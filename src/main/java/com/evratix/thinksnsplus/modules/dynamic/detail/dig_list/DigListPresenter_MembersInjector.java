/*
 * Fills a DigListPresenter after construction: the five providers come in through create, and
 * injectMembers first runs the injections its base classes declare, BasePresenter's application
 * and methods and AppBasePresenter's repository, then assigns the presenter's own three fields.
 * Each call asks every provider again; whether that yields the same objects depends on their
 * bindings, not on this class.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates.
 */
public final class DigListPresenter_MembersInjector implements MembersInjector<DigListPresenter> {
    /**
     * One provider per injected member, in the order injectMembers uses them.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private final Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider;
    private final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;

    public DigListPresenter_MembersInjector(Provider<Application> applicationProvider,
                                            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                            Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider,
                                            Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider,
                                            Provider<UserInfoRepository> userInfoRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.followFansBeanGreenDaoProvider = followFansBeanGreenDaoProvider;
        this.dynamicDetailBeanGreenDaoProvider = dynamicDetailBeanGreenDaoProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    }

    public static MembersInjector<DigListPresenter> create(Provider<Application> applicationProvider,
                                                           Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                                           Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider,
                                                           Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider,
                                                           Provider<UserInfoRepository> userInfoRepositoryProvider) {
        return new DigListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider,
                followFansBeanGreenDaoProvider, dynamicDetailBeanGreenDaoProvider, userInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(DigListPresenter instance) {
        // A null presenter fails here, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected before subclass ones: BasePresenter, then
        // AppBasePresenter, then DigListPresenter.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        // injectMethods takes no provider; it runs the base presenter's injected methods on the
        // instance after its application field is set.
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // The presenter's fields are package-private, so this class in the same package assigns
        // them directly instead of through setters.
        instance.mFollowFansBeanGreenDao = followFansBeanGreenDaoProvider.get();
        instance.mDynamicDetailBeanGreenDao = dynamicDetailBeanGreenDaoProvider.get();
        instance.mUserInfoRepository = userInfoRepositoryProvider.get();
    }
}
