/*
 * Hosts the main search screen. The fragment is built from the launching intent's extras, or from
 * an empty Bundle when there are none, and that same fragment is supplied as the presenter's view
 * through the Dagger component.
 */
package com.evratix.thinksnsplus.modules.search.main

import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class SearchMainActivity : TSActivity<SearchMainPresenter, SearchMainFragment>() {
    override fun getFragment(): SearchMainFragment = SearchMainFragment.newInstance(intent.extras ?: Bundle())

    override fun componentInject() {
        DaggerSearchMainComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .searchMainPresenterModule(SearchMainPresenterModule(mContanierFragment as SearchMainContract.View))
                .build().inject(this)
    }
}
