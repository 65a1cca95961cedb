/*
 * Fills a constructed SearchMainPresenter's injected fields from three providers: the application,
 * a BaseDynamicRepository and a BaseSearchChatRepository. The first two go through the injectors
 * of BasePresenter and AppBasePresenter, which own those fields. Only mSearchRepository is
 * assigned directly here, so that field has to stay visible from this package.
 */
package com.evratix.thinksnsplus.modules.search.main;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseSearchChatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMainPresenter_MembersInjector implements MembersInjector<SearchMainPresenter> {
    private final Provider<Application> mApplicationProvider;
    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    private final Provider<BaseSearchChatRepository> mSearchRepositoryProvider;

    public SearchMainPresenter_MembersInjector(Provider<Application> mApplicationProvider,
                                               Provider<BaseDynamicRepository> dynamicRepositoryProvider,
                                               Provider<BaseSearchChatRepository> mSearchRepositoryProvider) {
        this.mApplicationProvider = mApplicationProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        this.mSearchRepositoryProvider = mSearchRepositoryProvider;
    }

    public static MembersInjector<SearchMainPresenter> create(Provider<Application> mApplicationProvider,
                                                              Provider<BaseDynamicRepository> dynamicRepositoryProvider,
                                                              Provider<BaseSearchChatRepository> mSearchRepositoryProvider) {
        return new SearchMainPresenter_MembersInjector(mApplicationProvider, dynamicRepositoryProvider, mSearchRepositoryProvider);
    }

    @Override
    public void injectMembers(SearchMainPresenter instance) {
        // A null instance is rejected with a NullPointerException before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The order follows the class hierarchy: the base class's application, then
        // BasePresenter's injected methods, then AppBasePresenter's repository, then this class's
        // own field.
        BasePresenter_MembersInjector.injectApplication(instance, mApplicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
        // The provider is asked again on every call, so each presenter gets whatever the provider
        // returns at that moment.
        instance.mSearchRepository = mSearchRepositoryProvider.get();
    }
}
