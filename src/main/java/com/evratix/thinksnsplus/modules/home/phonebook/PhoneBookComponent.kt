/*
 * A Dagger component that injects PhoneBookActivity, taking shared bindings from AppComponent and
 * the view from PhoneBookModule.
 */
package com.evratix.thinksnsplus.modules.home.phonebook

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [PhoneBookModule::class])
interface PhoneBookComponent : InjectComponent<PhoneBookActivity>
