/*
 * Fills the injected members of an ApplyFriendPresenter from three providers. The steps run from
 * the base presenter outward: the Application, then the base presenter's injected methods, then
 * the dynamic repository of the app-level base presenter, and last this class's own
 * UserInfoRepository. Each provider's get() is called during injection, so a presenter holds
 * whatever instances the providers return at that moment.
 */
package com.evratix.thinksnsplus.modules.users.apply;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplyFriendPresenter_MembersInjector
    implements MembersInjector<ApplyFriendPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public ApplyFriendPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static MembersInjector<ApplyFriendPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new ApplyFriendPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(ApplyFriendPresenter instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    // Runs after the Application is set but before both repositories, so an injected method on the
    // base presenter sees the Application and not the repositories.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // Assigned directly rather than through a helper, so this field cannot be private.
    instance.mUserInfoRepository = userInfoRepositoryProvider.get();
  }

}
