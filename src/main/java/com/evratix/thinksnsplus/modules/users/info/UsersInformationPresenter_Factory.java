/*
 * Makes UsersInformationPresenter objects. get() constructs one with the view from viewProvider,
 * then runs the members injector on it, so the view arrives through the constructor and the other
 * dependencies arrive through fields afterward.
 */
package com.evratix.thinksnsplus.modules.users.info;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UsersInformationPresenter_Factory
    implements Factory<UsersInformationPresenter> {
  public final MembersInjector<UsersInformationPresenter> membersInjector;

  public final Provider<UsersInformationContract.View> viewProvider;

  public UsersInformationPresenter_Factory(
      MembersInjector<UsersInformationPresenter> membersInjector,
      Provider<UsersInformationContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public UsersInformationPresenter get() {
    // Each call builds a new presenter and nothing is cached here. Because field injection follows
    // construction, the presenter's constructor cannot rely on those injected fields.
    return MembersInjectors.injectMembers(
        membersInjector, new UsersInformationPresenter(viewProvider.get()));
  }

  public static Factory<UsersInformationPresenter> create(
      MembersInjector<UsersInformationPresenter> membersInjector,
      Provider<UsersInformationContract.View> viewProvider) {
    return new UsersInformationPresenter_Factory(membersInjector, viewProvider);
  }
}
