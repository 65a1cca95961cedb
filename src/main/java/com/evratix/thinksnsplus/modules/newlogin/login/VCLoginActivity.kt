/*
 * Hosts the verification-code login screen. getFragment builds a VCLoginFragment from the
 * launching intent's extras, and componentInject wires the presenter with that same fragment as
 * its view. The companion keys name the extras passed between the login steps.
 */
package com.evratix.thinksnsplus.modules.newlogin.login

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class VCLoginActivity : TSActivity<VCLoginPresenter, VCLoginFragment>() {
    companion object {
        /**
         * 手机号
         */
        const val BUNDLE_PHONE = "bundle_phone"
        /**
         * 是否登录
         */
        const val BUNDLE_IS_LOGIN = "bundle_is_login"
        /**
         * 是否是新用户
         */
        const val BUNDLE_IS_NEW_USER = "BUNDLE_IS_NEW_USER"
    }


    override fun componentInject() {
        DaggerVCLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .vcLoginPresenterModule(VCLoginPresenterModule(mContanierFragment as VCLoginContract.View))
                .build()
                .inject(this)
    }

    /**
     * Back is not passed to super: the fragment either finishes the activity or pops its own child
     * step.
     */
    override fun onBackPressed() {
        (mContanierFragment as VCLoginFragment).onBackPressed()
    }

    override fun getFragment(): VCLoginFragment {
        return VCLoginFragment.newInstance(intent.extras)
    }
}
