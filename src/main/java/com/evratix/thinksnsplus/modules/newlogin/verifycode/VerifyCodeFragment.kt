/*
 * Shows the verification-code screen for one phone number in login or registration mode and
 * forwards user actions to VerifyCodePresenter. onCreate injects the presenter through the Dagger
 * component. initView then reads the phone and mode from the arguments, starts the presenter's
 * countDownTimer, fills the texts and wires throttled click streams. The presenter answers through
 * the View methods, which go home, go to profile completion, or show an error toast. The timer is
 * closed in onDestroyView.
 */
package com.evratix.thinksnsplus.modules.newlogin.verifycode

import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.ActivityHandler
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.ToastUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.AuthBean
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.newlogin.login.PasswordLoginActivity
import com.evratix.thinksnsplus.modules.newlogin.register.RegisterActivity
import com.evratix.thinksnsplus.modules.register.complete.CompleteUserInfoActivity
import kotlinx.android.synthetic.main.fragment_verify_verification_code.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VerifyCodeFragment : TSFragment<VerifyCodeContract.Presenter>(), VerifyCodeContract.View {

    @Inject lateinit var presenter: VerifyCodePresenter

    lateinit var completeCallback: ((String) -> Unit)


    var phone: String = ""

    var isLogin: Boolean = true

    var isNewUser: Boolean = false



    override fun setUseSatusbar(): Boolean = true

    override fun setStatusbarGrey(): Boolean = false

    override fun showToolbar(): Boolean = false

    override fun getBodyLayoutId(): Int = R.layout.fragment_verify_verification_code

    override fun initView(rootView: android.view.View?) {
        super.initView(rootView)

        // Null arguments keep the field defaults. A bundle without bundle_is_login gives false,
        // because Bundle.getBoolean defaults to false, unlike the field's true.
        arguments?.run {
            phone = getString("bundle_phone", "")
            isLogin = getBoolean("bundle_is_login")
            isNewUser = getBoolean("BUNDLE_IS_NEW_USER")

        }

        (iv_back.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The top margin equals the status bar height, so the back button sits below the
            // status bar.
            setMargins(0, DeviceUtils.getStatuBarHeight(context), 0, 0)
        }.let {
            iv_back.layoutParams = it
        }

        iv_back.visibility = android.view.View.VISIBLE

        // The resend action starts disabled at the same moment the timer starts.
        presenter.countDownTimer.start()
        setReSendTvEnabled(false)
        setSentText(phone)
        showLayout(isLogin)

        initListeners()
    }


    override fun setVerifyState(success: Boolean, error: String) {

        // Success leaves for Home; failure only toasts the error and keeps the user here to try
        // again.
        if (success) {

            goHome()

        } else {
            ToastUtils.showToast(mActivity, error)
        }

    }

    private fun goHome() {

        // Other activities are finished first, then Home is started and the host activity is
        // finished.
        ActivityHandler.getInstance().finishAllActivityEcepteCurrent()

        startActivity(Intent(activity, HomeActivity::class.java))

        activity!!.finish()
    }

    override fun setBtnEnabled(enable: Boolean) {
        btn_verify.isEnabled = enable
    }

    override fun setReSendTvEnabled(enable: Boolean) {
        tv_re_get_code.isEnabled = enable
    }

    override fun setReSendTvText(text: String) {
        tv_re_get_code.text = text
    }

    override fun showLayout(isLogin: Boolean) {
        // Login mode shows group_login_fun and uses the login label for title and button;
        // registration hides it and uses the submit-code label on the button.
        if (isLogin) {
            tv_register_title.text = mActivity.getString(R.string.bt_login)
            btn_verify.setText(mActivity.getString(R.string.bt_login))
            group_login_fun.visibility = android.view.View.VISIBLE
        } else {
            tv_register_title.text = mActivity.getString(R.string.regist)
            btn_verify.setText(mActivity.getString(R.string.commit_vertify_code))
            group_login_fun.visibility = android.view.View.GONE
        }
    }

    override fun setSentText(phone: String) {
        tv_sent_to_phone.text = mActivity.getString(R.string.verification_code_sended_to, phone)
    }

    private fun initListeners() {
        // Back is handled by the hosting fragment
        iv_back.setOnClickListener {
            (parentFragment as TSFragment<*>).onBackPressed()
        }


        // Each click stream lets through at most one click per second and is disposed with the
        // fragment lifecycle through bindToLifecycle, so quick repeated taps do not trigger
        // duplicate requests.
        RxView.clicks(tv_re_get_code).throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    presenter.getVerificationCode(phone, isLogin)
                }

        RxView.clicks(btn_verify).throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    // Surrounding whitespace is stripped from the typed code before it is sent.
                    presenter.verifyCode(phone, et_input_verify_code.text.toString().trim(), isLogin)
                }

        RxView.clicks(tv_goto_pwd_login).throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    gotoPasswordLogin()
                }

        RxView.clicks(tv_go_to_register).throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    gotoRegister()
                }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection here fills presenter, which initView, the click handlers and onDestroyView
        // rely on; VerifyCodePresenterModule receives this fragment as the view.
        DaggerVerifyCodeComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .verifyCodePresenterModule(VerifyCodePresenterModule(this))
                .build()
                .inject(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // The timer started in initView is closed here, so its lifetime matches this view.
        presenter.closeTimer()
    }



    override fun gotoPasswordLogin() {

        startActivity(Intent(mActivity, PasswordLoginActivity::class.java))

    }

    override fun gotoRegister() {
        startActivity(Intent(mActivity, RegisterActivity::class.java))

    }


    override fun completeUserInfo(authBean: AuthBean) {

        ActivityHandler.getInstance().finishAllActivityEcepteCurrent()

        val bundle = Bundle()
        // The AuthBean goes to CompleteUserInfoActivity under bundle_user_auth after the other
        // activities are finished; mActivity is then finished too.
        bundle.putParcelable("bundle_user_auth", authBean)


        CompleteUserInfoActivity.start(context, bundle)
        mActivity?.finish()
    }
}
