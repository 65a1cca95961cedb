/*
 * Dagger component at fragment scope that builds SearchAllSessionRecordPresenterModule on top of
 * AppComponent and injects SearchAllSessionRecordFragment.
 */
package com.evratix.thinksnsplus.modules.search.allSession

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SearchAllSessionRecordPresenterModule::class))
interface SearchAllSessionRecordComponent : InjectComponent<SearchAllSessionRecordFragment>
