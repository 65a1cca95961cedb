package com.evratix.thinksnsplus.modules.home.message.messagegroup

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import javax.inject.Inject

/**
 * The user's groups from the IM service, those whose name holds the view's keyword (any case).
 */
class GroupListPresenter @Inject constructor(view: GroupListContract.View) :
        AppBasePresenter<GroupListContract.View>(view), GroupListContract.Presenter {

    override fun requestNetData() {
        try {
            val keyWord = mRootView.getKeyWord() ?: ""
            mRootView.onNetResponseSuccess(NIMClient.getService(TeamService::class.java).queryTeamListBlock()
                    .filter { it.isMyTeam && (it.name ?: "").contains(keyWord, true) })
        } catch (e: Exception) {
            mRootView.onResponseError(e)
        }
    }

    /** The group as the IM service has it now; null when it is gone. */
    override fun checkGroupExist(groupBean: Team) {
        mRootView.checkGroupExist(groupBean, NIMClient.getService(TeamService::class.java).queryTeamBlock(groupBean.id))
    }
}
