/*
 * Assigns a new SendCodePresenter from the provider directly to the fragment's mSendCodePresenter
 * field on each injection.
 */
package com.evratix.thinksnsplus.modules.newlogin.sendcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCodeFragment_MembersInjector implements MembersInjector<SendCodeFragment> {
  public final Provider<SendCodePresenter> presenterProvider;

  public SendCodeFragment_MembersInjector(Provider<SendCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendCodeFragment> create(
      Provider<SendCodePresenter> presenterProvider) {
    return new SendCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendCodeFragment instance) {
    // The null check precedes the provider call, so no presenter is built for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSendCodePresenter = presenterProvider.get();
  }
}
