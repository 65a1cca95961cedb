/*
 * Dagger module that provides the FileBrowseContract.View passed to its constructor.
 */
package com.evratix.thinksnsplus.modules.chat.file

import dagger.Module
import dagger.Provides

@Module
class FileBrowsePresenterModule(val rootView: FileBrowseContract.View) {
    @Provides
    fun provideRootView(): FileBrowseContract.View {
        return this.rootView
    }
}
