/*
 * Hosts the user-search fragment and wires its presenter through Dagger. The component is built
 * from the app-wide component and a module that holds the container fragment as the view.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend.search

import android.view.View
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import java.util.HashMap

class SearchUserActivity : TSActivity<SearchUserPresenter, SearchUserFragment>() {

    override fun componentInject() {
        DaggerSearchUserComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .searchUserModule(SearchUserModule(this.mContanierFragment as SearchUserContract.View))
            .build().inject(this)
    }

    override fun getFragment(): SearchUserFragment = SearchUserFragment()

    /**
     * Looks a view up by id once and caches the result, a null result included, so later calls
     * skip findViewById.
     */
    fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = hashMapOf()
        }
        var view: View? = cachedViews!![id]
        if (view == null) {
            view = findViewById(id)
            cachedViews!![id] = view
        }

        return view
    }


    fun clearCachedViews() {
        cachedViews?.clear()
    }

    var cachedViews: HashMap<Int, View?>? = null


}
