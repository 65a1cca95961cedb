/*
 * Opens the search-all screen, whose body is a SearchAllViewPagerContainerFragment;
 * componentInject does nothing, so no presenter is wired.
 */
package com.evratix.thinksnsplus.modules.search.action

import android.app.Activity
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppBasePresenter

/**
 * Search everything: feeds, information, users and groups, one tab each.
 */
class SearchAllActivity : TSActivity<AppBasePresenter<*>, SearchAllViewPagerContainerFragment>() {
    override fun getFragment() = SearchAllViewPagerContainerFragment()

    override fun componentInject() {}

    companion object {
        /**
         * Passes no extras, and the fragment is built without arguments.
         */
        fun start(activity: Activity) = activity.startActivity(Intent(activity, SearchAllActivity::class.java))
    }
}
