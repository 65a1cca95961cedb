/*
 * Injects the presenter into a search-user activity by delegating to the base activity's injector
 * and handing it the presenter provider rather than an instance. A null activity is rejected with
 * a NullPointerException before any injection happens.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend.search;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserActivity_MembersInjector
    implements MembersInjector<SearchUserActivity> {
  public final Provider<SearchUserPresenter> searchUserPresenterProvider;

  public SearchUserActivity_MembersInjector(
      Provider<SearchUserPresenter> searchUserPresenterProvider) {
    this.searchUserPresenterProvider = searchUserPresenterProvider;
  }

  public static MembersInjector<SearchUserActivity> create(
      Provider<SearchUserPresenter> searchUserPresenterProvider) {
    return new SearchUserActivity_MembersInjector(searchUserPresenterProvider);
  }

  @Override
  public void injectMembers(SearchUserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, searchUserPresenterProvider);
  }
}
