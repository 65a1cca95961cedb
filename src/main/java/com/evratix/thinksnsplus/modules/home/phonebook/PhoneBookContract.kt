package com.evratix.thinksnsplus.modules.home.phonebook

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.ContactsBean

interface PhoneBookContract {
    interface View : ITSListView<ContactsBean, Presenter> {
        fun onSearchResult(data: MutableList<ContactsBean>)

        /** Shows the search results instead of the list and its letter bar, or back. */
        fun showSearchView(isShow: Boolean)

        /** The letters of the letter bar, and where in the list each one's first contact is. */
        fun updateLetterItem(letters: Array<String>, mapping: Map<String, Int>)
    }

    interface Presenter : ITSListPresenter<ContactsBean> {
        /** Looks for the keyword in the listed contacts' phones and names. */
        fun searchUser(keyword: String)
    }
}
