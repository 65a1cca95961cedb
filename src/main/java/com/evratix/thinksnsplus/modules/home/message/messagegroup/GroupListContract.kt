/*
 * Pairs the group list view with its presenter: the view exposes its search keyword, receives the
 * loaded team list or an error, and gets back the result of checking a tapped team.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup

import com.netease.nimlib.sdk.team.model.Team
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

interface GroupListContract {
    interface View : IBaseView<Presenter> {
        fun onNetResponseSuccess(data: List<Team>?)
        fun onResponseError(throwable: Throwable?)
        fun getKeyWord(): String?
        fun checkGroupExist(groupBean: Team, data: Team?)
    }

    interface Presenter : IBasePresenter {
        fun requestNetData()
        fun checkGroupExist(groupBean: Team)
    }
}
