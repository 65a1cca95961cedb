/*
 * Injects a presenter's Application field and then runs its setup. injectMembers refuses a null
 * presenter. The two static steps are public so that a concrete presenter's injector can perform
 * them in the same order.
 */
package com.evratix.common.mvp;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates: sets BasePresenter's application, then runs its setupListeners. The
 * presenters' own injectors call these static helpers.
 */
public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter<?>> {
  private final Provider<Application> mContextProvider;

  public BasePresenter_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<BasePresenter<?>> create(Provider<Application> mContextProvider) {
    return new BasePresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(BasePresenter<?> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectApplication(instance, mContextProvider);
    // This must run after the Application is set, because setupListeners passes the presenter to
    // its view and may register it on the EventBus, and after that either can call into it.
    injectMethods(instance);
  }

  public static void injectApplication(BasePresenter<?> instance, Provider<Application> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static void injectMethods(BasePresenter<?> instance) {
    instance.setupListeners();
  }
}
