/*
 * Searches chat records by keyword and lists one row per matching session. Each row shows the
 * matching-message count plus a user avatar and name for P2P sessions, or the group face and name
 * otherwise. The keyword comes from the "keyword" argument in onCreate, or later from
 * onEditChanged. A non-empty keyword goes to the injected presenter, while an empty one only hides
 * the results. The presenter answers through searchResult or searchError, which update listData,
 * shared with the adapter, and switch between the list and the message text. Tapping a row opens
 * SearchActionActivity for that session.
 */
package com.evratix.thinksnsplus.modules.search.allSession

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.SearchRecordBean
import com.evratix.thinksnsplus.modules.search.ISearchListener
import com.evratix.thinksnsplus.modules.search.action.SearchActionActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_search_session_list.*
import javax.inject.Inject

/**
 * @Describe 聊天记录搜索
 */
class SearchAllSessionRecordFragment : TSFragment<SearchAllSessionRecordContract.Presenter>(), SearchAllSessionRecordContract.View, ISearchListener, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Set by the Dagger injection in initView. Calling search through initData or onEditChanged
     * before that would throw for an uninitialized lateinit.
     */
    @Inject
    lateinit var mSearchPresenter: SearchAllSessionRecordPresenter
    override fun showToolbar() = false

    var adapter: CommonAdapter<SearchRecordBean>? = null

    /**
     * 当前搜索关键字
     */
    var mKeyWord = ""

    /**
     * 挂起的搜索关键字
     */
    var pendingKeyWord = ""

    /**
     * The same list instance is handed to the adapter. searchResult refills it in place, and
     * onItemClick indexes it by adapter position, so it must never be replaced.
     */
    val listData = ArrayList<SearchRecordBean>()

    override fun getKeyWord(): String = mKeyWord

    companion object {

        /**
         * @param keyword 搜索关键字
         */
        @JvmStatic
        fun newInstance(keyword: String): SearchAllSessionRecordFragment {
            val fragment = SearchAllSessionRecordFragment()
            val args = Bundle()
            args.putString("keyword", keyword)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * First search on setup. An empty keyword skips the presenter and only hides the list and
     * category header.
     */
    override fun initData() {
        super.initData()
        if (TextUtils.isEmpty(mKeyWord)) {
            hideResults()
        } else {
            mSearchPresenter.search(mKeyWord)
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Must run before mSearchPresenter is used. It passes this fragment to the presenter
        // module as the view.
        DaggerSearchAllSessionRecordComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(SearchAllSessionRecordPresenterModule(this))
                .build()
                .inject(this)
        rv_search_list.layoutManager = LinearLayoutManager(mActivity)
        adapter = object : CommonAdapter<SearchRecordBean>(mActivity, R.layout.item_search_main, listData) {
            override fun convert(holder: ViewHolder?, bean: SearchRecordBean?, position: Int) {
                if (bean != null && holder != null) {
                    // The divider line is hidden on the first row only.
                    holder.setVisible(R.id.v_line, if (position == 0) View.GONE else View.VISIBLE)
                    // Shows the matching-message count for the session; a count of 3 gives
                    // "3条相关的聊天记录".
                    holder.setText(R.id.tv_second_text, "${bean.msgIndexRecord.count}条相关的聊天记录")
                    // P2P rows use the user info, and every other session type uses the group
                    // info.
                    if (bean.msgIndexRecord.sessionType == SessionTypeEnum.P2P) {
                        ImageUtils.loadUserHead(bean.userInfoBean, holder.getView(R.id.iv_head_icon) as UserAvatarView?, false)
                        holder.setText(R.id.tv_main_text, bean.userInfoBean?.showName)
                    } else {
                        ImageUtils.loadGroupRoundImage((holder.getView<View>(R.id.iv_head_icon) as UserAvatarView).ivAvatar, bean.groupInfo?.group_face, 0, 0)
                        holder.setText(R.id.tv_main_text, bean.groupInfo?.name)
                    }
                }
            }
        }
        rv_search_list.adapter = adapter
        adapter?.setOnItemClickListener(this)
        tv_search_category.text = getString(R.string.search_chat_record)
    }

    override fun getBodyLayoutId() = R.layout.fragment_search_session_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "keyword" argument falls back to "", which makes initData hide the results
            // instead of searching.
            mKeyWord = it.getString("keyword", "")
        }
    }

    /**
     * Null is treated as empty. Each call replaces mKeyWord and then either searches again or
     * hides the results.
     */
    override fun onEditChanged(str: String?) {
        mKeyWord = (str ?: "")
        if (TextUtils.isEmpty(mKeyWord)) {
            hideResults()
        } else {
            mSearchPresenter.search(mKeyWord)
        }
    }

    /**
     * Picks the name and avatar by session type, using the same rule as the row binding. These go
     * out with the session id, session type and the current keyword.
     */
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        val bean = listData[position]
        val pair = if (bean.msgIndexRecord.sessionType == SessionTypeEnum.P2P) {
            Pair(bean.userInfoBean?.showName, bean.userInfoBean?.avatar?.url)
        } else {
            Pair(bean.groupInfo?.name, bean.groupInfo?.group_face)
        }
        SearchActionActivity.startRecordSearch(mActivity,
                bean.msgIndexRecord.sessionId,
                bean.msgIndexRecord.sessionType,
                mKeyWord,
                pair.first,
                pair.second)
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    /**
     * updateResultVisibility writes its own "not found" text into tv_msg, so the error text must
     * be set after it to stay visible.
     */
    override fun searchError(error: String) {
        updateResultVisibility(true)
        tv_msg.text = error
    }

    /**
     * Clearing and refilling keeps the adapter bound to the same list. An empty result switches to
     * the message view.
     */
    override fun searchResult(data: List<SearchRecordBean>) {
        listData.clear()
        listData.addAll(data)
        updateResultVisibility(data.isEmpty())
        adapter?.notifyDataSetChanged()
    }

    /**
     * When isEmpty is true, the list and header are hidden and the message is shown. For keyword
     * abc the message reads 没有搜索到"abc"相关内容; for an empty keyword the text is blank.
     */
    private fun updateResultVisibility(isEmpty: Boolean) {
        rv_search_list.visibility = if (isEmpty) View.GONE else View.VISIBLE
        cl_search_category.visibility = if (isEmpty) View.GONE else View.VISIBLE
        tv_msg.text = if (TextUtils.isEmpty(mKeyWord)) "" else {
            "没有搜索到\"$mKeyWord\"相关内容"
        }
        tv_msg.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Unlike updateResultVisibility, the message is shown only when the keyword is not empty, so
     * an empty keyword leaves the whole area blank.
     */
    private fun hideResults() {
        rv_search_list.visibility = View.GONE
        cl_search_category.visibility = View.GONE
        tv_msg.text = if (TextUtils.isEmpty(mKeyWord)) "" else {
            "没有搜索到\"$mKeyWord\"相关内容"
        }
        tv_msg.visibility = if (TextUtils.isEmpty(mKeyWord)) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
