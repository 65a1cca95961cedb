/*
 * Hosts the password login fragment and builds its Dagger graph, taking shared dependencies from
 * the app-wide component.
 */
package com.evratix.thinksnsplus.modules.newlogin.login

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class PasswordLoginActivity : TSActivity<PasswordLoginPresenter, PasswordLoginFragment>() {
    override fun componentInject() {
        DaggerPasswordLoginComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .passwordLoginPresenterModule(PasswordLoginPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    override fun getFragment(): PasswordLoginFragment {
        return PasswordLoginFragment.newInstance()
    }
}
