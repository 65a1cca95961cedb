/*
 * Exposes the view from CompleteAccountPresenterModule as a Dagger Factory. Each get() calls the
 * module's @Provides method again, so it returns the view the module was built with.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompleteAccountPresenterModule_ProvideCompleteAccountContractViewFactory
        implements Factory<CompleteAccountContract.View> {
    private final CompleteAccountPresenterModule module;

    public CompleteAccountPresenterModule_ProvideCompleteAccountContractViewFactory(CompleteAccountPresenterModule module) {
        this.module = module;
    }

    @Override
    public CompleteAccountContract.View get() {
        // A null view from the module raises NullPointerException with this message instead of
        // being passed on.
        return Preconditions.checkNotNull(module.provideCompleteAccountContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CompleteAccountContract.View> create(CompleteAccountPresenterModule module) {
        return new CompleteAccountPresenterModule_ProvideCompleteAccountContractViewFactory(module);
    }
}
