/*
 * Supplies the view given at construction, which DaggerGroupListComponent passes to the new
 * GroupListPresenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup

import dagger.Module
import dagger.Provides

@Module
class GroupListPresenterModule(val view: GroupListContract.View) {
    @Provides
    fun provideGroupListContractView(): GroupListContract.View = view
}
