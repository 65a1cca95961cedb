/*
 * Checks a phone number and requests an SMS verification code for login or registration.
 * getVerificationCode validates the number locally and disables the get-code button. It then looks
 * the number up as a user and rejects it when its registered state does not suit the flow.
 * Otherwise it asks verifyCodeRepository for a member or non-member code. Each of the three
 * subscriber callbacks re-enables the button, and success also sends the view to the code entry
 * page.
 */
package com.evratix.thinksnsplus.modules.newlogin.sendcode

import android.database.sqlite.SQLiteFullException
import com.evratix.common.utils.ActivityHandler
import com.evratix.common.utils.RegexUtils
import com.evratix.common.utils.ToastUtils
import com.evratix.rxerrorhandler.functions.RetryWithInterceptDelay
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.AccountBean
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository
import retrofit2.HttpException
import javax.inject.Inject

class SendCodePresenter @Inject
constructor(rootView: SendCodeContract.View) : AppBasePresenter<SendCodeContract.View>(rootView), SendCodeContract.Presenter {


    @Inject lateinit var verifyCodeRepository: VertifyCodeRepository
    @Inject lateinit var accountBeanGreenDao: AccountBeanGreenDaoImpl



    var registerPending: Boolean = false

    // Catches only SQLiteFullException: it shows a toast, starts a delayed app exit and returns an
    // empty list instead of throwing.
    override fun getLoggedAccountList(): MutableList<AccountBean> {
        return try {
            accountBeanGreenDao.multiDataFromCache
        } catch (e: SQLiteFullException) {
            ToastUtils.showToast(mContext, R.string.phone_ram_app_exit)
            ActivityHandler.getInstance().AppExitWithSleep()
            mutableListOf()
        }

    }

    override fun getVerificationCode(phone: String, isLogin: Boolean) {


        // An invalid number returns before the button is disabled, so no request is sent and the
        // button state is untouched; the hint goes both to the view and to a toast.
        if (!RegexUtils.isMobileExact(phone)) {
            mRootView.showMessage(mContext.getString(R.string.phone_number_toast_hint))
            ToastUtils.showToast(mContext, mContext.getString(R.string.phone_number_toast_hint))
            return
        }

        mRootView.setGetCodeBtnEnabled(false)
        mRootView.showLoading()

        addSubscrebe(userInfoRepository.getUsersByPhone(listOf(phone))
                .retryWhen(object : RetryWithInterceptDelay(3, 5) {
                    override fun extraReTryCondition(throwable: Throwable?): Boolean {
                        return throwable is HttpException && throwable.code() == 404
                    }
                })
                .onErrorReturn { if (it is HttpException && it.code() == 404) null else throw it }
                .flatMap {

                    // Login needs a registered phone, registration an unregistered one
                    if (isLogin && (it == null || it.isEmpty())) {
                        throw UnRegisterException()
                    }

                    if (!isLogin && it != null && it.isNotEmpty()) {
                        throw RegisteredException()

                    }



                    // Example: isLogin true with a null or empty lookup throws UnRegisterException
                    // above, and isLogin false with one user found throws RegisteredException.
                    // Only the matching case reaches one of these two code requests.
                    if (isLogin){
                        verifyCodeRepository.getMemberVertifyCode(phone)
                    }else{
                        verifyCodeRepository.getNonMemberVertifyCode(phone)
                    }
                }

                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.hideLoading()
                        mRootView.gotoVerifyCodePage(phone)
                        mRootView.setGetCodeBtnEnabled(true)

                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        ToastUtils.showToast(mContext, message)
                        mRootView.setGetCodeBtnEnabled(true)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)

                        // The two custom exceptions from the flatMap get fixed messages pointing
                        // to login or registration; any other throwable is reported as a network
                        // error.
                        val errorMsg = when (throwable) {
                            is RegisteredException -> "已注册该手机号，去登录"
                            is UnRegisterException -> "未注册该手机号，去注册"
                            else -> mContext.getString(R.string.err_net_not_work)

                        }

                        ToastUtils.showToast(mContext, errorMsg)
                        mRootView.setGetCodeBtnEnabled(true)

                    }

                })

        )

    }

    class RegisteredException : NullPointerException()

    class UnRegisterException : NullPointerException()

}
