/*
 * Renders the phone-and-password login form and serves as the contract view. Text and click
 * streams are set up once from initView. The login button is enabled only while both fields are
 * non-empty. Clicks are throttled to one per second before they call the presenter or open the
 * register, code-login or password-recovery screens. The presenter answers through setLoginState
 * or completeUserInfo. Those calls show a toast, go home, or route to profile completion after
 * closing other activities.
 */
package com.evratix.thinksnsplus.modules.newlogin.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.ActivityHandler
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.ToastUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.AuthBean
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.newlogin.register.RegisterActivity
import com.evratix.thinksnsplus.modules.password.findpassword.FindPasswordActivity
import com.evratix.thinksnsplus.modules.register.complete.CompleteUserInfoActivity

import kotlinx.android.synthetic.main.fragment_login_account_and_password.*

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.functions.Func2

/**
 * 帐号密码登录
 */
class PasswordLoginFragment : TSFragment<PasswordLoginContract.Presenter>(), PasswordLoginContract.View {

    @SuppressLint("CheckResult")
    private fun initListener() {
        // Re-evaluates on each edit of either field; for example, phone "138" with an empty
        // password yields false and disables the button.
        Observable.combineLatest(RxTextView.textChanges(et_login_phone), RxTextView.textChanges(et_login_password),
                Func2<CharSequence, CharSequence, Boolean> { phone: CharSequence?, password: CharSequence? -> !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password) })
                .subscribe { enable -> setBtnEnabled(enable) }

        // throttleFirst ignores repeat taps within one second, so a double tap starts only one
        // login; both inputs are trimmed before sending.
        RxView.clicks(btn_login).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
                .subscribe { mPresenter.login(et_login_phone.text.toString().trim(), et_login_password.text.toString().trim()) }

        RxView.clicks(tv_go_to_register).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
                .subscribe { gotoRegister() }

        RxView.clicks(tv_goto_code_login).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
                .subscribe { gotoVCLogin() }
        RxView.clicks(tv_forget_password).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
                .subscribe { gotoForgetPwd() }

    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_login_account_and_password
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        initListener()
    }

    override fun completeUserInfo(authBean: AuthBean) {
        DeviceUtils.hideSoftKeyboard(context, et_login_password)
        gotoCompleteUserInfo(authBean)
    }

    /**
     * Passes the auth bean under the key "bundle_user_auth", which the completion screen must
     * read, then finishes the host activity so login is not left underneath.
     */
    private fun gotoCompleteUserInfo(bean: AuthBean) {
        ActivityHandler.getInstance().finishAllActivityEcepteCurrent()
        val data = Bundle()
        data.putParcelable("bundle_user_auth", bean)
        CompleteUserInfoActivity.start(context, data)
        mActivity?.finish()
    }

    private fun goHome() {
        ActivityHandler.getInstance().finishAllActivityEcepteCurrent()
        startActivity(Intent(activity, HomeActivity::class.java))
        // The non-null assertion throws if the fragment is no longer attached when the result
        // arrives.
        activity!!.finish()
    }

    override fun setBtnEnabled(enable: Boolean) {
        btn_login.isEnabled = enable
    }


    /**
     * Success hides the keyboard and opens home; failure shows the given error as a toast.
     */
    override fun setLoginState(success: Boolean, error: String) {
        if (success) {
            DeviceUtils.hideSoftKeyboard(context, et_login_password)
            goHome()
        } else {
            ToastUtils.showToast(mActivity, error)
        }
    }

    override fun gotoRegister() {
        startActivity(Intent(mActivity, RegisterActivity::class.java))
    }

    override fun gotoVCLogin() {
        startActivity(Intent(mActivity, VCLoginActivity::class.java))
    }

    override fun gotoForgetPwd() {
        startActivity(Intent(mActivity, FindPasswordActivity::class.java))
    }

    /**
     * Loading is shown as an animation on the login button itself rather than a separate dialog.
     */
    override fun showLoading() {
        btn_login.handleAnimation(true)
    }

    override fun hideLoading() {
        super.hideLoading()
        btn_login.handleAnimation(false)
    }

    override fun setStatusbarGrey(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The bundle defaults to null, so the activity's call leaves the fragment without
         * arguments.
         */
        fun newInstance(bundle: Bundle? = null): PasswordLoginFragment {
            val fragment = PasswordLoginFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
