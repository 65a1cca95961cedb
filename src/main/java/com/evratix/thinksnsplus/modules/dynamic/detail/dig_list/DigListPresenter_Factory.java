/*
 * Makes a new DigListPresenter on every get: the view provider supplies the constructor argument,
 * then the members injector fills the injected fields before the presenter is returned, so no
 * caller sees it half set up.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates.
 */
public final class DigListPresenter_Factory implements Factory<DigListPresenter> {
    private final MembersInjector<DigListPresenter> membersInjector;
    private final Provider<DigListContract.View> viewProvider;

    public DigListPresenter_Factory(MembersInjector<DigListPresenter> membersInjector, Provider<DigListContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public DigListPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the instance and returns that same
        // instance.
        return MembersInjectors.injectMembers(membersInjector, new DigListPresenter(viewProvider.get()));
    }

    public static Factory<DigListPresenter> create(MembersInjector<DigListPresenter> membersInjector, Provider<DigListContract.View> viewProvider) {
        return new DigListPresenter_Factory(membersInjector, viewProvider);
    }
}
