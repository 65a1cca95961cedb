/*
 * Produces a new AddUserRemarkTagPresenter on every get(). It takes a view from viewProvider,
 * passes it to the constructor, then runs the members injector on that instance.
 */
package com.evratix.thinksnsplus.modules.users.remark;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddUserRemarkTagPresenter_Factory
    implements Factory<AddUserRemarkTagPresenter> {
  public final MembersInjector<AddUserRemarkTagPresenter> membersInjector;

  public final Provider<AddUserRemarkTagContract.View> viewProvider;

  public AddUserRemarkTagPresenter_Factory(
      MembersInjector<AddUserRemarkTagPresenter> membersInjector,
      Provider<AddUserRemarkTagContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddUserRemarkTagPresenter get() {
    // Injection happens after construction, so the application and repository are not yet set
    // inside the constructor. The injected instance itself is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new AddUserRemarkTagPresenter(viewProvider.get()));
  }

  public static Factory<AddUserRemarkTagPresenter> create(
      MembersInjector<AddUserRemarkTagPresenter> membersInjector,
      Provider<AddUserRemarkTagContract.View> viewProvider) {
    return new AddUserRemarkTagPresenter_Factory(membersInjector, viewProvider);
  }
}
