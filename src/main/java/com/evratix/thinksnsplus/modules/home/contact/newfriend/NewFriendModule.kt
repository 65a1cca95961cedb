/*
 * Dagger module that provides the fragment's view to the presenter constructor.
 */
package com.evratix.thinksnsplus.modules.home.contact.newfriend

import dagger.Module
import dagger.Provides

@Module
class NewFriendModule(val view:NewFriendContract.View) {

    @Provides
    public fun provideView():NewFriendContract.View{
        return view
    }
}
