/*
 * Completes an AddUserRemarkTagPresenter after construction. It sets the Application from
 * mApplicationProvider, runs the base presenter's injected methods, and sets the
 * BaseDynamicRepository from the second provider. AddUserRemarkTagPresenter_Factory invokes it for
 * each presenter it builds.
 */
package com.evratix.thinksnsplus.modules.users.remark;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddUserRemarkTagPresenter_MembersInjector
    implements MembersInjector<AddUserRemarkTagPresenter> {
  public final Provider<Application> mApplicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public AddUserRemarkTagPresenter_MembersInjector(
      Provider<Application> mApplicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {

    this.mApplicationProvider = mApplicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<AddUserRemarkTagPresenter> create(
      Provider<Application> mApplicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new AddUserRemarkTagPresenter_MembersInjector(
        mApplicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(AddUserRemarkTagPresenter instance) {

    // A null presenter is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    BasePresenter_MembersInjector.injectApplication(instance, mApplicationProvider);
    // This sits between the two field steps, so whatever it calls sees the application set and the
    // repository still unset.
    BasePresenter_MembersInjector.injectMethods(instance);
    // This is the last step. In the component, this repository provider is built on the
    // AppComponent's ServiceManager.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
  }
}
