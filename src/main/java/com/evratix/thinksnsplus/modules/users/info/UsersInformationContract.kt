package com.evratix.thinksnsplus.modules.users.info

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.RequestFriendBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean

interface UsersInformationContract {
    interface View: IBaseView<Presenter> {

        /**
         * Called after loading and again whenever an update event for this same user arrives.
         */
        fun showUserInfo(userInfoBean: UserInfoBean)

        /**
         * @return user info bean
         */
        val userInfo: UserInfoBean
        /**
         * @return user request friend bean
         */
        fun getRequestFriendBean(): RequestFriendBean?

        /**
         * append my input reply content to recyclerview
         */
        fun appendReplyContent(content: RequestFriendBean.RequestMessageBean)

    }

    interface Presenter : IBasePresenter {

        /**
         * add black list
         */
        fun addBlackList(userId:Long)

        fun loadUserInfo()

        /**
         * reply user friend request
         */
        fun sendReplyInfo(askId: Long, content: String)

    }
}
