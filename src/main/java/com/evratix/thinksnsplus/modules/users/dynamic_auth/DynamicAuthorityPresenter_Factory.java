/*
 * Makes DynamicAuthorityPresenter objects. get() constructs one with the view from viewProvider,
 * then runs the members injector on it, so the view arrives through the constructor and the
 * remaining dependencies arrive through fields afterward.
 */
package com.evratix.thinksnsplus.modules.users.dynamic_auth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicAuthorityPresenter_Factory
    implements Factory<DynamicAuthorityPresenter> {
  public final MembersInjector<DynamicAuthorityPresenter> membersInjector;

  public final Provider<DynamicAuthorityContract.View> viewProvider;

  public DynamicAuthorityPresenter_Factory(
      MembersInjector<DynamicAuthorityPresenter> membersInjector,
      Provider<DynamicAuthorityContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public DynamicAuthorityPresenter get() {
    // Each call builds a new presenter and nothing is cached here. Because field injection runs
    // after construction, the presenter's constructor cannot see those injected fields yet.
    return MembersInjectors.injectMembers(
        membersInjector, new DynamicAuthorityPresenter(viewProvider.get()));
  }

  public static Factory<DynamicAuthorityPresenter> create(
      MembersInjector<DynamicAuthorityPresenter> membersInjector,
      Provider<DynamicAuthorityContract.View> viewProvider) {
    return new DynamicAuthorityPresenter_Factory(membersInjector, viewProvider);
  }
}
