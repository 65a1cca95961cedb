/*
 * Screen that hosts UserMoreInfoFragment, built from the intent's extras so the friend put there
 * by UserMoreInfoFragment.start reaches it; componentInject passes mContanierFragment to the
 * module as the contract's View.
 */
package com.evratix.thinksnsplus.modules.users.info.moreinfo

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * More about a friend: delete, blacklist, star.
 */
class UserMoreInfoActivity : TSActivity<UserMoreInfoPresenter, UserMoreInfoFragment>() {
    override fun componentInject() {
        DaggerUserMoreInfoComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(UserMoreInfoModule(mContanierFragment))
                .build().inject(this)
    }

    override fun getFragment(): UserMoreInfoFragment = UserMoreInfoFragment.newInstance(intent.extras!!)
}
