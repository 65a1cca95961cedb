/*
 * MVP contract for the friend request screen: the view can only close its activity, and the
 * presenter either sends a new request or answers an existing one by its id.
 */
package com.evratix.thinksnsplus.modules.users.apply

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.AskFriendParamBean

interface ApplyFriendContract {
    interface View : IBaseView<Presenter> {
        fun finishActivity()
    }

    interface Presenter : IBasePresenter {
        fun askFriend(askFriendParamBean: AskFriendParamBean)
        fun proveFriendAsk(applyId: Long, askFriendParamBean: AskFriendParamBean)
    }
}
