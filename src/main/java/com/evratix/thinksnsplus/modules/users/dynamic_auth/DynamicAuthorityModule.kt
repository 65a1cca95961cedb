/*
 * Supplies the fragment to Dagger as the contract View.
 */
package com.evratix.thinksnsplus.modules.users.dynamic_auth

import dagger.Module
import dagger.Provides

@Module
class DynamicAuthorityModule(val view: DynamicAuthorityContract.View) {
    @Provides
    fun provideView() = view
}
