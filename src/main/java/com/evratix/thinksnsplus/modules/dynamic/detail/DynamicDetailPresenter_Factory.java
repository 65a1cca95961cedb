/*
 * A Dagger factory for the presenter. It builds the presenter with the view from the provider,
 * then fills its fields through the members injector.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates.
 */
public final class DynamicDetailPresenter_Factory implements Factory<DynamicDetailPresenter> {
    /**
     * Fills the presenter's fields once the constructor has returned.
     */
    private final MembersInjector<DynamicDetailPresenter> membersInjector;
    private final Provider<DynamicDetailContract.View> viewProvider;

    public DynamicDetailPresenter_Factory(MembersInjector<DynamicDetailPresenter> membersInjector, Provider<DynamicDetailContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public DynamicDetailPresenter get() {
        // Construction comes before injection, so the repositories and other injected fields are
        // still null inside the constructor. They are ready only when get returns.
        return MembersInjectors.injectMembers(membersInjector, new DynamicDetailPresenter(viewProvider.get()));
    }

    public static Factory<DynamicDetailPresenter> create(MembersInjector<DynamicDetailPresenter> membersInjector,
                                                         Provider<DynamicDetailContract.View> viewProvider) {
        return new DynamicDetailPresenter_Factory(membersInjector, viewProvider);
    }
}
