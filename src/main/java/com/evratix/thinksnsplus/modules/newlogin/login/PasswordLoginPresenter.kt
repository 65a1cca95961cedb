/*
 * Performs password login. It rejects an empty password and calls the login API on an IO thread.
 * It then fetches the current user, stores auth, user and account records locally, and queues an
 * IM info background task. Results reach the view on the main thread. A user without an avatar is
 * routed to profile completion: the map step throws CompleteUserInfoFragmentException carrying the
 * auth bean, and onException turns it into the view's completeUserInfo call instead of an error.
 */
package com.evratix.thinksnsplus.modules.newlogin.login

import android.text.TextUtils

import com.evratix.common.utils.ToastUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig
import com.evratix.thinksnsplus.data.beans.AccountBean
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl
import com.evratix.thinksnsplus.modules.newlogin.verifycode.VerifyCodePresenter
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PasswordLoginPresenter @Inject constructor(rootView: PasswordLoginContract.View)
    : AppBasePresenter<PasswordLoginContract.View>(rootView), PasswordLoginContract.Presenter {

    /**
     * Field-injected after construction; here it only records the phone number as a saved account.
     */
    @Inject
    lateinit var mAccountBeanGreenDao: AccountBeanGreenDaoImpl

    override fun login(phone: String, password: String) {
        // Only the password is checked; an empty phone is still sent to the server.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.complete_account_error_password))
            return
        }
        // The button stays disabled for the whole request and is re-enabled in each of the three
        // callbacks below.
        mRootView.setBtnEnabled(false)
        mRootView.showLoading()

        addSubscrebe(userInfoRepository.loginV2(phone, password, null)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // The auth bean is stored before the current-user request, and stored again
                    // below once user and user_id have been filled in.
                    authRepository.saveAuthBean(it)
                    userInfoRepository.currentLoginUserInfo.map { user ->
                        it.user = user
                        it.user_id = user.user_id
                        it
                    }
                }
                .observeOn(Schedulers.io())
                .map {
                    authRepository.saveAuthBean(it)

                    // User and account records are written before the avatar check, so they exist
                    // even when profile completion is required.
                    userInfoBeanGreenDao.insertOrReplace(it.user)
                    mAccountBeanGreenDao.saveAccount(AccountBean(System.currentTimeMillis(), phone))
                    if (it.user.avatar == null) { // 需要完善用户信息逻辑
                        // Throwing here skips the IM task and reaches onException, not onFailure.
                        throw VerifyCodePresenter.CompleteUserInfoFragmentException(it)
                    }
                    startImInfoTask() // 开启任务，登陆 im
                    true
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<Boolean>() {
                    // data is true whenever this runs, because the map step either returns true or
                    // throws.
                    override fun onSuccess(data: Boolean) {
                        mRootView.hideLoading()
                        mRootView.setBtnEnabled(true)
                        mRootView.setLoginState(data)
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.hideLoading()
                        mRootView.setBtnEnabled(true)
                        mRootView.setLoginState(false, message)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.hideLoading()
                        mRootView.setBtnEnabled(true)
                        // Any other exception is reported as a network error, whatever its real
                        // cause.
                        if (throwable is VerifyCodePresenter.CompleteUserInfoFragmentException) {
                            mRootView.completeUserInfo(throwable.authBean)
                        } else {
                            mRootView.setLoginState(false, mContext.getString(R.string.err_net_not_work))
                        }
                    }
                }))

    }

    /**
     * 开启获取 IM 信息的任务
     */
    private fun startImInfoTask() {
        // Queues a GET_IM_INFO request with the background task manager instead of calling it
        // inline.
        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET_IM_INFO))
    }

}
