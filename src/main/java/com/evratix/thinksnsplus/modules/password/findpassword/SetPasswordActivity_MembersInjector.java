/*
 * Injects SetPasswordActivity by handing the presenter provider to the base activity injector, in
 * Dagger's generated form. create is the static entry point, and injecting into null throws
 * NullPointerException before the provider is touched.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPasswordActivity_MembersInjector implements MembersInjector<SetPasswordActivity> {
    private final Provider<SetPasswordPresenter> presenterProvider;

    public SetPasswordActivity_MembersInjector(Provider<SetPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SetPasswordActivity> create(Provider<SetPasswordPresenter> presenterProvider) {
        return new SetPasswordActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SetPasswordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on; whether it yields a new or shared presenter depends on
        // how it was built.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
