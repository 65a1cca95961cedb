/*
 * Fragment-scoped Dagger component that combines the app-wide component with the presenter module
 * to inject GroupListFragment.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [GroupListPresenterModule::class])
interface GroupListComponent : InjectComponent<GroupListFragment>
