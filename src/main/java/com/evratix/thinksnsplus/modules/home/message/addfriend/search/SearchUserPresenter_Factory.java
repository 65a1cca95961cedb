/*
 * Makes a new search presenter on each get. It first obtains the view from the view provider and
 * passes it to the constructor. It then runs the member injector on the new object to fill the
 * fields that construction does not set. Constructor arguments are therefore ready before field
 * injection, and no presenter is shared between calls.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchUserPresenter_Factory implements Factory<SearchUserPresenter> {
  public final MembersInjector<SearchUserPresenter> membersInjector;

  public final Provider<SearchUserContract.View> viewProvider;

  public SearchUserPresenter_Factory(
      MembersInjector<SearchUserPresenter> membersInjector,
      Provider<SearchUserContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchUserPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SearchUserPresenter(viewProvider.get()));
  }

  public static Factory<SearchUserPresenter> create(
      MembersInjector<SearchUserPresenter> membersInjector,
      Provider<SearchUserContract.View> viewProvider) {
    return new SearchUserPresenter_Factory(membersInjector, viewProvider);
  }
}
