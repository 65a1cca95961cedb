package com.evratix.thinksnsplus.modules.home.contact.newfriend

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * The friend requests the user sent and received.
 */
class NewFriendActivity : TSActivity<NewFriendPresenter, NewFriendFragment>() {
    override fun componentInject() {
        DaggerNewFriendComponent.newBuilder()
                .setModule(NewFriendModule(mContanierFragment))
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build().inject(this)
    }

    override fun getFragment() = NewFriendFragment()
}
