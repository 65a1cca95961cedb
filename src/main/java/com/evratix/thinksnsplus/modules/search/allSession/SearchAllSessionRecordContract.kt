/*
 * MVP contract for chat-record search. The presenter gets a keyword through search(). The view
 * exposes its current keyword and receives either a list of SearchRecordBean or an error message.
 */
package com.evratix.thinksnsplus.modules.search.allSession

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.SearchRecordBean

interface SearchAllSessionRecordContract {
    interface View : IBaseView<Presenter> {
        fun getKeyWord(): String
        fun searchError(error: String)
        fun searchResult(data: List<SearchRecordBean>)

    }

    interface Presenter : IBasePresenter {
        fun search(keyword: String)
    }
}
