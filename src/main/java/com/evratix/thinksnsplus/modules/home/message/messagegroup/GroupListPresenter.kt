package com.evratix.thinksnsplus.modules.home.message.messagegroup

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.TeamService
import javax.inject.Inject

/**
 * Placeholder (the friends area's): the user's teams whose name holds the keyword.
 */
class GroupListPresenter @Inject constructor(view: GroupListContract.View) : AppBasePresenter<GroupListContract.View>(view), GroupListContract.Presenter {
    override fun requestNetData() {
        val key = mRootView.getKeyWord() ?: ""
        mRootView.onNetResponseSuccess(NIMClient.getService(TeamService::class.java).queryTeamListBlock().filter { it.name?.contains(key, true) == true })
    }

    override fun checkGroupExist(groupBean: com.netease.nimlib.sdk.team.model.Team) {
        mRootView.checkGroupExist(groupBean, groupBean)
    }
}
