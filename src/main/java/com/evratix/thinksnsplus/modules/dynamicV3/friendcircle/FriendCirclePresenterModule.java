/*
 * Dagger module that supplies the friend-circle view it was built with wherever
 * FriendCircleContract.View is injected.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.friendcircle;

import dagger.Module;
import dagger.Provides;

@Module
public class FriendCirclePresenterModule {
    private final FriendCircleContract.View mView;

    public FriendCirclePresenterModule(FriendCircleContract.View view) {
        mView = view;
    }

    @Provides
    FriendCircleContract.View provideFriendCircleContractNewView() {
        return mView;
    }
}
