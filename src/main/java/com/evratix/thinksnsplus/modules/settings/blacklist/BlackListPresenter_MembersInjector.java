/*
 * Fills the injectable fields of a BlackListPresenter that already exists, such as one just built
 * by BlackListPresenter_Factory. It holds one Provider per dependency and pulls a value from each
 * on every injectMembers call. The Application and the injectMethods step go through
 * BasePresenter_MembersInjector, and the BaseDynamicRepository goes through
 * AppBasePresenter_MembersInjector. The FollowFansBeanGreenDaoImpl and UserInfoRepository are
 * assigned straight to the presenter's fields.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackListPresenter_MembersInjector implements MembersInjector<BlackListPresenter> {
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public BlackListPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.followFansBeanGreenDaoProvider = followFansBeanGreenDaoProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static MembersInjector<BlackListPresenter> create(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new BlackListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider,
        followFansBeanGreenDaoProvider, userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(BlackListPresenter instance) {
    // A null target fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set first, in this order: the Application, then injectMethods, then the
    // BaseDynamicRepository. Only after those come the presenter's own fields.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // Each provider's get() is called on every injection, so whether presenters share these
    // objects depends on how the providers are scoped.
    instance.mFollowFansBeanGreenDao = followFansBeanGreenDaoProvider.get();
    instance.mUserInfoRepository = userInfoRepositoryProvider.get();
  }
}
