/*
 * Reads the friend from the local GreenDao store and saves the edited remark data.
 * saveFriendExtraInfo shows a loading message and sends the request through the user repository.
 * On success, it writes the fields into the view's user, stores that user and posts update events
 * before closing the screen. Failures and exceptions show the error message as a snackbar.
 */
package com.evratix.thinksnsplus.modules.users.remark

import com.evratix.common.utils.FileUtils
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.request.FriendInfoRequestBean
import javax.inject.Inject
import org.simple.eventbus.EventBus

class AddUserRemarkTagPresenter @Inject constructor(view: AddUserRemarkTagContract.View) : AppBasePresenter<AddUserRemarkTagContract.View>(view), AddUserRemarkTagContract.Presenter {
    override fun getUserInfo(user_id: Long): UserInfoBean {
        // Looks up the id as a string and falls back to the user the view was opened with.
        return userInfoBeanGreenDao.getUserInfoById(user_id.toString())?:mRootView.getUserInfo()
    }

    override fun saveFriendExtraInfo(requestBean: FriendInfoRequestBean) {
        mRootView.showSnackLoadingMessage("")
        if (!requestBean.remake_pic.isNullOrBlank()){
            FileUtils.isFile(requestBean.remake_pic)
        }
        val requestBody = AppApplication.getContext().getUserInfoRepository().updateFriendExtraInfo(requestBean)
        addSubscrebe(requestBody.subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onSuccess(data: Any?) {
                // The remark, phones, bio and picture are copied into the local user, which the
                // screen reads when it opens again.
                mRootView.getUserInfo().remake = requestBean.remake
                mRootView.getUserInfo().remake_phone = requestBean.remake_phone
                mRootView.getUserInfo().remake_bio = requestBean.remake_bio
                mRootView.getUserInfo().remake_pic = requestBean.remake_pic
                // Stores the updated user, replacing any row with the same key.
                userInfoBeanGreenDao.insertOrReplace(mRootView.getUserInfo())
                // Posts the same user object under two tags, one for user-info listeners and one
                // for friend listeners.
                EventBus.getDefault().post(mRootView.getUserInfo(), "event_userinfo_update")
                EventBus.getDefault().post(mRootView.getUserInfo(), "event_update_friend")
                mRootView.finishActivity()
            }

            // Calls the base handling first, then shows the server's message.
            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.showSnackErrorMessage(throwable?.message)
            }


        }))

    }
}
