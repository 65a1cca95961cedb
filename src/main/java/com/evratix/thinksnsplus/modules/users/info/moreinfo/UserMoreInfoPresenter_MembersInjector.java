/*
 * Fills the inherited members of a UserMoreInfoPresenter after construction. It sets the
 * Application from one provider, runs the injected methods, then sets the BaseDynamicRepository
 * from the other provider. UserMoreInfoPresenter_Factory calls this for every presenter it
 * creates.
 */
package com.evratix.thinksnsplus.modules.users.info.moreinfo;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMoreInfoPresenter_MembersInjector
    implements MembersInjector<UserMoreInfoPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public UserMoreInfoPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {

    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<UserMoreInfoPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new UserMoreInfoPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(UserMoreInfoPresenter instance) {

    // A null presenter is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    // This sits between the two field steps, so anything it invokes sees the application already
    // set and the repository not yet set.
    BasePresenter_MembersInjector.injectMethods(instance);
    // The repository comes last, through AppBasePresenter's injector, after both base presenter
    // steps above.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
  }
}
