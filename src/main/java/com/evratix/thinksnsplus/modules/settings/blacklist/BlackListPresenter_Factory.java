/*
 * Builds BlackListPresenter instances on request: get() makes one around the view from
 * viewProvider, then hands it to membersInjector so its injected fields are set before anyone
 * receives it.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlackListPresenter_Factory implements Factory<BlackListPresenter> {
  private final MembersInjector<BlackListPresenter> membersInjector;
  private final Provider<BlackListContract.View> viewProvider;

  public BlackListPresenter_Factory(MembersInjector<BlackListPresenter> membersInjector,
      Provider<BlackListContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public BlackListPresenter get() {
    // Each call makes a new presenter; MembersInjectors.injectMembers runs the injector on it and
    // returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new BlackListPresenter(viewProvider.get()));
  }

  public static Factory<BlackListPresenter> create(MembersInjector<BlackListPresenter> membersInjector,
      Provider<BlackListContract.View> viewProvider) {
    return new BlackListPresenter_Factory(membersInjector, viewProvider);
  }
}
