/*
 * Dagger component, scoped per fragment, that uses the app component and SearchUserModule to
 * inject SearchUserActivity.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend.search

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SearchUserModule::class))
interface SearchUserComponent : InjectComponent<SearchUserActivity>
