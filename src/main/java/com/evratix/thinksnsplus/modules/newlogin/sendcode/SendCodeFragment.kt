/*
 * Phone-entry screen that requests an SMS verification code in either login or register mode,
 * chosen by the "bundle_is_login" argument. In onCreate it builds its Dagger component with itself
 * as the view, so the presenter exists before views are set up. initData loads stored accounts
 * from the presenter into a list backing the phone field's dropdown. initView wires throttled
 * click streams: get-code goes to the presenter, the other links open login or register
 * activities. When the presenter calls gotoVerifyCodePage, the trimmed phone is passed to
 * completeCallback, which the host must set.
 */
package com.evratix.thinksnsplus.modules.newlogin.sendcode

import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.ToastUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.AccountBean
import com.evratix.thinksnsplus.modules.login.AccountAdapter
import com.evratix.thinksnsplus.modules.newlogin.login.PasswordLoginActivity
import com.evratix.thinksnsplus.modules.newlogin.login.VCLoginActivity
import com.evratix.thinksnsplus.modules.newlogin.register.RegisterActivity
import kotlinx.android.synthetic.main.fragment_get_verification_code.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SendCodeFragment : TSFragment<SendCodeContract.Presenter>(), SendCodeContract.View, AccountAdapter.OnItemSelectListener {
    override fun setEtInputPhone(phone: String) {

    }

    @Inject
    lateinit var mSendCodePresenter: SendCodePresenter

    /**
     * Must be assigned by the host before gotoVerifyCodePage runs, or reading this lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var completeCallback: (phone: String) -> Unit

    private var isLogin = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null arguments bundle keeps login mode (true), but a bundle without the key gives
        // false from getBoolean, so that case opens register mode.
        isLogin = arguments?.getBoolean("bundle_is_login") ?: true
        DaggerSendCodeComponent //如找不到该类，请编译一下项目
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(SendCodePresenterModule(this))
                .build()
                .inject(this)
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setStatusbarGrey(): Boolean {
        return false
    }

    override fun setUseShadowView(): Boolean {
        return true
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }


    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_get_verification_code
    }

    /**
     * A null selection is ignored; otherwise the account name fills the field, the cursor moves to
     * its end, and the dropdown closes.
     */
    override fun onItemSelect(accountBean: AccountBean?) {
        accountBean?.let {
            et_register_phone.setText(accountBean.accountName)
            et_register_phone.setSelection(accountBean.accountName.length)
            et_register_phone.dismissDropDown()
        }
    }

    /**
     * The adapter holds this same list instance, so initData clears and refills it in place rather
     * than replacing it, and notifyDataSetChanged then shows the new entries.
     */
    val loggedAccounts = ArrayList<AccountBean>()
    var accountAdapter: AccountAdapter? = null

    override fun initData() {
        super.initData()
        loggedAccounts.clear()
        val loggedAccountList = mPresenter.getLoggedAccountList()
        LogUtils.i("logged account list: $loggedAccountList")
        loggedAccounts.addAll(loggedAccountList)

        // The adapter is created only once; on later initData calls the refilled list is just
        // re-announced to it.
        if (accountAdapter != null) {
            accountAdapter?.notifyDataSetChanged()
        } else {
            accountAdapter = AccountAdapter(mActivity, loggedAccounts, this)
        }

        // The dropdown is fixed at 100dp high whatever the number of accounts.
        et_register_phone.dropDownHeight = ConvertUtils.dp2px(context, 100f)
        et_register_phone.setAdapter(accountAdapter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called when the adapter data changes; the size is ignored and the same fixed 100dp height is
     * reapplied.
     */
    override fun onDataChange(size: Int) {
        et_register_phone.dropDownHeight = ConvertUtils.dp2px(context, 100f)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        LogUtils.e("isLogin: ${arguments?.getBoolean("bundle_is_login")}")
        // The dropdown spans the full window width on a transparent background.
        et_register_phone.dropDownWidth = UIUtils.getWindowWidth(mActivity)
        et_register_phone.setDropDownBackgroundResource(R.color.transparent)
        showRegisterOrLogin(isLogin)
        iv_back.apply {
            // Sets the back button's top margin to the status bar height, so it sits below the
            // status bar.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, DeviceUtils.getStatuBarHeight(this@SendCodeFragment.context), 0, 0)
            layoutParams = params
        }
        //返回
        iv_back.setOnClickListener {
            mActivity.finish()
        }

        //获取验证码
        RxView.clicks(btn_get_code).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe { mSendCodePresenter.getVerificationCode(et_register_phone.text.toString().trim(), isLogin) }
        //vc登录 直接跳转验证码登录页
        RxView.clicks(tv_go_login).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe { _ ->
            gotoVerificationLogin()
        }
        //切换手机号
        RxView.clicks(tv_select_logged_phone).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe {
            // With no stored accounts a toast is shown instead of opening an empty dropdown.
            if (loggedAccounts.isEmpty()) {
                ToastUtils.showToast(mActivity, "暂无已登录的手机号")
                return@subscribe
            }
            et_register_phone.showDropDown()
        }
        //注册
        RxView.clicks(tv_go_to_register).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe {
            gotoRegister()
        }
        //用户名密码登录
        RxView.clicks(tv_goto_pwd_login).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe { gotoPasswordLogin() }
    }


    override fun setGetCodeBtnEnabled(enable: Boolean) {
        btn_get_code.isEnabled = enable
    }

    override fun selectPhone() {

    }

    override fun gotoVerificationLogin() {
        startActivity(Intent(mActivity, VCLoginActivity::class.java))
    }

    override fun gotoPasswordLogin() {
        startActivity(Intent(mActivity, PasswordLoginActivity::class.java))
    }

    override fun gotoRegister() {
        startActivity(Intent(mActivity, RegisterActivity::class.java))
    }

    /**
     * Login mode hides the back arrow but keeps its space (INVISIBLE), and shows the login links
     * and logged-phone selector. Register mode shows the back arrow and the go-login link and
     * removes the login-only groups.
     */
    override fun showRegisterOrLogin(isLogin: Boolean) {
        if (isLogin) {
            tv_register_title.text = "登录"
            iv_back.visibility = View.INVISIBLE
            group_login_fun.visibility = View.VISIBLE
            group_logged_select.visibility = View.VISIBLE
            tv_go_login.visibility = View.GONE
        } else {
            tv_register_title.text = "注册"
            iv_back.visibility = View.VISIBLE
            tv_go_login.visibility = View.VISIBLE
            group_login_fun.visibility = View.GONE
            group_logged_select.visibility = View.GONE
        }
    }

    override fun gotoVerifyCodePage(phone: String) {
        // Hides the keyboard first. The phone parameter is not used: the field's text is read and
        // trimmed again before being handed to completeCallback.
        DeviceUtils.hideSoftKeyboard(mActivity, et_register_phone)
        completeCallback(et_register_phone.text.toString().trim())
    }


    companion object {
        /**
         * With the default null bundle the fragment opens in login mode; pass "bundle_is_login" =
         * false for register mode.
         */
        fun newInstance(bundle: Bundle? = null): SendCodeFragment {
            return SendCodeFragment().apply {
                arguments = bundle
            }
        }
    }
}
