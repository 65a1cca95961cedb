/*
 * Dagger component, scoped per fragment, that joins the app component's bindings with the view
 * from the presenter module to inject PasswordLoginActivity.
 */
package com.evratix.thinksnsplus.modules.newlogin.login

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = [(AppComponent::class)], modules = [(PasswordLoginPresenterModule::class)])
interface PasswordLoginComponent : InjectComponent<PasswordLoginActivity>
