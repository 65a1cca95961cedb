package com.evratix.thinksnsplus.modules.edit_userinfo.location.area;

import dagger.Module;
import dagger.Provides;

@Module
public class AreaListModule {
    private final AreaListContract.View mView;

    public AreaListModule(AreaListContract.View view) {
        mView = view;
    }

    @Provides
    AreaListContract.View provideAreaListContractView() {
        return mView;
    }
}
