/*
 * Gives FriendCircleActivity the dynamicV3 FriendCirclePresenter: create wraps the provider and
 * injectMembers hands it to BaseActivity_MembersInjector.injectPresenter, the base activity's own
 * presenter injection.
 */
package com.evratix.thinksnsplus.modules.dynamic.friendcircle;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.dynamicV3.friendcircle.FriendCirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates: sets the activity's presenter.
 */
public final class FriendCircleActivity_MembersInjector implements MembersInjector<FriendCircleActivity> {
    private final Provider<FriendCirclePresenter> mPresenterProvider;

    public FriendCircleActivity_MembersInjector(Provider<FriendCirclePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FriendCircleActivity> create(Provider<FriendCirclePresenter> mPresenterProvider) {
        return new FriendCircleActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FriendCircleActivity instance) {
        // A null activity is rejected with a NullPointerException before the provider is passed
        // on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injector decides when the provider is asked; this class only forwards it.
        BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider);
    }
}
