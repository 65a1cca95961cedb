/*
 * The presenter takes a keyword, and the view receives either a single matching user or null when
 * nothing matched.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend.search

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.UserInfoBean

interface SearchUserContract {
    interface View : IBaseView<Presenter> {
        /**
         * 搜索结果
         */
        fun searchResult(userInfoBean: UserInfoBean?)
    }

    interface Presenter : IBasePresenter {
        fun searchUser(keyword: String)
    }
}
