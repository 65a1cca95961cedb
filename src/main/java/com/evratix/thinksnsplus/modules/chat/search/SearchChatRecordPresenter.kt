/*
 * Handles search requests for SearchChatRecordFragment and sends the results back to it.
 * requestNetData picks an anchor message, and search queries BaseSearchChatRepository for one page
 * after that anchor. Each page goes to the view's onNetResponseSuccess, and each error goes to
 * onResponseError. Cache requests and local storage do nothing here.
 */
package com.evratix.thinksnsplus.modules.chat.search

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.TSNimMessage
import com.evratix.thinksnsplus.data.source.repository.BaseSearchChatRepository
import javax.inject.Inject

class SearchChatRecordPresenter @Inject constructor(view: SearchChatRecordContract.View) : AppBasePresenter<SearchChatRecordContract.View>(view), SearchChatRecordContract.Presenter {

    @Inject
    lateinit var mRepository: BaseSearchChatRepository

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {}

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        var anchorMsg: IMMessage?
        if (isLoadMore) {
            // Load-more continues from the message in the last row shown.
            anchorMsg = mRootView.listDatas.let { it[it.lastIndex].imMessage }
        } else {
            anchorMsg = mRootView.getEmptyMsgAnchor()
        }
        // With no anchor message, no search is started.
        anchorMsg?.let {
            // The keyword is lowercased before it reaches the repository.
            search(mRootView.getKeyWord().toLowerCase(), isLoadMore, it)
        }
    }

    override fun insertOrUpdateData(data: MutableList<TSNimMessage>, isLoadMore: Boolean): Boolean = true

    override fun search(keyword: String, isLoadMore: Boolean, anchor: IMMessage) {
        LogUtils.d("search message keyword: $keyword  isLoadMore: $isLoadMore")
        mRepository.searchMessageList(keyword, arrayListOf(), anchor, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe({
                    LogUtils.d("search message isLoadMore:$isLoadMore list: $it")
                    // A first page replaces the old rows rather than adding to them.
                    if (!isLoadMore) mRootView.listDatas.clear()
                    mRootView.onNetResponseSuccess(it, isLoadMore)
                }, {
                    LogUtils.e("search record key-$keyword,isLoadMore:$isLoadMore exception :")
                    it.printStackTrace()
                    mRootView.onResponseError(it, isLoadMore)
                }, {
                })
    }
}
