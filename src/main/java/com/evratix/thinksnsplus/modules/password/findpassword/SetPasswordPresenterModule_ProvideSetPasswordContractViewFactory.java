/*
 * A Dagger-form factory that asks the module for its set-password view on each get call. A null
 * from the module is not passed on: checkNotNull throws with a message that a non-@Nullable
 * provider method returned null.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetPasswordPresenterModule_ProvideSetPasswordContractViewFactory
        implements Factory<SetPasswordContract.View> {
    private final SetPasswordPresenterModule module;

    public SetPasswordPresenterModule_ProvideSetPasswordContractViewFactory(SetPasswordPresenterModule module) {
        this.module = module;
    }

    public static Factory<SetPasswordContract.View> create(SetPasswordPresenterModule module) {
        return new SetPasswordPresenterModule_ProvideSetPasswordContractViewFactory(module);
    }

    @Override
    public SetPasswordContract.View get() {
        return Preconditions.checkNotNull(module.provideSetPasswordContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
