/*
 * Puts a PasswordLoginPresenter into a PasswordLoginActivity. injectMembers rejects a null
 * activity, then passes the activity and presenterProvider to
 * BaseActivity_MembersInjector.injectPresenter, which makes the assignment. The provider is stored
 * as given and only read during injection.
 */
package com.evratix.thinksnsplus.modules.newlogin.login;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordLoginActivity_MembersInjector
        implements MembersInjector<PasswordLoginActivity> {
    public final Provider<PasswordLoginPresenter> presenterProvider;

    public PasswordLoginActivity_MembersInjector(Provider<PasswordLoginPresenter>
                                                         presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static entry point that DaggerPasswordLoginComponent calls with its presenter provider.
     */
    public static MembersInjector<PasswordLoginActivity> create(Provider<PasswordLoginPresenter>
                                                                        presenterProvider) {
        return new PasswordLoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PasswordLoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field assignment is delegated to BaseActivity_MembersInjector rather than done here.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
