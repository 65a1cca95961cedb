/*
 * Dagger module that returns the view it was built with whenever the contract view is requested.
 */
package com.evratix.thinksnsplus.modules.users.info

import dagger.Module
import dagger.Provides

@Module
class UsersInformationModule (val mView: UsersInformationContract.View){

    @Provides
    fun provideView(): UsersInformationContract.View {
        return mView
    }

}
