/*
 * Sets a VerifyCodeFragment's presenter field from the provider it was created with. Each
 * injectMembers call asks the provider again, so injecting the same fragment twice replaces its
 * presenter whenever the provider builds fresh instances.
 */
package com.evratix.thinksnsplus.modules.newlogin.verifycode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodeFragment_MembersInjector implements MembersInjector<VerifyCodeFragment> {
  public final Provider<VerifyCodePresenter> presenterProvider;

  public VerifyCodeFragment_MembersInjector(Provider<VerifyCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerifyCodeFragment> create(
      Provider<VerifyCodePresenter> presenterProvider) {
    return new VerifyCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerifyCodeFragment instance) {
    // A null fragment is rejected up front, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
