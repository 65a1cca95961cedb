/*
 * Dagger module that supplies the view given at construction to the presenter's injected
 * constructor.
 */
package com.evratix.thinksnsplus.modules.search.main

import dagger.Provides

@dagger.Module
class SearchMainPresenterModule(val rootView: SearchMainContract.View) {
    @Provides
    fun provideView(): SearchMainContract.View {
        return rootView
    }
}
