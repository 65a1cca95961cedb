/*
 * Loads friend requests for the new-friend list. Cached rows come from the local request table and
 * network pages from the user repository, and both are passed to the view. A refresh also clears
 * the server's unread count for friend messages when the chat helper reports pending ones.
 * Event-bus messages either reload the list or patch one row's content in place.
 */
package com.evratix.thinksnsplus.modules.home.contact.newfriend

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.RequestFriendBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.source.local.RequestFriendGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository
import com.evratix.thinksnsplus.modules.chat.nim.init.TSNIMHelper
import org.simple.eventbus.Subscriber
import javax.inject.Inject

class NewFriendPresenter @Inject constructor(view: NewFriendContract.View) : AppBasePresenter<NewFriendContract.View>(view), NewFriendContract.Presenter {

    @Inject
    lateinit var requestFriendGreenDao: RequestFriendGreenDaoImpl

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

    override fun useEventBus() = true

    /**
     * Message type sent when clearing the unread count.
     */
    val messageType = "friend"
    @Subscriber(tag = "event_update_friend")
    fun deleteFriend(user: UserInfoBean) {
        requestNetData(0L, false)
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // 从本地获取数据
        mRootView.onCacheResponseSuccess(requestFriendGreenDao.multiDataFromCache, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // 首先，我们获取好友请求数，然后将好友请求数内容清空
        if (!isLoadMore) {
            val nimHelper = TSNIMHelper.getInstance()
            // The count is cleared only on refresh and only when the helper reports a positive
            // count. The result is ignored.
            if (nimHelper.commentCount > 0) {
                getMessageRepository().clearUserMessageCount(messageType)
                        .subscribe(object : BaseSubscribeForV2<Any>() {
                            override fun onSuccess(data: Any?) {}
                        })
            }
        }

        // A null maxId is sent as 0, the same value the event-driven reload uses.
        addSubscrebe(userInfoRepository
                .askAddFriendList(maxId ?: 0)
                .subscribe(object : BaseSubscribeForV2<List<RequestFriendBean>>() {
                    override fun onSuccess(data: List<RequestFriendBean>?) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }
                }))
    }

    @Subscriber(tag = "event_update_request_friend_content")
    fun updateRequestContent(requestFriendBean: RequestFriendBean) {
        val listDatas = mRootView.listDatas
        // The row is matched by id. With no match nothing changes. With a match only its content
        // is replaced and only that row is redrawn.
        val index = listDatas.indexOfFirst { it.id == requestFriendBean.id }

        if (index != -1) {
            val bean = mRootView.listDatas[index]
            bean.content = requestFriendBean.content
            mRootView.refreshData(index)
        }
    }

    override fun insertOrUpdateData(data: MutableList<RequestFriendBean>, isLoadMore: Boolean): Boolean {
        // 刷新时先清空本地数据，再保存本次数据
        if (!isLoadMore) {
            requestFriendGreenDao.clearTable()
        }
        requestFriendGreenDao.saveMultiData(data)
        return true
    }

    override fun isCacheEnabled(): Boolean = true
}
