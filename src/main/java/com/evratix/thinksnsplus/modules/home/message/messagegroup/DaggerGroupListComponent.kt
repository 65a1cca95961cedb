package com.evratix.thinksnsplus.modules.home.message.messagegroup

import com.evratix.common.mvp.BasePresenter_MembersInjector
import com.evratix.thinksnsplus.base.AppComponent

/** Placeholder (the friends area's): builds the group list's presenter for the module's view. */
class DaggerGroupListComponent private constructor(private val app: AppComponent, private val module: GroupListPresenterModule) : GroupListComponent {
    override fun inject(t: GroupListFragment) {
        t.mGroupListPresenter = GroupListPresenter(module.provideView()).also {
            BasePresenter_MembersInjector.injectApplication(it) { app.Application() }
            BasePresenter_MembersInjector.injectMethods(it)
        }
    }

    class Builder {
        private var app: AppComponent? = null
        private var module: GroupListPresenterModule? = null
        fun appComponent(a: AppComponent) = apply { app = a }
        fun groupListPresenterModule(m: GroupListPresenterModule) = apply { module = m }
        fun build(): GroupListComponent = DaggerGroupListComponent(app!!, module!!)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
