package com.evratix.thinksnsplus.modules.search

/**
 * A search page: the host hands it each keyword typed.
 */
interface ISearchListener {
    fun onEditChanged(str: String?)
}
