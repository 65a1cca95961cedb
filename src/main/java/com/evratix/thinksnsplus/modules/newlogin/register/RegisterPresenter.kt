/*
 * Presenter for the register screen; it adds no behaviour and only passes the injected view to
 * AppBasePresenter.
 */
package com.evratix.thinksnsplus.modules.newlogin.register

import com.evratix.thinksnsplus.base.AppBasePresenter

import javax.inject.Inject

class RegisterPresenter @Inject constructor(
        rootView: RegisterContract.View
) : AppBasePresenter<RegisterContract.View>(rootView), RegisterContract.Presenter
