/*
 * Dagger component that injects UserMoreInfoActivity, taking app-wide bindings from AppComponent
 * and the contract View from UserMoreInfoModule.
 */
package com.evratix.thinksnsplus.modules.users.info.moreinfo

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [UserMoreInfoModule::class])
interface UserMoreInfoComponent : InjectComponent<UserMoreInfoActivity>
