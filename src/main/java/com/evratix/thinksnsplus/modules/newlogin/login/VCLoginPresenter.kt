/*
 * Presenter for the login screen; it adds nothing to AppBasePresenter beyond taking the injected
 * view.
 */
package com.evratix.thinksnsplus.modules.newlogin.login

import com.evratix.thinksnsplus.base.AppBasePresenter
import javax.inject.Inject

class VCLoginPresenter @Inject constructor(rootView: VCLoginContract.View) : AppBasePresenter<VCLoginContract.View>(rootView),VCLoginContract.Presenter {
}
