package com.evratix.thinksnsplus.modules.home.message.messagegroup

import com.evratix.baseproject.base.TSActivity

/**
 * The user's groups; with the fragment's KEY_IS_CREATE extra it is the "choose group" screen, whose result is
 * the tapped group.
 */
class GroupListActivity : TSActivity<GroupListPresenter, GroupListFragment>() {
    override fun componentInject() {
        // the fragment injects its own presenter
    }

    override fun getFragment(): GroupListFragment = GroupListFragment.newInstance(intent.extras)

}
