/*
 * Searches the message history of one chat session for a typed keyword and lists the matches, with
 * the first page topped by a header row. onCreate reads the chat id, session type, keyword,
 * display name and avatar from the arguments, and initView injects the presenter. Each text change
 * through onEditChanged either clears the results or starts a refresh. The presenter then pages
 * through results from an anchor message and returns them via onNetResponseSuccess. Tapping a
 * match opens ChatActivity at that message.
 */
package com.evratix.thinksnsplus.modules.chat.search

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.TSNimMessage
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity
import com.evratix.thinksnsplus.modules.search.ISearchListener
import com.evratix.thinksnsplus.modules.search.ISearchMatcherContentListener
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject

class SearchChatRecordFragment : TSListFragment<SearchChatRecordContract.Presenter, TSNimMessage>(),
        SearchChatRecordContract.View, ISearchListener, MultiItemTypeAdapter.OnItemClickListener,
        ISearchMatcherContentListener {
    @Inject
    lateinit var mChatRecordPresenter: SearchChatRecordPresenter

    /**
     * Current search text, returned by both getKeyWord and getMatchKeyWord; it also feeds the
     * empty-view message.
     */
    var mKeyWord: String = ""
    var mSearchDisplayName = ""
    var mSearchFaceUrl = ""
    var mChatId: String = ""
    /**
     * Anchor for the first page of a search, rebuilt by resetResults as an empty message for this
     * session.
     */
    var mAnchorMessage: IMMessage? = null
    var mChatType: SessionTypeEnum = SessionTypeEnum.P2P

    override fun getItemDecorationSpacing(): Float = 0.toFloat()

    override fun setUseStatusView(): Boolean = false

    override fun setUseCenterLoading(): Boolean = false

    override fun getKeyWord(): String = mKeyWord

    override fun getEmptyMsgAnchor(): IMMessage? = mAnchorMessage

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean = false

    /**
     * Starting with resetResults gives an empty list and a fresh anchor before any search runs.
     */
    override fun initData() {
        super.initData()
        resetResults()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // The Dagger graph for this screen is built here, so the presenter is available only after
        // initView.
        DaggerSearchChatRecordComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .searchChatRecordPresenterModule(SearchChatRecordPresenterModule(this))
                .build().inject(this)
    }

    override fun isRefreshEnable(): Boolean = false

    override fun isNeedRefreshAnimation(): Boolean = false

    override fun getAdapter(): RecyclerView.Adapter<*> {
        val adapter = SearchChatRecordAdapter(
                mActivity,
                mListDatas,
                this
        )
        adapter.setOnItemClickListener(this)
        // One-to-one chats use the private-chat placeholder image; every other session type uses
        // the group placeholder.
        adapter.placeholderResId = if (mChatType == SessionTypeEnum.P2P) R.mipmap.pic_default_secret else R.mipmap.ico_group_default
        return adapter
    }

    override fun setEmptView(): Int = 0


    override fun setEmptyViewVisiable(visiable: Boolean) {
        super.setEmptyViewVisiable(visiable)
        mEmptyView?.setErrorMessage(setEmptViewErrorMsg())
    }

    override fun setEmptViewErrorMsg(): String {
        LogUtils.d("setEmptViewErrorMsg  keyword: $mKeyWord")
        // An empty keyword gives an empty message; a keyword such as abc gives a not-found message
        // that quotes "abc".
        return if (TextUtils.isEmpty(mKeyWord)) "" else "没有搜索到" + "\"" + mKeyWord + "\"" + "相关内容"
    }

    override fun getMatchKeyWord(): String = mKeyWord

    override fun showToolbar(): Boolean = false

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Rows without an imMessage, such as the header row, do nothing when tapped.
        mListDatas[position].imMessage?.let { ChatActivity.start(mActivity, it.sessionId, it.sessionType, it) }
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onEditChanged(str: String?) {
        mKeyWord = str ?: ""
        // Clearing the search box resets the list instead of searching for an empty string.
        if (TextUtils.isEmpty(str)) {
            resetResults()
        } else
            onRefresh(mRefreshlayout)
    }

    override fun onNetResponseSuccess(data: MutableList<TSNimMessage>, isLoadMore: Boolean) {
        // The header row is added only to a non-empty first page when a display name was passed;
        // three matches become four rows, with the header at index 0.
        if (!isLoadMore && !data.isEmpty() && !TextUtils.isEmpty(mSearchDisplayName)) {
            data.add(0, TSNimMessage(null, null, true, mSearchFaceUrl, mSearchDisplayName))
        }
        super.onNetResponseSuccess(data, isLoadMore)
    }

    private fun resetResults() {
        mAnchorMessage = MessageBuilder.createEmptyMessage(mChatId, mChatType, 0)
        mListDatas.clear()
        // Passing an empty first page lets the base list refresh its view and empty state; no
        // header is added because the data is empty.
        onNetResponseSuccess(arrayListOf(), false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mSearchDisplayName = it.getString("extra_chat_search_display_name", "")
            mSearchFaceUrl = it.getString("extra_chat_search_face_url", "")
        }
        // parseIntent reads the same arguments again, for the chat id, session type and starting
        // keyword.
        parseIntent()
    }

    private fun parseIntent() {
        arguments?.let {
            mChatId = it.getString("extra_chat_id", "")
            mChatType = it.getSerializable("extra_chat_type") as SessionTypeEnum
            mKeyWord = it.getString("keyword", "") ?: ""
        }
    }

    companion object {

        fun newInstance(bundle: Bundle): SearchChatRecordFragment = SearchChatRecordFragment().apply { arguments = bundle }
    }
}
