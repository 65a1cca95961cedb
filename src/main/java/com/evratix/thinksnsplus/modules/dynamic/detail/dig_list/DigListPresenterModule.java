package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the DigListContract.View given at construction, the activity's fragment, to Dagger as
 * the presenter's view.
 */
@Module
public class DigListPresenterModule {
    private final DigListContract.View mView;

    public DigListPresenterModule(DigListContract.View view) {
        mView = view;
    }

    @Provides
    DigListContract.View provideDigListContractView() {
        return mView;
    }
}
