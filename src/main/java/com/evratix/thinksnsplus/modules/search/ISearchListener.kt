package com.evratix.thinksnsplus.modules.search

/**
 * PLACEHOLDER (friends branch) for the search developer's ISearchListener: a search page told of the keyword.
 */
interface ISearchListener {
    fun onEditChanged(str: String?)
}
