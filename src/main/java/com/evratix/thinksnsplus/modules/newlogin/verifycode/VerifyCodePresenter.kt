/*
 * Drives the phone verification-code screen: it requests a code for login or registration, runs a
 * one-minute resend countdown, and submits the entered code. Login calls loginV2, while
 * registration first finds an unused random user name and registers with it. Both paths then store
 * the auth bean, fetch and attach the current user, and save the user and account locally. They
 * then either finish, or ask the view to complete the profile when the avatar is missing. The
 * countdown timer is shared state: a successful code request starts it, and successful
 * verification, the profile-completion path and onDestroy cancel it.
 */
package com.evratix.thinksnsplus.modules.newlogin.verifycode

import android.os.CountDownTimer
import android.text.TextUtils
import com.evratix.common.utils.RegexUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.ToastUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.rxerrorhandler.functions.RetryWithInterceptDelay
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig
import com.evratix.thinksnsplus.data.beans.AccountBean
import com.evratix.thinksnsplus.data.beans.AuthBean
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class VerifyCodePresenter @Inject constructor(rootView: VerifyCodeContract.View) : AppBasePresenter<VerifyCodeContract.View>(rootView), VerifyCodeContract.Presenter {

    companion object {
        /**
         * Countdown length and tick interval, in milliseconds.
         */
        const val ONE_SECOND = 1000L
        const val ONE_MINUTE = 60000L
        /**
         * 用户前缀名
         */
        const val USER_NAME_PREFIX = "用户"
    }

    @Inject
    lateinit var mVerifyCodeRepository: VertifyCodeRepository
    @Inject
    lateinit var mAccountBeanGreenDao: AccountBeanGreenDaoImpl

    var randomUserName = ""
    var countDownDuration = ONE_MINUTE

    /**
     * Built once from countDownDuration when the presenter is created, so later changes to that
     * field do not alter this timer; it ticks every second and onFinish re-enables the resend
     * button.
     */
    var countDownTimer = object : CountDownTimer(countDownDuration, ONE_SECOND) {
        override fun onFinish() {
            mRootView.setReSendTvEnabled(true)
            mRootView.setReSendTvText(mContext.getString(R.string.send_vertify_code))
        }

        override fun onTick(millisUntilFinished: Long) {
            // Shows whole seconds left, e.g. 42700 ms gives 42 followed by the seconds label.
            mRootView.setReSendTvText((millisUntilFinished / ONE_SECOND).toString() + mContext.getString(R.string.seconds))
        }
    }


    /**
     * Queues a background request for IM info; it is called only after verification succeeds and
     * the user already has an avatar.
     */
    private fun startImInfoTask(){
        // 获取im 信息
        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET_IM_INFO));
    }

    fun closeTimer() {
        countDownTimer.cancel()
    }

    /**
     * 获取验证码，成功后开始重发倒计时
     */
    override fun getVerificationCode(phone: String, isLogin: Boolean) {
        // isLogin false asks for a code for an unregistered number, true asks for one for an
        // existing member.
        val observable: Observable<Any> = if(!isLogin){
            //注册
            mVerifyCodeRepository.getNonMemberVertifyCode(phone)
        }else{
            //登录
            mVerifyCodeRepository.getMemberVertifyCode(phone)
        }

        val subscription = observable.subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onSuccess(data: Any?) {
                mRootView.hideLoading()
                // Resend stays disabled until the countdown's onFinish re-enables it, whereas both
                // failure paths re-enable it at once.
                mRootView.setReSendTvEnabled(false)
                countDownTimer.start()
            }

            override fun onFailure(message: String?, code: Int) {
               super.onFailure(message, code)
                ToastUtils.showToast(mContext, message)
                mRootView.setReSendTvEnabled(true)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                ToastUtils.showToast(mContext, mContext.getString(R.string.err_net_not_work))
                mRootView.setReSendTvEnabled(true)
            }
        })

        addSubscrebe(subscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further ticks from reaching the view after it is destroyed.
        closeTimer()
    }

    override fun verifyCode(phone: String, code: String, isLogin: Boolean) {
        // An empty code is rejected locally with a toast, and no request is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.input_correct_verification_code))
            return
        }
        mRootView.showLoading()
        mRootView.setBtnEnabled(false)
        val observable:Observable<AuthBean>
        if(isLogin){
            observable = userInfoRepository.loginV2(phone, null,code)
        }else{
            // Six random characters are appended to the prefix; the name is kept in a field so
            // that the retry path can replace it.
            randomUserName =  USER_NAME_PREFIX + RegexUtils.getRandomUserName(6, true)
            // defer reads randomUserName on every subscription, so a resubscription by retryWhen
            // picks up the replacement name set below rather than the first one.
            observable = Observable.defer {
                return@defer Observable.just(randomUserName)
            }.flatMap {
                userInfoRepository.getUserInfoByNames(it)
            }.flatMap {
                if (it != null && it.isNotEmpty()) {
                    // 用户名已被占用，换一个随机用户名后抛出异常触发重试
                    randomUserName = USER_NAME_PREFIX + RegexUtils.getRandomUserName(6, true)
                    throw NullPointerException()
                }
                return@flatMap userInfoRepository.registerByPhone(phone, randomUserName, code, null).observeOn(Schedulers.io()).flatMap {
                    Observable.just(it)
                }
            }
        }
        val subscription = observable
                .subscribeOn(Schedulers.io())
                .retryWhen(object : RetryWithInterceptDelay(100, 5) {
                    override fun extraReTryCondition(throwable: Throwable?): Boolean {
                        return throwable is NullPointerException
                    }
                })
                .flatMap {
                    // The bean is stored before the current-user request, and that user's id and
                    // info are then copied onto the same bean.
                    authRepository.saveAuthBean(it)
                    userInfoRepository.getCurrentLoginUserInfo().map { userInfoBean ->
                        it.user_id = userInfoBean.user_id
                        it.user = userInfoBean
                        it
                    }
                }
                .observeOn(Schedulers.io())
                .map {
                    LogUtils.e("auth token received")
                    // Saved again, now that the bean carries the user.
                    authRepository.saveAuthBean(it)
                    userInfoBeanGreenDao.insertOrReplace(it.user)
                    mAccountBeanGreenDao.saveAccount(AccountBean(System.currentTimeMillis(), phone))
                    // Records whether this session came from registration (true) or from login
                    // (false).
                    SharePreferenceUtils.saveBoolean(mContext, "nim_is_register", !isLogin)
                    // A missing avatar aborts the chain after auth, user and account are already
                    // saved; onException then routes to profile completion, and the IM task is
                    // skipped.
                    if (it.user.avatar == null) throw CompleteUserInfoFragmentException(it)
                    startImInfoTask()
                    true
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<Boolean>() {
                    override fun onSuccess(data: Boolean) {
                        closeTimer()
                        mRootView.setBtnEnabled(true)
                        mRootView.setVerifyState(data)
                        mRootView.hideLoading()
                    }

                     override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message,code)
                        mRootView.setBtnEnabled(true)
                        mRootView.hideLoading()
                        ToastUtils.showToast(mContext, message)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.setBtnEnabled(true)
                        mRootView.hideLoading()
                        if (throwable is CompleteUserInfoFragmentException) {
                            //完善用户信息
                            closeTimer()
                            mRootView.completeUserInfo(throwable.authBean)
                            return
                        }
                        // Any other exception is shown as a network error.
                        ToastUtils.showToast(mContext, mContext.getString(R.string.err_net_not_work))
                    }

                })

        addSubscrebe(subscription)

    }

    /**
     * Subclasses NullPointerException but carries the saved AuthBean, so that onException can pass
     * it to the view's completeUserInfo.
     */
    class CompleteUserInfoFragmentException(var authBean: AuthBean) : NullPointerException() {
        companion object {
            const val serialVersionUID = 3260184043548014045L
        }

    }


}
