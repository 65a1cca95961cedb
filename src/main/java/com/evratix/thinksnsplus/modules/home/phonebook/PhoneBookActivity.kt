/*
 * Hosts PhoneBookFragment and, in componentInject, builds a Dagger component that gets that
 * fragment as its view and the app-wide component for shared services.
 */
package com.evratix.thinksnsplus.modules.home.phonebook

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * The phone's contacts who use the app.
 */
class PhoneBookActivity : TSActivity<PhoneBookPresenter, PhoneBookFragment>() {
    override fun componentInject() {
        // The container fragment is passed as the view, so the injected presenter talks to the
        // fragment that getFragment created.
        DaggerPhoneBookComponent.builder()
                .setPhoneBookModule(PhoneBookModule(mContanierFragment))
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build().inject(this)
    }

    override fun getFragment() = PhoneBookFragment()
}
