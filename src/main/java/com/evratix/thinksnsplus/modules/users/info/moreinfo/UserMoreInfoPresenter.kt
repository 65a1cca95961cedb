/*
 * Backs a screen of extra actions on another user: it loads the cached user, unfollows them,
 * toggles their blacklist state and sends a star request. Unfollow and blacklist requests go
 * through the user repository. On success, each updates the view's friendUserInfo bean, saves it
 * with insertOrReplace, posts it on both update tags and closes the screen. Errors are shown as
 * snack messages. Because useEventBus returns true, updateUserInfo also receives every post on
 * "event_userinfo_update", including this presenter's own.
 */
package com.evratix.thinksnsplus.modules.users.info.moreinfo

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.evratix.common.base.BaseJsonV2
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import javax.inject.Inject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UserMoreInfoPresenter @Inject constructor(
    view: UserMoreInfContrace.View
) : AppBasePresenter<UserMoreInfContrace.View>(view), UserMoreInfContrace.Presenter {
    override fun useEventBus(): Boolean {
        return true
    }

    override fun getUserInfo(userid: Long): UserInfoBean {
        // The local store is keyed by the id as a string, so user 42 is looked up as "42"; the
        // bean is pushed into the view and also returned.
        val userInfoBean = getUserInfoBeanGreenDao().getUserInfoById(userid.toString())
        mRootView.userInfo = userInfoBean
        return userInfoBean
    }

    override fun deleteFriend(userId: Long) {
        // The request runs on the io scheduler and reports on the main thread, because the
        // callbacks below write to the view.
        addSubscrebe(AppApplication.getContext().getUserInfoRepository()
            .cancleFollowUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscribeForV2<Any>() {
                override fun onSuccess(o: Any?) {
                    // The local copy is updated to match the server before it is saved and
                    // broadcast.
                    mRootView.friendUserInfo.isFollower = false
                    getUserInfoBeanGreenDao().insertOrReplace(mRootView.friendUserInfo)
                    val sessionId = userId.toString()
                    val sessionType = SessionTypeEnum.P2P
                    // Drops the P2P recent-contact entry for this user, keyed by the same id
                    // string, and then tells any open message panel to clear its history.
                    NIMClient.getService(MsgService::class.java).deleteRecentContact2(sessionId, sessionType);
                    //删除聊天记录
                    MessageListPanelHelper.getInstance().notifyClearMessages(sessionId)
                    // Posting on both tags refreshes other listeners; the first tag also reaches
                    // updateUserInfo in this presenter.
                    EventBus.getDefault().post(mRootView.friendUserInfo, "event_userinfo_update")
                    EventBus.getDefault().post(mRootView.friendUserInfo, "event_update_friend")
                    mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success))
                    mRootView.finishActivity()
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    mRootView.showSnackErrorMessage(message)
                }

                override fun onException(throwable: Throwable?) {
                    super.onException(throwable)
                    // The throwable may be null, in which case a null message is passed on.
                    mRootView.showSnackErrorMessage(throwable?.message)
                }
            }))

    }

    override fun dealUserBlackState(user_id: Long) {
        var addBlackList: Observable<Any>
        // The NIM blacklist decides which request is sent: if user 42 is already blacklisted,
        // removeUserFromBlackList(42) runs, otherwise addUserToBlackList(42).
        if (NIMClient.getService(FriendService::class.java) // 查询黑名单的帐号
                .isInBlackList(user_id.toString())) {
            addBlackList = AppApplication.getContext().getUserInfoRepository().removeUserFromBlackList(user_id)
        } else {
            addBlackList = AppApplication.getContext().getUserInfoRepository().addUserToBlackList(user_id)
        }
        addSubscrebe(addBlackList.subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onSuccess(o: Any?) {
                // The cached flag is flipped to mirror the request just made, then saved and
                // broadcast in the same way as in deleteFriend.
                mRootView.friendUserInfo.isBlacked = !mRootView.friendUserInfo.isBlacked
                getUserInfoBeanGreenDao().insertOrReplace(mRootView.friendUserInfo)
                EventBus.getDefault().post(mRootView.friendUserInfo, "event_userinfo_update")
                EventBus.getDefault().post(mRootView.friendUserInfo, "event_update_friend")
                mRootView.finishActivity()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                // Exceptions show a generic network-error string instead of the throwable's
                // message.
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
            }
        }))
    }

    override fun dealUserStarState(user_id: Long) {
        // The second argument is fixed at false, and a successful result is ignored; only the base
        // subscriber reacts to errors.
        addSubscrebe(AppApplication.getContext().getUserInfoRepository().dealFriendStar(user_id, false)
            .subscribe(object : BaseSubscribeForV2<BaseJsonV2<Any>>() {

                override fun onSuccess(data: BaseJsonV2<Any>?) {
                    // 成功后无需处理
                }
            }))
    }

    @Subscriber(tag = "event_userinfo_update")
    fun updateUserInfo(user: UserInfoBean) {
        // Only events for the user shown on this screen update the view; events for other users
        // are ignored.
        if (user.user_id == mRootView.friendUserInfo?.user_id) {
            mRootView.userInfo = user
        }
    }
}
