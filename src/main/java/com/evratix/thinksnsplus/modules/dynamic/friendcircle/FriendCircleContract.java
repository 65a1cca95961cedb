package com.evratix.thinksnsplus.modules.dynamic.friendcircle;

/**
 * The friend circle as its fragment sees it: the contract of dynamicV3.friendcircle, whose presenter
 * (FriendCirclePresenter) serves this view.
 */
public interface FriendCircleContract {
    interface View extends com.evratix.thinksnsplus.modules.dynamicV3.friendcircle.FriendCircleContract.View<Presenter> {
    }

    interface Presenter extends com.evratix.thinksnsplus.modules.dynamicV3.friendcircle.FriendCircleContract.Presenter {
    }
}
