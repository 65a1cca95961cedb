/*
 * Dagger component for registration: it depends on the app-wide AppComponent, takes the view from
 * RegisterPresenterModule, and injects RegisterActivity.
 */
package com.evratix.thinksnsplus.modules.newlogin.register

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = arrayOf(RegisterPresenterModule::class), dependencies = arrayOf(AppComponent::class))
interface RegisterComponent: InjectComponent<RegisterActivity>
