/*
 * Exposes VCLoginPresenterModule.provideView() as a Provider of the VCLogin view. Every get()
 * calls the module again and turns a null result into a NullPointerException with the message
 * below.
 */
package com.evratix.thinksnsplus.modules.newlogin.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VCLoginPresenterModule_ProvideVCLoginContractFactory implements
        Factory<VCLoginContract.View> {
    public final VCLoginPresenterModule module;

    public VCLoginPresenterModule_ProvideVCLoginContractFactory(
            VCLoginPresenterModule module) {
        this.module = module;
    }

    /**
     * DaggerVCLoginComponent passes the module taken from its builder, which has already rejected
     * null.
     */
    public static Factory<VCLoginContract.View> create(VCLoginPresenterModule module) {
        return new VCLoginPresenterModule_ProvideVCLoginContractFactory(module);
    }

    @Override
    public VCLoginContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
