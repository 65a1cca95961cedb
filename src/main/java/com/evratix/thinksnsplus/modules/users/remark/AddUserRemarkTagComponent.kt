/*
 * Fragment-scoped Dagger component that combines AddUserRemarkTagModule with AppComponent's
 * bindings to inject AddUserRemarkTagActivity.
 */
package com.evratix.thinksnsplus.modules.users.remark

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(AddUserRemarkTagModule::class)], dependencies = [(AppComponent::class)])
interface AddUserRemarkTagComponent : InjectComponent<AddUserRemarkTagActivity>
