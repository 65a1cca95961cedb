package com.evratix.thinksnsplus.modules.home.contact.newfriend

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [NewFriendModule::class])
interface NewFriendComponent : InjectComponent<NewFriendActivity>
