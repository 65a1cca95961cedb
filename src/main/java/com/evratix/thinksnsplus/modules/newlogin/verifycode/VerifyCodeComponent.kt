/*
 * Fragment-scoped Dagger component that injects VerifyCodeFragment, taking app-wide bindings from
 * AppComponent and the view from VerifyCodePresenterModule.
 */
package com.evratix.thinksnsplus.modules.newlogin.verifycode

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [(VerifyCodePresenterModule::class)])
interface VerifyCodeComponent : InjectComponent<VerifyCodeFragment>
