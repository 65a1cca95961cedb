/*
 * Dagger module that supplies the view passed to its constructor as ApplyFriendContract.View.
 */
package com.evratix.thinksnsplus.modules.users.apply

import dagger.Module
import dagger.Provides

@Module
class ApplyFriendModule(val view: ApplyFriendContract.View) {
    @Provides
    fun provideView(): ApplyFriendContract.View = view
}
