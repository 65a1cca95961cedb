/*
 * Dagger module that supplies this screen's view to the presenter's injected constructor.
 */
package com.evratix.thinksnsplus.modules.users.remark

import dagger.Module
import dagger.Provides

@Module
class AddUserRemarkTagModule(val view: AddUserRemarkTagContract.View) {

    @Provides
    fun provideView(): AddUserRemarkTagContract.View {
        return view
    }

}
