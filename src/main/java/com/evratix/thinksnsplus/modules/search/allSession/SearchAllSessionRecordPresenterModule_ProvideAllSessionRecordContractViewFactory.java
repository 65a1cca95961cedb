/*
 * Wraps the presenter module's provideView call as a Factory so the presenter factory can receive
 * the view as a constructor argument.
 */
package com.evratix.thinksnsplus.modules.search.allSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAllSessionRecordPresenterModule_ProvideAllSessionRecordContractViewFactory
    implements Factory<SearchAllSessionRecordContract.View> {
  public final SearchAllSessionRecordPresenterModule module;

  public SearchAllSessionRecordPresenterModule_ProvideAllSessionRecordContractViewFactory(
      SearchAllSessionRecordPresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchAllSessionRecordContract.View get() {
    // Calls provideView on every get and turns a null view into a NullPointerException with this
    // message instead of passing null on to the presenter.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchAllSessionRecordContract.View> create(
      SearchAllSessionRecordPresenterModule module) {
    return new SearchAllSessionRecordPresenterModule_ProvideAllSessionRecordContractViewFactory(
        module);
  }
}
