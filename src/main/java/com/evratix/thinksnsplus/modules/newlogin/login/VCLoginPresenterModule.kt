/*
 * Supplies the fragment passed to its constructor as the login view for injection.
 */
package com.evratix.thinksnsplus.modules.newlogin.login

import dagger.Module
import dagger.Provides

@Module
class VCLoginPresenterModule(val view: VCLoginContract.View) {
    @Provides
    fun provideView(): VCLoginContract.View {
        return this.view
    }
}
