/*
 * Builds a UserMoreInfoPresenter. Each get() pulls a view from viewProvider, constructs the
 * presenter with it, then runs the members injector on that new instance.
 */
package com.evratix.thinksnsplus.modules.users.info.moreinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserMoreInfoPresenter_Factory implements Factory<UserMoreInfoPresenter> {
  public final MembersInjector<UserMoreInfoPresenter> membersInjector;

  public final Provider<UserMoreInfContrace.View> viewProvider;

  public UserMoreInfoPresenter_Factory(
      MembersInjector<UserMoreInfoPresenter> membersInjector,
      Provider<UserMoreInfContrace.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserMoreInfoPresenter get() {
    // Construction comes first and injection second, so the application and repository are still
    // unset while the constructor runs. The same instance is returned once injection finishes.
    return MembersInjectors.injectMembers(
        membersInjector, new UserMoreInfoPresenter(viewProvider.get()));
  }

  public static Factory<UserMoreInfoPresenter> create(
      MembersInjector<UserMoreInfoPresenter> membersInjector,
      Provider<UserMoreInfContrace.View> viewProvider) {
    return new UserMoreInfoPresenter_Factory(membersInjector, viewProvider);
  }
}
