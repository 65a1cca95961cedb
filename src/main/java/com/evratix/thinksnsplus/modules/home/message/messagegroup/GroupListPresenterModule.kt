package com.evratix.thinksnsplus.modules.home.message.messagegroup

import dagger.Module
import dagger.Provides

/** Placeholder (the friends area's). */
@Module
class GroupListPresenterModule(val view: GroupListContract.View) {
    @Provides
    fun provideView(): GroupListContract.View = view
}
