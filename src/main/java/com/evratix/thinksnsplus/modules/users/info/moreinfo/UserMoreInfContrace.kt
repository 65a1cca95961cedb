package com.evratix.thinksnsplus.modules.users.info.moreinfo

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.UserInfoBean

interface UserMoreInfContrace {
    interface View : IBaseView<Presenter> {
        /** The friend as last read from the local database or an update. */
        var userInfo: UserInfoBean?

        /** The friend the screen was opened for. */
        val friendUserInfo: UserInfoBean

        fun finishActivity()
    }

    interface Presenter : IBasePresenter {
        fun getUserInfo(userid: Long): UserInfoBean

        fun deleteFriend(userId: Long)

        /** Puts the user on the blacklist, or takes them off it. */
        fun dealUserBlackState(user_id: Long)

        fun dealUserStarState(user_id: Long)
    }
}
