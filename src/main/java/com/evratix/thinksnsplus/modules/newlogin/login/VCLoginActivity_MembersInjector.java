/*
 * Puts a VCLoginPresenter into a VCLoginActivity. injectMembers throws NullPointerException for a
 * null activity. Otherwise it passes the activity and presenterProvider to
 * BaseActivity_MembersInjector.injectPresenter, which makes the assignment. The provider is kept
 * as given and read only during injection.
 */
package com.evratix.thinksnsplus.modules.newlogin.login;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VCLoginActivity_MembersInjector implements
        MembersInjector<VCLoginActivity> {
    public final Provider<VCLoginPresenter> presenterProvider;

    public VCLoginActivity_MembersInjector(
            Provider<VCLoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VCLoginActivity> create(
            Provider<VCLoginPresenter> presenterProvider) {
        return new VCLoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VCLoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
