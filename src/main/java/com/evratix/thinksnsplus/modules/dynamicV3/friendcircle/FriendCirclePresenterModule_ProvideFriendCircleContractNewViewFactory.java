/*
 * Dagger factory that supplies the friend-circle view by calling the module's
 * provideFriendCircleContractNewView on each get(). Whatever that method returns is what the
 * presenter is constructed with, and a null result is rejected with a NullPointerException.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.friendcircle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendCirclePresenterModule_ProvideFriendCircleContractNewViewFactory implements Factory<FriendCircleContract.View> {
    public final FriendCirclePresenterModule module;

    public FriendCirclePresenterModule_ProvideFriendCircleContractNewViewFactory(FriendCirclePresenterModule module) {
        this.module = module;
    }

    public static Factory<FriendCircleContract.View> create(FriendCirclePresenterModule module) {
        return new FriendCirclePresenterModule_ProvideFriendCircleContractNewViewFactory(module);
    }

    @Override
    public FriendCircleContract.View get() {
        return Preconditions.checkNotNull(module.provideFriendCircleContractNewView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
