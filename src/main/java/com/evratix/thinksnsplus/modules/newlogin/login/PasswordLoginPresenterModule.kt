/*
 * Supplies the fragment passed in by the activity as the presenter's contract view.
 */
package com.evratix.thinksnsplus.modules.newlogin.login

import dagger.Module
import dagger.Provides

@Module
class PasswordLoginPresenterModule(val view: PasswordLoginContract.View) {

    @Provides
    fun provideView(): PasswordLoginContract.View {
        return view
    }
}
