/*
 * Gives a CompleteAccountActivity its presenter. The injector stores a
 * Provider<CompleteAccountPresenter> and, on injectMembers, passes it to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteAccountActivity_MembersInjector implements MembersInjector<CompleteAccountActivity> {
    private final Provider<CompleteAccountPresenter> presenterProvider;

    public CompleteAccountActivity_MembersInjector(Provider<CompleteAccountPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CompleteAccountActivity> create(Provider<CompleteAccountPresenter> presenterProvider) {
        return new CompleteAccountActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CompleteAccountActivity instance) {
        // A null activity fails with NullPointerException before the provider is touched; the
        // assignment itself is left to BaseActivity_MembersInjector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
