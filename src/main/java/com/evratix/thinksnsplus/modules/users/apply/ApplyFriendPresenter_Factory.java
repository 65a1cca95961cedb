/*
 * Builds ApplyFriendPresenter instances: each get() fetches a view, passes it to the constructor,
 * then runs the members injector on the new presenter. Nothing is cached, so every call yields a
 * distinct presenter.
 */
package com.evratix.thinksnsplus.modules.users.apply;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplyFriendPresenter_Factory implements Factory<ApplyFriendPresenter> {
  public final MembersInjector<ApplyFriendPresenter> membersInjector;

  public final Provider<ApplyFriendContract.View> contractViewProvider;

  public ApplyFriendPresenter_Factory(
      MembersInjector<ApplyFriendPresenter> membersInjector,
      Provider<ApplyFriendContract.View> contractViewProvider) {
    this.membersInjector = membersInjector;
    this.contractViewProvider = contractViewProvider;
  }

  @Override
  public ApplyFriendPresenter get() {
    // MembersInjectors.injectMembers injects the freshly constructed presenter and returns it, so
    // constructor injection comes first and the constructor cannot see injected fields.
    return MembersInjectors.injectMembers(
        membersInjector, new ApplyFriendPresenter(contractViewProvider.get()));
  }

  public static Factory<ApplyFriendPresenter> create(
      MembersInjector<ApplyFriendPresenter> membersInjector,
      Provider<ApplyFriendContract.View> contractViewProvider) {
    return new ApplyFriendPresenter_Factory(membersInjector, contractViewProvider);
  }
}
