/*
 * Dagger's factory for the module's view binding: each get calls provideDigListContractView again
 * and checks the result, so a null view throws a NullPointerException with the shown message
 * instead of reaching the presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Written in the form Dagger generates.
 */
public final class DigListPresenterModule_ProvideDigListContractViewFactory implements Factory<DigListContract.View> {
    private final DigListPresenterModule module;

    public DigListPresenterModule_ProvideDigListContractViewFactory(DigListPresenterModule module) {
        this.module = module;
    }

    @Override
    public DigListContract.View get() {
        return Preconditions.checkNotNull(module.provideDigListContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DigListContract.View> create(DigListPresenterModule module) {
        return new DigListPresenterModule_ProvideDigListContractViewFactory(module);
    }
}
