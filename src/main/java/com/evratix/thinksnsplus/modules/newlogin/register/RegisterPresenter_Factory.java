/*
 * Creates a RegisterPresenter in two steps: construct it with a view taken from viewProvider, then
 * let the members injector fill its inherited fields. Each get() returns a new presenter.
 */
package com.evratix.thinksnsplus.modules.newlogin.register;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  public final MembersInjector<RegisterPresenter> membersInjector;

  public final Provider<RegisterContract.View> viewProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RegisterContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Field injection runs after the constructor, so the application and repository are still
    // unset while the constructor executes. injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector, new RegisterPresenter(viewProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RegisterContract.View> viewProvider) {
    return new RegisterPresenter_Factory(membersInjector, viewProvider);
  }
}
