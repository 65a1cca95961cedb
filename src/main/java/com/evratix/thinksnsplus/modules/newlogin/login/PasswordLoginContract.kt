/*
 * Splits the password login screen into a presenter that runs the login and a view that reports
 * back through button state, login result and navigation calls.
 */
package com.evratix.thinksnsplus.modules.newlogin.login

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.AuthBean

interface PasswordLoginContract {

    interface View : IBaseView<Presenter> {
        fun setBtnEnabled(enable: Boolean)
        /**
         * The error text defaults to empty, which is what a successful login passes.
         */
        fun setLoginState(success: Boolean, error: String = "")
        fun gotoRegister()
        fun gotoVCLogin()
        fun gotoForgetPwd()
        fun completeUserInfo(authBean: AuthBean)
    }

    interface Presenter : IBasePresenter {
        fun login(phone: String, password: String)
    }
}
