/*
 * Holds one provider per presenter dependency and, on each injectMembers call, pulls a value from
 * each and writes it into the presenter, partly through the two base-class injector helpers. The
 * presenter factory runs this right after constructing the presenter, so it fills the fields the
 * constructor leaves unset.
 */
package com.evratix.thinksnsplus.modules.search.allSession;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseSearchChatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter's injected fields: Application and the dynamic repository through the
 * base-class injectors, and mSearchRepository directly.
 */
public final class SearchAllSessionRecordPresenter_MembersInjector
    implements MembersInjector<SearchAllSessionRecordPresenter> {
  /**
   * The three providers are stored as given without a null check; a null one only fails when
   * injectMembers first uses it.
   */
  public final Provider<Application> mApplicationProvider;

  public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public final Provider<BaseSearchChatRepository> searchChatRepositoryProvider;

  public SearchAllSessionRecordPresenter_MembersInjector(
      Provider<Application> mApplicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseSearchChatRepository> searchChatRepositoryProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.searchChatRepositoryProvider = searchChatRepositoryProvider;
  }

  public static MembersInjector<SearchAllSessionRecordPresenter> create(
      Provider<Application> mApplicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseSearchChatRepository> searchChatRepositoryProvider) {
    return new SearchAllSessionRecordPresenter_MembersInjector(
        mApplicationProvider, dynamicRepositoryProvider, searchChatRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchAllSessionRecordPresenter instance) {
    // A null presenter throws here, before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first and this class's own field last, so the inherited members are
    // already set when mSearchRepository is assigned.
    BasePresenter_MembersInjector.injectApplication(instance, mApplicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
    // Read through the provider on each call, so the presenter holds whatever instance the
    // repository provider returns at injection time.
    instance.mSearchRepository = searchChatRepositoryProvider.get();
  }
}
