/*
 * Builds area list presenters. Each get call takes a view from the provider, passes it to the
 * constructor and then runs the members injector on the new instance, so every call yields a new
 * presenter.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location.area;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AreaListPresenter_Factory implements Factory<AreaListPresenter> {
  public final MembersInjector<AreaListPresenter> membersInjector;

  public final Provider<AreaListContract.View> contractViewProvider;

  public AreaListPresenter_Factory(
      MembersInjector<AreaListPresenter> membersInjector,
      Provider<AreaListContract.View> contractViewProvider) {
    this.membersInjector = membersInjector;
    this.contractViewProvider = contractViewProvider;
  }

  @Override
  public AreaListPresenter get() {
    // Field injection runs only after construction, so the constructor cannot use any injected
    // field. injectMembers returns the same instance it filled.
    return MembersInjectors.injectMembers(membersInjector, new AreaListPresenter(contractViewProvider.get()));
  }

  public static Factory<AreaListPresenter> create(
      MembersInjector<AreaListPresenter> membersInjector,
      Provider<AreaListContract.View> contractViewProvider) {
    return new AreaListPresenter_Factory(membersInjector, contractViewProvider);
  }
}
