/*
 * Dagger module that supplies the given view wherever VerifyCodeContract.View is injected.
 */
package com.evratix.thinksnsplus.modules.newlogin.verifycode

import dagger.Module
import dagger.Provides

@Module
class VerifyCodePresenterModule(val view: VerifyCodeContract.View) {

    @Provides
    fun provideView(): VerifyCodeContract.View {
        return view
    }

}
