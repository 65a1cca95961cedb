/*
 * Fragment-scoped Dagger component that takes shared bindings from AppComponent and the view from
 * SearchMainPresenterModule to inject SearchMainActivity.
 */
package com.evratix.thinksnsplus.modules.search.main

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies  = arrayOf(AppComponent::class),modules = arrayOf(SearchMainPresenterModule::class))
internal interface SearchMainComponent : InjectComponent<SearchMainActivity> {

}
