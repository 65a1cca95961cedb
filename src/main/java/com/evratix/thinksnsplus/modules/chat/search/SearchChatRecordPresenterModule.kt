/*
 * Gives Dagger the fragment as the SearchChatRecordContract.View that SearchChatRecordPresenter is
 * built with.
 */
package com.evratix.thinksnsplus.modules.chat.search

import dagger.Module
import dagger.Provides

@Module
class SearchChatRecordPresenterModule(val view: SearchChatRecordContract.View) {

    @Provides
    fun provideView(): SearchChatRecordContract.View = view
}
