/*
 * Dagger component for the login screen: it depends on the app-wide AppComponent, takes the view
 * from VCLoginPresenterModule, and injects VCLoginActivity.
 */
package com.evratix.thinksnsplus.modules.newlogin.login

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = arrayOf(VCLoginPresenterModule::class), dependencies = arrayOf(AppComponent::class))
interface VCLoginComponent : InjectComponent<VCLoginActivity>
