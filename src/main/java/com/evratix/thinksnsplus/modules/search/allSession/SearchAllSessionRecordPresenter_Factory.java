/*
 * Builds a SearchAllSessionRecordPresenter in two steps: construct it with the view, then run the
 * members injector to fill its remaining fields.
 */
package com.evratix.thinksnsplus.modules.search.allSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchAllSessionRecordPresenter_Factory
    implements Factory<SearchAllSessionRecordPresenter> {
  public final MembersInjector<SearchAllSessionRecordPresenter> searchAllSessionRecordPresenterMembersInjector;

  public final Provider<SearchAllSessionRecordContract.View> rootViewProvider;

  public SearchAllSessionRecordPresenter_Factory(
      MembersInjector<SearchAllSessionRecordPresenter>
          searchAllSessionRecordPresenterMembersInjector,
      Provider<SearchAllSessionRecordContract.View> rootViewProvider) {
    this.searchAllSessionRecordPresenterMembersInjector =
        searchAllSessionRecordPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SearchAllSessionRecordPresenter get() {
    // Each get builds a new presenter; the constructor runs before any field injection, so
    // Application, the dynamic repository and mSearchRepository are still unset while the
    // constructor executes and can only be used afterwards. The injector call returns the same
    // instance it filled.
    return MembersInjectors.injectMembers(
        searchAllSessionRecordPresenterMembersInjector,
        new SearchAllSessionRecordPresenter(rootViewProvider.get()));
  }

  public static Factory<SearchAllSessionRecordPresenter> create(
      MembersInjector<SearchAllSessionRecordPresenter>
          searchAllSessionRecordPresenterMembersInjector,
      Provider<SearchAllSessionRecordContract.View> rootViewProvider) {
    return new SearchAllSessionRecordPresenter_Factory(
        searchAllSessionRecordPresenterMembersInjector, rootViewProvider);
  }
}
