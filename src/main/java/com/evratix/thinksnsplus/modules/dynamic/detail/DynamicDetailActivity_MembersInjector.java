/*
 * Injects the activity's presenter, its only injected field, using a value taken from the provider
 * on each injection. The presenter is set through the base activity's injector.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates: sets the activity's presenter.
 */
public final class DynamicDetailActivity_MembersInjector implements MembersInjector<DynamicDetailActivity> {
    private final Provider<DynamicDetailPresenter> mPresenterProvider;

    public DynamicDetailActivity_MembersInjector(Provider<DynamicDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DynamicDetailActivity> create(Provider<DynamicDetailPresenter> mPresenterProvider) {
        return new DynamicDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DynamicDetailActivity instance) {
        // Injecting into null fails at once with a NullPointerException rather than later.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field belongs to the base activity, so that class's injector sets it.
        BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider);
    }
}
