/*
 * Dagger module that hands the view given to its constructor to whatever needs a
 * BaseDynamicListContract.View, such as DynamicListPresenter.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.base;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicListPresenterModule {
    private final BaseDynamicListContract.View<?> mView;

    public DynamicListPresenterModule(BaseDynamicListContract.View<?> view) {
        mView = view;
    }

    @Provides
    BaseDynamicListContract.View<?> provideDynamicListContractView() {
        return mView;
    }
}
