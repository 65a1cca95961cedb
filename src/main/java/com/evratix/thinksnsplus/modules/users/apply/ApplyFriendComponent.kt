/*
 * Fragment-scoped Dagger component that combines AppComponent bindings with the view from
 * ApplyFriendModule to inject ApplyFriendActivity.
 */
package com.evratix.thinksnsplus.modules.users.apply

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = arrayOf(ApplyFriendModule::class), dependencies = arrayOf(AppComponent::class))
interface ApplyFriendComponent : InjectComponent<ApplyFriendActivity>
