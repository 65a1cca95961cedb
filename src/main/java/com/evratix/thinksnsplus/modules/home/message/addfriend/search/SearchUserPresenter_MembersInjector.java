/*
 * Fills the fields of a search presenter after construction, in three steps that follow a null
 * check. The application is injected through the base presenter's injector, then that injector's
 * method-injection step runs, and finally the dynamic repository is set through the app-level
 * presenter's injector. Both providers are held as passed in and are supplied by the search
 * component.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend.search;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserPresenter_MembersInjector
    implements MembersInjector<SearchUserPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> repositoryProvider;

  public SearchUserPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SearchUserPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new SearchUserPresenter_MembersInjector(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SearchUserPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    // Method injection runs after the application field is set and before the repository is set,
    // so anything it calls can see the application but not yet the repository.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
  }
}
