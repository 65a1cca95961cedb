/*
 * Supplies the contract View, given at construction, to UserMoreInfoComponent's injections.
 */
package com.evratix.thinksnsplus.modules.users.info.moreinfo

import dagger.Module
import dagger.Provides

@Module
class UserMoreInfoModule(val view: UserMoreInfContrace.View) {
    @Provides
    fun provideView(): UserMoreInfContrace.View = view
}
