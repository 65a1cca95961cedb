/*
 * Builds a new NewFriendPresenter on every get(). It takes a view from viewProvider, passes it to
 * the constructor, runs the members injector on the new instance, and returns that same instance.
 */
package com.evratix.thinksnsplus.modules.home.contact.newfriend;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewFriendPresenter_Factory implements Factory<NewFriendPresenter> {

    /**
     * Supplied by the component as NewFriendPresenter_MembersInjector, which fills the presenter's
     * fields after construction.
     */
    public final MembersInjector<NewFriendPresenter> membersInjector;

    public final Provider<NewFriendContract.View> viewProvider;

    public NewFriendPresenter_Factory(
            MembersInjector<NewFriendPresenter> membersInjector,
            Provider<NewFriendContract.View> viewProvider) {

        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public NewFriendPresenter get() {
        // Constructor injection comes first, so fields set by the members injector are still unset
        // while the presenter's constructor runs; MembersInjectors.injectMembers returns the
        // instance it injected.
        return MembersInjectors.injectMembers(
                membersInjector, new NewFriendPresenter(viewProvider.get()));
    }

    public static Factory<NewFriendPresenter> create(
            MembersInjector<NewFriendPresenter> membersInjector,
            Provider<NewFriendContract.View> viewProvider) {

        return new NewFriendPresenter_Factory(membersInjector, viewProvider);
    }
}
