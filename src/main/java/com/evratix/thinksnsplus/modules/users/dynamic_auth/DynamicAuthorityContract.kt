/*
 * MVP contract for the screen that sets whether a friend's posts are visible both ways.
 */
package com.evratix.thinksnsplus.modules.users.dynamic_auth

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.UserInfoBean

interface DynamicAuthorityContract {
    interface Presenter : IBasePresenter {

        /**
         * Each value is 0 when its box is checked and 1 when unchecked.
         */
        fun updateState(look_me: Int,look_it:Int)

        /**
         * Returns a non-null bean; the presenter falls back to the view's user.
         */
        fun getUserInfo(user_id: Long): UserInfoBean



    }

    interface View : IBaseView<Presenter> {
        fun getFriendUser(): UserInfoBean
        fun finishActivity()
    }
}
