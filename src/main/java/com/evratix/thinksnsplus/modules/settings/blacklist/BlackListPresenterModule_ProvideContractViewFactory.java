/*
 * Wraps BlackListPresenterModule as a Factory for the contract view, calling provideContractView
 * on every get.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackListPresenterModule_ProvideContractViewFactory implements Factory<BlackListContract.View> {
  private final BlackListPresenterModule module;

  public BlackListPresenterModule_ProvideContractViewFactory(BlackListPresenterModule module) {
    this.module = module;
  }

  @Override
  public BlackListContract.View get() {
    // A null view from the module throws here instead of reaching the presenter.
    return Preconditions.checkNotNull(module.provideContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder used when the component is wired.
   */
  public static Factory<BlackListContract.View> create(BlackListPresenterModule module) {
    return new BlackListPresenterModule_ProvideContractViewFactory(module);
  }
}
