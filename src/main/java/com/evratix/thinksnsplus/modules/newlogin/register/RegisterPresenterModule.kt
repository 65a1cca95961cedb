/*
 * Dagger module that hands the view given at construction to injection as the
 * RegisterContract.View.
 */
package com.evratix.thinksnsplus.modules.newlogin.register

import dagger.Module
import dagger.Provides

@Module
class RegisterPresenterModule(val view: RegisterContract.View) {

    @Provides
    fun provideView(): RegisterContract.View {
        return view
    }
}
