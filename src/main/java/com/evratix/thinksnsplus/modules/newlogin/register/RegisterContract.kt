/*
 * Pairs the register view and presenter types, adding no members beyond the base interfaces.
 */
package com.evratix.thinksnsplus.modules.newlogin.register

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

interface RegisterContract {
    interface View : IBaseView<Presenter>
    interface Presenter : IBasePresenter
}
