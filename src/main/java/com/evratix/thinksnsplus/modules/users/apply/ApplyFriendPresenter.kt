/*
 * Sends and approves friend requests through UserInfoRepository and reports the outcome on the
 * view. Both flows chain a follow-up fetch with flatMap. askFriend refreshes the target user only
 * when the server answers code 203. proveFriendAsk always refreshes. A refresh writes the fetched
 * user to the local GreenDao store and posts EventBus events so other screens update. The original
 * server response, not the user bean, then reaches the subscriber, which shows a snack message and
 * closes the screen.
 */
package com.evratix.thinksnsplus.modules.users.apply

import com.evratix.common.base.BaseJsonV2
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.AskFriendParamBean
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository
import org.simple.eventbus.EventBus
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class ApplyFriendPresenter @Inject constructor(view: ApplyFriendContract.View) :
        AppBasePresenter<ApplyFriendContract.View>(view), ApplyFriendContract.Presenter {

    /**
     * Field-injected, so it must be set before askFriend or proveFriendAsk runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mUserInfoRepository: UserInfoRepository


    override fun askFriend(askFriendParamBean: AskFriendParamBean) {
        addSubscrebe(mUserInfoRepository.applyAddFriend(askFriendParamBean)
                .flatMap { askResponse ->
                    // 203: the friend was added directly, so refresh the cached user before passing the response on
                    return@flatMap if (askResponse.code == 203) {
                        // map runs its storage and event side effects and then emits askResponse,
                        // so the stream type stays BaseJsonV2<Any> and onSuccess still sees code
                        // 203.
                        mUserInfoRepository.getUserInfo(askFriendParamBean.target).map {
                            mUserInfoRepository.getUserInfoBeanGreenDaoImpl().insertOrReplace(it)
                            EventBus.getDefault().post(it, "event_userinfo_update")
                            EventBus.getDefault().post(it, "event_update_friend")
                            askResponse
                        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    } else {
                        // Any other code, such as 201 for a request that was only sent, passes
                        // through unchanged with no user refresh.
                        return@flatMap Observable.just(askResponse)
                    }
                }
                .subscribe(object : BaseSubscribeForV2<BaseJsonV2<Any>>() {
                    // Server-side failures show the server's message; nothing is fetched or stored
                    // when the request itself fails.
                    override fun onFailure(message: String?, code: Int) {
                        LogUtils.e("onFailure message: $message  code: $code")
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onError(e: Throwable?) {
                        mRootView.showSnackErrorMessage(e?.message)
                        LogUtils.e("onError ")
                        e?.printStackTrace()
                    }

                    // Code 201 shows the "send success" string and 203 shows the hardcoded added
                    // text; any other success code shows no message but still closes the screen.
                    override fun onSuccess(data: BaseJsonV2<Any>) {
                        LogUtils.d("onSuccess: $data")
                        if (data.code == 201) {
                            mRootView.showSnackSuccessMessage(mContext.getString(R.string.send_success))
                        } else if (data.code == 203) {
                            mRootView.showSnackSuccessMessage("添加成功")
                        }

                        mRootView.finishActivity()
                    }
                }))
    }

    /**
     * Unlike askFriend, the target is refreshed whatever the approve response code is, and only
     * "event_update_friend" is posted, not "event_userinfo_update".
     */
    override fun proveFriendAsk(applyId: Long, askFriendParamBean: AskFriendParamBean) {
        addSubscrebe(mUserInfoRepository.proveFriendAsk(applyId,askFriendParamBean).flatMap { response ->
            mUserInfoRepository.getUserInfo(askFriendParamBean.target).map {
                mUserInfoRepository.getUserInfoBeanGreenDaoImpl().insertOrReplace(it)
                EventBus.getDefault().post(it, "event_update_friend")
                return@map response
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }.subscribe(object : BaseSubscribeForV2<BaseJsonV2<Any>>() {
            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.showSnackErrorMessage(message)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Falls back to the network-error string when the throwable or its message is
                // null.
                val message = e?.message ?: mContext.getString(R.string.err_net_not_work)
                mRootView.showSnackErrorMessage(message)
            }

            // Approval gives no success message; the screen just closes.
            override fun onSuccess(v: BaseJsonV2<Any>?) {
                mRootView.finishActivity()
            }
        }))
    }


}
