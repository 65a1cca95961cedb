/*
 * Populates the fields a RegisterPresenter inherits from its base presenter classes: the
 * Application, a base method-injection call, and a BaseDynamicRepository. The providers are stored
 * and only read when injectMembers runs, so each injection gets whatever they return at that
 * moment.
 */
package com.evratix.thinksnsplus.modules.newlogin.register;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector
    implements MembersInjector<RegisterPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> repositoryProvider;

  public RegisterPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // The null check runs before any provider is called, so no repository is built for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order: the application is set before injectMethods runs and the repository only after it, so
    // anything injectMethods triggers can see the application but not the repository.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new RegisterPresenter_MembersInjector(applicationProvider, repositoryProvider);
  }
}
