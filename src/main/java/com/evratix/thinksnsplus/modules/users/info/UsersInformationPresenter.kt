/*
 * Drives the user information screen through the contract view: it toggles the shown user's
 * blacklist state, loads the profile merged with dynamic attachments and permissions, and posts
 * friend-request replies. Results flow back to the view, into the local GreenDao stores and out
 * through EventBus tags. The presenter also listens on the user-update tag, so a blacklist change
 * it posts comes back to updateUserInfo and refreshes the screen. addBlackList and loadUserInfo
 * read mRootView.userInfo, so the view must hold a user before they run.
 */
package com.evratix.thinksnsplus.modules.users.info

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.DynamicAttachBean
import com.evratix.thinksnsplus.data.beans.RequestFriendBean
import com.evratix.thinksnsplus.data.beans.UserFollowBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.source.local.RequestFriendGreenDaoImpl
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func3
import rx.schedulers.Schedulers
import javax.inject.Inject

class UsersInformationPresenter @Inject constructor(view: UsersInformationContract.View) : AppBasePresenter<UsersInformationContract.View>(view), UsersInformationContract.Presenter {

    @Inject
    lateinit var mRequestFriendGreenDaoImpl: RequestFriendGreenDaoImpl

    override fun useEventBus(): Boolean {
        return true
    }

    override fun addBlackList(userId: Long) {
        // The current state comes from the NIM SDK blacklist, keyed by the id as a string, and
        // decides whether the server call removes or adds.
        val isExist = NIMClient.getService(FriendService::class.java)
                .isInBlackList(userId.toString())
        val subsribe: Observable<Any>
        subsribe = if (isExist) {
            serviceManager.removeUserFromBlackList(userId)
        } else {
            serviceManager.addUserToBlackList(userId)
        }

        addSubscrebe(subsribe.subscribe(object : BaseSubscribeForV2<Any>() {

            override fun onSuccess(data: Any?) {
                // Toggles the bean's flag, stores it, and broadcasts it; for example, isBlacked
                // true becomes false after a removal.
                mRootView.userInfo!!.isBlacked = !mRootView.userInfo!!.isBlacked
                userInfoBeanGreenDao.insertOrReplace(mRootView.userInfo)
                // Uses isExist as captured before the call: true means the user was just removed.
                mRootView.showSnackSuccessMessage(mContext.getString(if (isExist) R.string.remove_black_list_success else R.string.add_black_list_success))
                EventBus.getDefault().post(mRootView.userInfo, "event_userinfo_update")
            }

            override fun onFailure(message: String, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable) {
                handleError(throwable)
            }
        }))
    }

    override fun loadUserInfo() {
        // getUserInfo takes a list, so the single id is wrapped in one.
        val id = mutableListOf<Long>()
        id.add(mRootView.userInfo.user_id)
        // zip waits for all three requests and emits once; if any of them fails, the whole load
        // fails and no partial profile is shown.
        addSubscrebe(Observable.zip(
                userInfoRepository.getUserInfo(id, false),
                serviceManager.getUserDynamicAttach(mRootView.userInfo.user_id),
                serviceManager.getUserDynamicPermissions(mRootView.userInfo.user_id),
                Func3<MutableList<UserInfoBean>, MutableList<DynamicAttachBean>, UserFollowBean, UserInfoBean> { listUserInfo, listAttachData, bean ->
                                listUserInfo[0].dynamicAttachList = listAttachData
                                // Only the first element is used as the requested user; an empty
                                // list makes the indexing throw, and that error reaches the
                                // subscriber.
                                listUserInfo[0].his_look_its = bean.look_its
                                listUserInfo[0].his_look_me = bean.look_me
                                return@Func3 listUserInfo[0]
                            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<UserInfoBean>() {
                    override fun onSuccess(data: UserInfoBean) {
                        mRootView.showUserInfo(data)
                    }

                    override fun onException(e: Throwable?) {
                        super.onException(e)
                    }
                }))

    }

    override fun sendReplyInfo(askId: Long, content: String) {
        serviceManager.replyFriendRequestInfo(askId,content)
                .subscribe(object : BaseSubscribeForV2<Void>(){

                    // The server returns Void, so the reply shown is built locally from the sent
                    // text and the logged-in user.
                    override fun onSuccess(t: Void?) {
                        val requestMessageBean = RequestFriendBean.RequestMessageBean()
                        requestMessageBean.body = content
                        requestMessageBean.user = AppApplication.getmCurrentLoginAuth().user
                        requestMessageBean.user_id=AppApplication.getMyUserId()
                        // If the view has no request bean, the reply is only appended on screen
                        // and is neither stored nor broadcast.
                        val requestFriendBean = mRootView.getRequestFriendBean()
                        requestFriendBean?.let {
                            // Creates the content list on the first reply so that add never meets
                            // null.
                            if(requestFriendBean.content==null) requestFriendBean.content=arrayListOf()
                            requestFriendBean.content.add(requestMessageBean)
                            // The updated request is saved before it is posted, so listeners that
                            // reread the store see the new message.
                            mRequestFriendGreenDaoImpl.updateSingleData(requestFriendBean)
                            EventBus.getDefault().post(requestFriendBean, "event_update_request_friend_content")
                        }
                        mRootView.appendReplyContent(requestMessageBean)

                    }

                    override fun onFailure(s: String?, i: Int) {
                        super.onFailure(s, i)
                        mRootView.showSnackErrorMessage(s)
                    }

                    override fun onException(e: Throwable?) {
                        super.onException(e)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                })
    }

    @Subscriber(tag = "event_userinfo_update")
    fun updateUserInfo(user: UserInfoBean) {
        // Ignores updates for any user other than the one being displayed.
        if (user.user_id == mRootView.userInfo?.user_id) {
            mRootView.showUserInfo(user)
        }
    }

}
