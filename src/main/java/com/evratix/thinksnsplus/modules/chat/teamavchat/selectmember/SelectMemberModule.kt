/*
 * Dagger module that supplies the view passed to its constructor wherever
 * SelectMemberContract.View is injected.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember

import dagger.Module
import dagger.Provides

@Module
class SelectMemberModule(val view: SelectMemberContract.View) {

    @Provides
    fun provideView(): SelectMemberContract.View {
        return view
    }

}
