/*
 * Gives Dagger the personal page view so the presenter's injected constructor can receive it.
 */
package com.evratix.thinksnsplus.modules.personal

import dagger.Module
import dagger.Provides

@Module
class PersonalHomePagePresenterModule(val view: PersonalHomePageContract.View){

    @Provides
    fun provideView(): PersonalHomePageContract.View = view

}
