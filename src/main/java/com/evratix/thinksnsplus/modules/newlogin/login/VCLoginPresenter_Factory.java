/*
 * Builds a new VCLoginPresenter on every get(). It takes the view from viewProvider, passes it to
 * the constructor, runs membersInjector on the result and returns that same object. Fields filled
 * by injection are therefore not available inside the presenter's constructor.
 * DaggerVCLoginComponent supplies both dependencies through create.
 */
package com.evratix.thinksnsplus.modules.newlogin.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VCLoginPresenter_Factory implements
        Factory<VCLoginPresenter> {
    public final MembersInjector<VCLoginPresenter> membersInjector;
    public final Provider<VCLoginContract.View> viewProvider;

    public VCLoginPresenter_Factory(MembersInjector<VCLoginPresenter>
                                            membersInjector, Provider<VCLoginContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    public static Factory<VCLoginPresenter> create(
            MembersInjector<VCLoginPresenter> membersInjector, Provider<VCLoginContract.View>
                                                           viewProvider) {
        return new VCLoginPresenter_Factory(membersInjector, viewProvider);
    }

    @Override
    public VCLoginPresenter get() {
        // The view is fetched once per call, so each presenter gets the module's current
        // provideView() result.
        return MembersInjectors.injectMembers(membersInjector, new VCLoginPresenter(viewProvider.get()));
    }
}
