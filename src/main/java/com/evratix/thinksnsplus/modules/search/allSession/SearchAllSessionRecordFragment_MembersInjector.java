/*
 * Sets the fragment's mSearchPresenter from a presenter provider; the component holds one of these
 * and calls injectMembers once for each fragment passed to inject.
 */
package com.evratix.thinksnsplus.modules.search.allSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAllSessionRecordFragment_MembersInjector
    implements MembersInjector<SearchAllSessionRecordFragment> {
  public final Provider<SearchAllSessionRecordPresenter> mPresenterProvider;

  public SearchAllSessionRecordFragment_MembersInjector(
      Provider<SearchAllSessionRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchAllSessionRecordFragment> create(
      Provider<SearchAllSessionRecordPresenter> mPresenterProvider) {
    return new SearchAllSessionRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchAllSessionRecordFragment instance) {
    // A null fragment throws here, before the provider is asked, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSearchPresenter = mPresenterProvider.get();
  }
}
