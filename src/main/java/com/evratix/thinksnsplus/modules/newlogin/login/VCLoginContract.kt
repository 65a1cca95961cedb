/*
 * Pairs the login view and presenter types, adding no members beyond the base interfaces.
 */
package com.evratix.thinksnsplus.modules.newlogin.login

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

interface VCLoginContract {
    interface View : IBaseView<VCLoginContract.Presenter>
    interface Presenter : IBasePresenter
}
