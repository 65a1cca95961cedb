/*
 * Exposes PasswordLoginPresenterModule.provideView() as a Provider of the login view. Each get()
 * calls the module again and throws NullPointerException with the message below if it returns
 * null. The module is stored without a check; Builder.passwordLoginPresenterModule rejects null
 * before it gets here.
 */
package com.evratix.thinksnsplus.modules.newlogin.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordLoginPresenterModule_ProvidePasswordLoginContractViewFactory
        implements Factory<PasswordLoginContract.View> {
    public final PasswordLoginPresenterModule module;

    public PasswordLoginPresenterModule_ProvidePasswordLoginContractViewFactory(
            PasswordLoginPresenterModule module) {
        this.module = module;
    }

    public static Factory<PasswordLoginContract.View> create(
            PasswordLoginPresenterModule module) {
        return new PasswordLoginPresenterModule_ProvidePasswordLoginContractViewFactory(module);
    }

    @Override
    public PasswordLoginContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
