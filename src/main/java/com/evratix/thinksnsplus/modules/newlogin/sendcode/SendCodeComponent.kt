/*
 * Fragment-scoped Dagger component that takes app-wide bindings from AppComponent and the view
 * from SendCodePresenterModule, then injects SendCodeFragment.
 */
package com.evratix.thinksnsplus.modules.newlogin.sendcode

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [SendCodePresenterModule::class])
interface SendCodeComponent : InjectComponent<SendCodeFragment>
