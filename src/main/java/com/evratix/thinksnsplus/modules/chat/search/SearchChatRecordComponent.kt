/*
 * Fragment-scoped Dagger component that injects SearchChatRecordFragment using
 * SearchChatRecordPresenterModule and the bindings exposed by AppComponent.
 */
package com.evratix.thinksnsplus.modules.chat.search

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(modules = [(SearchChatRecordPresenterModule::class)], dependencies = [(AppComponent::class)])
interface SearchChatRecordComponent : InjectComponent<SearchChatRecordFragment>
