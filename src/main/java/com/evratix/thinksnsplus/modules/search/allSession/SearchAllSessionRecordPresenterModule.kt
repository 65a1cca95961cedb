/*
 * Dagger module that hands the view passed at construction to anything needing
 * SearchAllSessionRecordContract.View.
 */
package com.evratix.thinksnsplus.modules.search.allSession

import dagger.Module
import dagger.Provides

@Module
class SearchAllSessionRecordPresenterModule(val view: SearchAllSessionRecordContract.View) {
    @Provides
    fun provideView(): SearchAllSessionRecordContract.View {
        return this.view
    }
}
