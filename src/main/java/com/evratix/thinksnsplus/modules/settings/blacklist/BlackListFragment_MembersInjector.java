/*
 * Sets a BlackListFragment's mBlackListPresenter from a provider, asking the provider once on each
 * injectMembers call.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackListFragment_MembersInjector implements MembersInjector<BlackListFragment> {
  private final Provider<BlackListPresenter> blackListPresenterProvider;

  public BlackListFragment_MembersInjector(Provider<BlackListPresenter> blackListPresenterProvider) {
    this.blackListPresenterProvider = blackListPresenterProvider;
  }

  public static MembersInjector<BlackListFragment> create(Provider<BlackListPresenter> blackListPresenterProvider) {
    return new BlackListFragment_MembersInjector(blackListPresenterProvider);
  }

  @Override
  public void injectMembers(BlackListFragment instance) {
    // A null fragment is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This writes the field directly, so it must be visible from this package.
    instance.mBlackListPresenter = blackListPresenterProvider.get();
  }
}
