/*
 * Fills in a PayBalancePresenter's members from its base classes. injectMembers rejects null, then
 * follows a fixed order: it sets the Application on the base presenter, runs the base presenter's
 * method injection, and finally sets the BaseDynamicRepository declared by AppBasePresenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.balance;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayBalancePresenter_MembersInjector
    implements MembersInjector<PayBalancePresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public PayBalancePresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<PayBalancePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new PayBalancePresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(PayBalancePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    // Runs after the application has been injected and before the repository is set. An injected
    // method on the base presenter can therefore rely on the application but not on the
    // repository.
    BasePresenter_MembersInjector.injectMethods(instance);
    // The repository provider builds a new BaseDynamicRepository from ServiceManager on each call,
    // as wired by the component.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
        instance, baseDynamicRepositoryProvider);
  }
}
