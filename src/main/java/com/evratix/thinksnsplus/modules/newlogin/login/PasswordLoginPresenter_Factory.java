/*
 * Builds a PasswordLoginPresenter on every get(). It asks viewProvider for the view, passes it to
 * the constructor, runs membersInjector on the new object and returns it. Injected fields are
 * therefore not yet set while the presenter's constructor runs. Both dependencies arrive through
 * create from DaggerPasswordLoginComponent.
 */
package com.evratix.thinksnsplus.modules.newlogin.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordLoginPresenter_Factory implements Factory<PasswordLoginPresenter> {

    public final MembersInjector<PasswordLoginPresenter> membersInjector;
    public final Provider<PasswordLoginContract.View> viewProvider;

    public PasswordLoginPresenter_Factory(MembersInjector<PasswordLoginPresenter> membersInjector,
                                          Provider<PasswordLoginContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    public static Factory<PasswordLoginPresenter> create(
            MembersInjector<PasswordLoginPresenter> membersInjector,
            Provider<PasswordLoginContract.View> viewProvider) {
        return new PasswordLoginPresenter_Factory(membersInjector, viewProvider);
    }

    @Override
    public PasswordLoginPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the instance and returns that same
        // instance.
        return MembersInjectors.injectMembers(
                membersInjector, new PasswordLoginPresenter(viewProvider.get()));
    }
}
