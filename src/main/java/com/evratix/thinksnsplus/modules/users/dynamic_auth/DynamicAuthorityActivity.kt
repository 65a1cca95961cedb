/*
 * Hosts DynamicAuthorityFragment and builds its Dagger component. The fragment is handed to
 * DynamicAuthorityModule as the contract View, so the presenter talks back to it.
 */
package com.evratix.thinksnsplus.modules.users.dynamic_auth

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class DynamicAuthorityActivity : TSActivity<DynamicAuthorityPresenter, DynamicAuthorityFragment>() {

    override fun componentInject() {
        // The cast throws ClassCastException unless mContanierFragment implements
        // DynamicAuthorityContract.View.
        DaggerDynamicAuthorityComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(DynamicAuthorityModule(mContanierFragment as DynamicAuthorityContract.View))
                .build()
                .inject(this)
    }

    /**
     * The activity's intent extras become the fragment's arguments unchanged; start() puts the
     * user there under USER_KEY.
     */
    override fun getFragment(): DynamicAuthorityFragment {
        val extras = intent.extras
        return DynamicAuthorityFragment.newInstance(extras)
    }
}
