/*
 * Dagger component scoped with FragmentScoped that draws shared bindings from AppComponent and the
 * view from DynamicAuthorityModule, then injects the activity.
 */
package com.evratix.thinksnsplus.modules.users.dynamic_auth

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(DynamicAuthorityModule::class))
interface DynamicAuthorityComponent : InjectComponent<DynamicAuthorityActivity>
