/*
 * Fills the injectable fields of a DynamicAuthorityPresenter after it has been constructed.
 * injectMembers rejects null, then calls base-class helpers in a fixed order: first the
 * Application, then injectMethods on the instance, then the BaseDynamicRepository. Both providers
 * are stored as given by the component and passed on unresolved.
 */
package com.evratix.thinksnsplus.modules.users.dynamic_auth;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicAuthorityPresenter_MembersInjector
    implements MembersInjector<DynamicAuthorityPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> repositoryProvider;

  public DynamicAuthorityPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DynamicAuthorityPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new DynamicAuthorityPresenter_MembersInjector(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(DynamicAuthorityPresenter instance) {
    // A null presenter throws NullPointerException here, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application is set first, so injectMethods on the next line runs with it already in
    // place but before the repository is set.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    // repositoryProvider is handed over unresolved, just like applicationProvider, so the helper
    // decides when get() is called.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
  }
}
