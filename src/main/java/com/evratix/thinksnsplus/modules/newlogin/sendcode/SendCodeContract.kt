/*
 * Contract between the send-code screen and its presenter: the presenter requests codes and
 * supplies stored accounts, and the view toggles the code button, switches login or register
 * layout, and navigates to other login screens or the code-entry step.
 */
package com.evratix.thinksnsplus.modules.newlogin.sendcode

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.AccountBean

interface SendCodeContract {
    interface View : IBaseView<Presenter> {
        fun setGetCodeBtnEnabled(enable: Boolean)
        fun gotoVerificationLogin()
        fun gotoRegister()
        fun gotoPasswordLogin()
        fun gotoVerifyCodePage(phone: String)
        fun selectPhone()
        fun showRegisterOrLogin(isLogin: Boolean)
        fun setEtInputPhone(phone: String)
    }

    interface Presenter : IBasePresenter {
        fun getVerificationCode(phone: String, isLogin: Boolean)
        fun getLoggedAccountList(): List<AccountBean>
    }
}
