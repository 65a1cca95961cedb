/*
 * Creates a SearchMainPresenter on each get(). The constructor takes the view from
 * rootViewProvider, then the members injector fills the remaining fields before the instance is
 * returned.
 */
package com.evratix.thinksnsplus.modules.search.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchMainPresenter_Factory implements Factory<SearchMainPresenter> {
    private final MembersInjector<SearchMainPresenter> searchMainPresenterMembersInjector;
    private final Provider<SearchMainContract.View> rootViewProvider;

    public SearchMainPresenter_Factory(MembersInjector<SearchMainPresenter> searchMainPresenterMembersInjector,
                                       Provider<SearchMainContract.View> rootViewProvider) {
        this.searchMainPresenterMembersInjector = searchMainPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public SearchMainPresenter get() {
        // Injection happens after construction, so the constructor cannot rely on the injected
        // repositories.
        return MembersInjectors.injectMembers(searchMainPresenterMembersInjector, new SearchMainPresenter(rootViewProvider.get()));
    }

    /**
     * Static entry point used by the component; it only wraps both providers.
     */
    public static Factory<SearchMainPresenter> create(MembersInjector<SearchMainPresenter> searchMainPresenterMembersInjector,
                                                      Provider<SearchMainContract.View> rootViewProvider) {
        return new SearchMainPresenter_Factory(searchMainPresenterMembersInjector, rootViewProvider);
    }
}
