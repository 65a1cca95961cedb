/*
 * Creates a SendCodePresenter by constructing it with a view from viewProvider, then running the
 * members injector on it. Each get() yields a new presenter.
 */
package com.evratix.thinksnsplus.modules.newlogin.sendcode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendCodePresenter_Factory implements Factory<SendCodePresenter> {
  public final MembersInjector<SendCodePresenter> membersInjector;

  public final Provider<SendCodeContract.View> viewProvider;

  public SendCodePresenter_Factory(
      MembersInjector<SendCodePresenter> membersInjector,
      Provider<SendCodeContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public SendCodePresenter get() {
    // Injection runs after the constructor, so the repositories and DAO are still unset during
    // construction. injectMembers returns the instance it received.
    return MembersInjectors.injectMembers(
        membersInjector, new SendCodePresenter(viewProvider.get()));
  }

  public static Factory<SendCodePresenter> create(
      MembersInjector<SendCodePresenter> membersInjector,
      Provider<SendCodeContract.View> viewProvider) {
    return new SendCodePresenter_Factory(membersInjector, viewProvider);
  }
}
