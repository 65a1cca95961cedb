/*
 * Supplies the phone book view to Dagger for injection into dependents.
 */
package com.evratix.thinksnsplus.modules.home.phonebook

import dagger.Module
import dagger.Provides

@Module
class PhoneBookModule(val view: PhoneBookContract.View) {

    @Provides
    fun provideView(): PhoneBookContract.View = view
}
