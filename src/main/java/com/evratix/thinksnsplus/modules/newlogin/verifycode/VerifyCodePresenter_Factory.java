/*
 * Creates VerifyCodePresenter instances: the view from viewProvider goes to the constructor, then
 * the members injector fills the remaining fields.
 */
package com.evratix.thinksnsplus.modules.newlogin.verifycode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyCodePresenter_Factory implements Factory<VerifyCodePresenter> {
  public final MembersInjector<VerifyCodePresenter> membersInjector;
  public final Provider<VerifyCodeContract.View> viewProvider;

  public VerifyCodePresenter_Factory(
      MembersInjector<VerifyCodePresenter> membersInjector,
      Provider<VerifyCodeContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public VerifyCodePresenter get() {
    // Construction happens before injection, so the presenter constructor cannot rely on injected
    // fields. Each get() returns a new, fully injected instance, and nothing is cached.
    return MembersInjectors.injectMembers(
        membersInjector, new VerifyCodePresenter(viewProvider.get()));
  }

  public static Factory<VerifyCodePresenter> create(
      MembersInjector<VerifyCodePresenter> membersInjector,
      Provider<VerifyCodeContract.View> viewProvider) {
    return new VerifyCodePresenter_Factory(membersInjector, viewProvider);
  }
}
