/*
 * Holds the set-password view given at construction and provides it, so the presenter is built on
 * that view.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import dagger.Module;
import dagger.Provides;

@Module
public class SetPasswordPresenterModule {
    private final SetPasswordContract.View mView;

    public SetPasswordPresenterModule(SetPasswordContract.View view) {
        this.mView = view;
    }

    @Provides
    SetPasswordContract.View provideSetPasswordContractView() {
        return mView;
    }
}
