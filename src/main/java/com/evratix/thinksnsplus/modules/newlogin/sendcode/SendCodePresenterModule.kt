/*
 * Dagger module that supplies the given view to the presenter's injected constructor.
 */
package com.evratix.thinksnsplus.modules.newlogin.sendcode

import dagger.Provides

@dagger.Module
class SendCodePresenterModule(val view: SendCodeContract.View) {

    @Provides
    fun provideView(): SendCodeContract.View {
        return view
    }
}
