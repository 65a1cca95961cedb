/*
 * Supplies the search view, passed in at construction, to Dagger for the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend.search

import dagger.Module
import dagger.Provides

@Module
class SearchUserModule(val view: SearchUserContract.View) {
    @Provides
    fun provideView(): SearchUserContract.View {
        return view
    }
}
