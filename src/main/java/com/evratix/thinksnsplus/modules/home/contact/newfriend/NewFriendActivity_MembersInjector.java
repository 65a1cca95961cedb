/*
 * Injects a NewFriendActivity by handing its presenter provider to
 * BaseActivity_MembersInjector.injectPresenter, rather than a built presenter, so that helper
 * decides when get() runs.
 */
package com.evratix.thinksnsplus.modules.home.contact.newfriend;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFriendActivity_MembersInjector
        implements MembersInjector<NewFriendActivity> {

    public final Provider<NewFriendPresenter> presenterProvider;

    public NewFriendActivity_MembersInjector(Provider<NewFriendPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewFriendActivity> create(
            Provider<NewFriendPresenter> presenterProvider) {

        return new NewFriendActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewFriendActivity instance) {
        // A null activity fails here with NullPointerException before the provider is touched.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
