/*
 * Supplies the gallery View passed in at construction to Dagger.
 */
package com.evratix.thinksnsplus.modules.personal.gallery

import dagger.Module
import dagger.Provides

@Module
class PersonalGalleryPresenterModule(val view: PersonalGalleryContract.View){

    @Provides
    fun provideView(): PersonalGalleryContract.View {
        return this.view
    }


}
