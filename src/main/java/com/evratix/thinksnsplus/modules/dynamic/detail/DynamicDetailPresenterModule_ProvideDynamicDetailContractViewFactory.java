/*
 * A Dagger factory that asks the module for the view on each get, so each call returns whatever
 * the module holds at that moment.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Written in the form Dagger generates.
 */
public final class DynamicDetailPresenterModule_ProvideDynamicDetailContractViewFactory implements Factory<DynamicDetailContract.View> {
    private final DynamicDetailPresenterModule module;

    public DynamicDetailPresenterModule_ProvideDynamicDetailContractViewFactory(DynamicDetailPresenterModule module) {
        this.module = module;
    }

    @Override
    public DynamicDetailContract.View get() {
        // The module method is not marked @Nullable, so a null view fails here with a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideDynamicDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DynamicDetailContract.View> create(DynamicDetailPresenterModule module) {
        return new DynamicDetailPresenterModule_ProvideDynamicDetailContractViewFactory(module);
    }
}
