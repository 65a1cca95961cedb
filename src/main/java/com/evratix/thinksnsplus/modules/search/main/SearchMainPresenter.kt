/*
 * Runs the main keyword search and turns the repository result into one flat list of rows for the
 * view. The result is split into sections for friends, groups and chat records, in that order, on
 * an IO thread, and the list is delivered on the main thread through a subscriber registered with
 * addSubscrebe. Every outcome the subscriber handles ends in searchResult, so on error or failure
 * the view gets an empty list instead of nothing.
 */
package com.evratix.thinksnsplus.modules.search.main

import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.SearchMainItemBean
import com.evratix.thinksnsplus.data.source.repository.BaseSearchChatRepository

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SearchMainPresenter @Inject constructor(view: SearchMainContract.View) : AppBasePresenter<SearchMainContract.View>(view),
    SearchMainContract.Presenter {

    /**
     * Field-injected after construction, so it must be set before search is called.
     */
    @Inject
    lateinit var mSearchRepository: BaseSearchChatRepository
    override fun search(word: String) {

        // Filled inside map, so the order of the three addAll calls below is the order in which
        // the sections appear.
        val data = ArrayList<SearchMainItemBean>()

        addSubscrebe(
            mSearchRepository.searchMainAction(word).map {
                data.addAll(buildSectionItems("friend",it.friend))
                data.addAll(buildSectionItems("group",it.teamList))
                data.addAll(buildSectionItems("record",it.searchRecordList))
                data
            } .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object :BaseSubscribeForV2<MutableList<SearchMainItemBean>?>(){
                        override fun onSuccess(t: MutableList<SearchMainItemBean>?) {
                            setResult(t)
                        }

                        // Errors show a generic network message and clear the results with an
                        // empty list.
                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            e?.printStackTrace()
                            mRootView.showMessage(mContext.getString(R.string.err_net_not_work))
                            mRootView.searchResult(ArrayList())
                        }


                        private fun setResult(data: MutableList<SearchMainItemBean>?) {
                            mRootView.searchResult(data ?: ArrayList())
                        }

                        // Failures reported through the subscriber base show the server message
                        // and also clear the results.
                        override fun onFailure(message: String?, code: Int) {
                            super.onFailure(message, code)
                            LogUtils.d("message: $message   code: $code")
                            mRootView.showMessage(message)
                            mRootView.searchResult(ArrayList())
                        }
                    }
                )
        )

    }

    /**
     * Builds a section: a title row, at most three entries, and a "more" row when there are three or more entries.
     */
    private fun buildSectionItems(type: String = "friend", have: List<*>?): ArrayList<SearchMainItemBean> {
        // A null or empty source list yields no rows at all, not even a title, so that section is
        // left out.
        if (have== null||have.isEmpty()){
            return ArrayList()
        }else{
            val item= ArrayList<SearchMainItemBean>()
            item.add(SearchMainItemBean(type,"title",null))
            // Example: five friends give a title row, three entry rows and a "more" row, five rows
            // in all, while two friends give only a title row and two entry rows.
            item.addAll(have.take(3).map { SearchMainItemBean(type, data = it)  })
            if (have.size>=3){
                item.add(SearchMainItemBean(type,"more",null))
            }
            return item
        }

    }



}
