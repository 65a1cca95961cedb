/*
 * MVP contract for editing a friend's remark and tags. The presenter saves a FriendInfoRequestBean
 * and looks up a user by id. The view supplies the current user and closes the page when asked.
 */
package com.evratix.thinksnsplus.modules.users.remark

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.request.FriendInfoRequestBean

interface AddUserRemarkTagContract {
    interface Presenter : IBasePresenter {

        /**
         * 保存朋友备注以及 tag
         *
         * @param requestBean FriendInfoRequestBean
         */
        fun saveFriendExtraInfo(requestBean: FriendInfoRequestBean)

        fun getUserInfo(user_id: Long): UserInfoBean
    }

    interface View : IBaseView<Presenter> {
        fun getUserInfo(): UserInfoBean

        /**
         * 完成当前页面
         */
        fun finishActivity()
    }
}
