/*
 * Reuses the group list as a search page that reloads whenever the search text changes.
 */
package com.evratix.thinksnsplus.modules.search.typelist

import com.evratix.thinksnsplus.modules.home.message.messagegroup.GroupListFragment
import com.evratix.thinksnsplus.modules.search.ISearchListener

class SearchGroupListFragment : GroupListFragment() , ISearchListener {
    var searchKeyWord: String = ""
    override fun getKeyWord(): String? {
        return searchKeyWord
    }

    override fun onEditChanged(str: String?) {
        // Null becomes empty, so getKeyWord never returns null, and the keyword is stored before
        // the reload starts.
        searchKeyWord = str ?: ""
        mPresenter.requestNetData()
    }
}
