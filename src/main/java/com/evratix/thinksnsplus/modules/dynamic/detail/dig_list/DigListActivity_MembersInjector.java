/*
 * Gives a DigListActivity its presenter: create wraps a provider, and injectMembers passes it to
 * BaseActivity_MembersInjector.injectPresenter, the base activity's own presenter injection.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates: sets the activity's presenter.
 */
public final class DigListActivity_MembersInjector implements MembersInjector<DigListActivity> {
    private final Provider<DigListPresenter> mPresenterProvider;

    public DigListActivity_MembersInjector(Provider<DigListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DigListActivity> create(Provider<DigListPresenter> mPresenterProvider) {
        return new DigListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DigListActivity instance) {
        // A null activity fails at once with a NullPointerException, before the base injector is
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider);
    }
}
