/*
 * Runs a keyword search across all chat sessions on an IO thread and delivers the result list, or
 * an error text, to the view on the main thread. The view comes in through the constructor and the
 * repository through field injection, so search may only be called once injection has finished.
 */
package com.evratix.thinksnsplus.modules.search.allSession

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.SearchRecordBean
import com.evratix.thinksnsplus.data.source.repository.BaseSearchChatRepository
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class SearchAllSessionRecordPresenter @Inject constructor(val view: SearchAllSessionRecordContract.View) :
        AppBasePresenter<SearchAllSessionRecordContract.View>(view), SearchAllSessionRecordContract.Presenter {
    /**
     * Set by field injection after construction, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mSearchRepository: BaseSearchChatRepository

    override fun search(keyword: String) {
        // Wrap every message index record in a bean, then let the repository fill in the session info
        mSearchRepository.completeSessionInfo(mSearchRepository.searchAllSession(keyword)
                .map { it ->
                    val searchRecordBeanList = ArrayList<SearchRecordBean>(10)
                    // Makes one bean per record, in the order the repository returned them; an
                    // empty record list gives an empty bean list.
                    it.forEach { msgIndexRecord ->
                        searchRecordBeanList.add(SearchRecordBean(msgIndexRecord = msgIndexRecord))
                    }
                    searchRecordBeanList })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    view.searchResult(it)
                },{
                    // A throwable without a message still reaches the view, with the text "error".
                    view.searchError(it.message ?: "error")
                },{
                })
    }
}
