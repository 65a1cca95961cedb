/*
 * Contract for chat-record search: the view supplies the keyword and anchor message, and the
 * presenter runs paged searches from them.
 */
package com.evratix.thinksnsplus.modules.chat.search

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.TSNimMessage

interface SearchChatRecordContract {

    interface View : ITSListView<TSNimMessage, Presenter> {
        /**
         * Nullable here, while search requires a non-null anchor.
         */
        fun getEmptyMsgAnchor(): IMMessage?

        fun getKeyWord(): String
    }

    interface Presenter : ITSListPresenter<TSNimMessage> {
        fun search(keyword: String, isLoadMore: Boolean, anchor: IMMessage)
    }
}
