/*
 * Declares the view and presenter roles for the verification-code screen. The fragment asks the
 * presenter to resend or check a code in login or registration mode, and the presenter answers
 * through the view. setVerifyState defaults error to an empty string, so a success call needs no
 * message.
 */
package com.evratix.thinksnsplus.modules.newlogin.verifycode

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.AuthBean

interface VerifyCodeContract {



    interface View : IBaseView<Presenter> {

        fun setVerifyState(success: Boolean, error: String = "")

        fun setBtnEnabled(enable: Boolean)

        fun setReSendTvEnabled(enable: Boolean)

        fun setReSendTvText(text: String)

        fun showLayout(isLogin: Boolean)

        fun setSentText(phone: String)

        fun completeUserInfo(authBean: AuthBean)

        fun gotoPasswordLogin()

        fun gotoRegister()

    }

    interface Presenter : IBasePresenter {

        fun getVerificationCode(phone: String, isLogin: Boolean)

        fun verifyCode(phone: String, code:String, isLogin: Boolean)

    }


}
