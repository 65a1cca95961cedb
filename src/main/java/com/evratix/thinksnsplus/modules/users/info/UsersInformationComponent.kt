/*
 * Dagger component that takes shared bindings from AppComponent and the view from
 * UsersInformationModule, and injects the activity under FragmentScoped.
 */
package com.evratix.thinksnsplus.modules.users.info

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(UsersInformationModule::class))
interface UsersInformationComponent:InjectComponent<UsersInformationActivity> {

}
