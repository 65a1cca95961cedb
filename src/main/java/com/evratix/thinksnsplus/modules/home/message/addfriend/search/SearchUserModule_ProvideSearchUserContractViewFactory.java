/*
 * Supplies the search-user view by calling the module's provideView on every get, and fails at
 * once if it returns null. The module is held as given and is asked again on each call rather than
 * cached.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchUserModule_ProvideSearchUserContractViewFactory
    implements Factory<SearchUserContract.View> {
  public final SearchUserModule module;

  public SearchUserModule_ProvideSearchUserContractViewFactory(SearchUserModule module) {
    this.module = module;
  }

  @Override
  public SearchUserContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchUserContract.View> create(SearchUserModule module) {
    return new SearchUserModule_ProvideSearchUserContractViewFactory(module);
  }
}
