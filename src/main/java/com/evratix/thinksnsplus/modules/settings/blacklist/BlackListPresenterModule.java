/*
 * Supplies the view given to its constructor wherever a BlackListContract.View is needed, such as
 * BlackListPresenter's constructor.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import dagger.Module;
import dagger.Provides;

@Module
public class BlackListPresenterModule {
    private final BlackListContract.View mView;

    public BlackListPresenterModule(BlackListContract.View view) {
        mView = view;
    }

    @Provides
    BlackListContract.View provideContractView() {
        return mView;
    }
}
