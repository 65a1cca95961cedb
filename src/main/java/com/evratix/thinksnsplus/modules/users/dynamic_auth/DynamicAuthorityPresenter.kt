/*
 * Reads and saves one friend's post-visibility flags. getUserInfo prefers the local GreenDao copy.
 * updateState calls the repository; on success it writes the flags onto the view's bean, saves it,
 * posts EventBus update events and closes the screen.
 */
package com.evratix.thinksnsplus.modules.users.dynamic_auth

import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import org.simple.eventbus.EventBus
import javax.inject.Inject

class DynamicAuthorityPresenter @Inject constructor(view: DynamicAuthorityContract.View) : AppBasePresenter<DynamicAuthorityContract.View>(view), DynamicAuthorityContract.Presenter {


    /**
     * Looks up the stored user by id as a string; when none is found, it returns the bean passed
     * to the view.
     */
    override fun getUserInfo(user_id: Long): UserInfoBean {
        return getUserInfoBeanGreenDao().getUserInfoById(user_id.toString()) ?: mRootView.getFriendUser()
    }


    /**
     * On success the view's bean is updated, not the stored copy read in getUserInfo, and then
     * saved over it. A failure or exception only shows a message, so no flags change and the
     * screen stays open.
     */
    override fun updateState(look_me: Int, look_it: Int) {
        addSubscrebe(AppApplication.getContext().getUserInfoRepository().setFriendDynamicAuthority(mRootView.getFriendUser().user_id, look_me, look_it).subscribe(object : BaseSubscribeForV2<Void>() {
            override fun onSuccess(data: Void?) {
                mRootView.getFriendUser().look_me = look_me
                mRootView.getFriendUser().look_its = look_it
                getUserInfoBeanGreenDao().insertOrReplace(mRootView.getFriendUser())
                EventBus.getDefault().post(mRootView.getFriendUser(), "event_userinfo_update")
                EventBus.getDefault().post(mRootView.getFriendUser(), "event_update_friend")
                mRootView.finishActivity()
            }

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
