/*
 * Runs the search entry screen: typed text is debounced, trimmed into keyWord and passed to the
 * presenter, whose results come back through searchResult and refill the list behind a multi-type
 * RecyclerView adapter. While the field is empty, the category action group replaces the list,
 * unless the fragment runs as an inline page. onCreate reads the inline flag from arguments before
 * initView uses it. Row clicks open chat screens or narrower search screens and pass the current
 * keyWord along.
 */
package com.evratix.thinksnsplus.modules.search.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.SearchMainItemBean
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity
import com.evratix.thinksnsplus.modules.search.ISearchMatcherContentListener
import com.evratix.thinksnsplus.modules.search.action.SearchActionActivity
import com.evratix.thinksnsplus.modules.search.action.SearchAllActivity
import com.evratix.thinksnsplus.modules.search.main.adapter.SearchMainItem
import com.evratix.thinksnsplus.modules.search.main.adapter.SearchMainItemMore
import com.evratix.thinksnsplus.modules.search.main.adapter.SearchMainItemTitle
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import kotlinx.android.synthetic.main.fragment_search_main.*
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * @Describe 搜索 - 入口
 */

class SearchMainFragment : TSFragment<SearchMainContract.Presenter>(), SearchMainContract.View, ISearchMatcherContentListener {


    var itemAdapter: MultiItemTypeAdapter<SearchMainItemBean>? = null
    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll;
     * assigning a new list would leave the adapter showing old rows.
     */
    val searchResults = arrayListOf<SearchMainItemBean>()
    var keyWord = ""
    /**
     * onCreate overwrites this from the arguments, and it becomes false when there are no
     * arguments or no key.
     */
    var isInlinePage: Boolean = true

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Relies on onCreate having already set isInlinePage from the arguments.
        group_action.visibility = if (isInlinePage) View.GONE else View.VISIBLE
        rv_search_main.layoutManager = LinearLayoutManager(mActivity)
        // The adapter is attached before the text-change subscription is bound, so the first
        // debounced event has an adapter to notify.
        setupAdapter()
        bindActions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isInlinePage = arguments?.getBoolean(INLINE_PAGE_KEY, false) ?: false
    }

    /**
     * An empty result list shows the default no_data text and hides the list; otherwise the list
     * is shown and redrawn.
     */
    override fun searchResult(data: List<SearchMainItemBean>) {

        searchResults.clear()
        searchResults.addAll(data)
        if (searchResults.isEmpty()) {
            showEmptyResult(true)
        } else {
            showEmptyResult(false)
        }
        itemAdapter?.notifyDataSetChanged()
    }

    /**
     * SearchMainItem is given this fragment as its listener, so rows can read the trimmed keyword
     * from the last debounced input.
     */
    override fun getMatchKeyWord(): String? {
        return keyWord
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_search_main
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showToolbar(): Boolean {
        return false
    }


    /**
     * show is true when the keyword is empty. The empty-result text is always hidden here, so an
     * old no-data message disappears as soon as the input changes.
     */
    private fun applyViewState(show: Boolean) {
        group_action.visibility = if (show && !isInlinePage) View.VISIBLE else View.GONE
        rv_search_main.visibility = if (show) View.GONE else View.VISIBLE
        tv_empty_search_result.visibility = View.GONE
    }

    /**
     * The label text is replaced even when show is false; it simply stays hidden.
     */
    fun showEmptyResult(show: Boolean, error: String = getString(R.string.no_data)) {
        tv_empty_search_result.visibility = if (show) View.VISIBLE else View.GONE
        rv_search_main.visibility = if (show) View.GONE else View.VISIBLE
        tv_empty_search_result.text = error
    }

    private fun bindActions() {
        tv_cancel.setOnClickListener { mActivity.finish() }

        // throttleFirst ignores further taps for one second after a tap, and bindToLifecycle ends
        // each subscription with the fragment's lifecycle.
        RxView.clicks(tv_search_main_friend_circle_action)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    SearchActionActivity.startSearch(mActivity, "bundle_type_feed") }

        RxView.clicks(tv_search_main_info_action)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    SearchActionActivity.startSearch(mActivity, "bundle_type_info") }

        RxView.clicks(tv_search_main_chat_action)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle()).subscribe {
                    // The screen is opened again with the inline flag set, so the new instance
                    // hides its action group.
                    launchSearchMain(mActivity)
                }

        RxView.clicks(tv_search_main_all_action)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    SearchAllActivity.start(mActivity) }

        // Debounce emits off the main thread, so observeOn switches back before views are touched.
        // Typing "a" then "b" within 400 ms gives a single search for "ab".
        RxTextView.textChanges(fragment_info_search_edittext)
                .compose(bindToLifecycle())
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    keyWord = it.toString().trim()
                    applyViewState(TextUtils.isEmpty(keyWord))
                    // Old rows are cleared before the presenter is called, so results from the
                    // previous keyword do not stay visible while the new search runs.
                    if (!TextUtils.isEmpty(keyWord)) {
                        DeviceUtils.hideSoftKeyboard(mActivity, fragment_info_search_edittext)
                        searchResults.clear()
                        itemAdapter?.notifyDataSetChanged()
                        mPresenter.search(keyWord)
                    }
                }
    }

    private fun setupAdapter() {
        itemAdapter = MultiItemTypeAdapter(mActivity, searchResults)
        itemAdapter?.addItemViewDelegate(SearchMainItemTitle(mActivity))
        SearchMainItem(mActivity, this).apply {
            userClickListener = {
                it?.let {
                    ChatActivity.start(mActivity, it.user_id.toString(), SessionTypeEnum.P2P)
                }
            }
            teamClickListener = {
                it?.let {
                    ChatActivity.start(mActivity, it.id, SessionTypeEnum.Team)
                }
            }
            recordClickListener = {
                it?.let {
                    // A single matching message opens the chat at that message. Several matches
                    // open a record search for the session instead. Its title and avatar come from
                    // the user info for P2P sessions and from the group info otherwise, and either
                    // may be null.
                    if (it.msgIndexRecord.count == 1) {
                        ChatActivity.start(mActivity, it.msgIndexRecord.sessionId, it.msgIndexRecord.sessionType, it.msgIndexRecord.message)
                    } else {
                        val pair = when (it.msgIndexRecord.sessionType) {
                            SessionTypeEnum.P2P -> Pair(it.userInfoBean?.showName, it.userInfoBean?.avatar?.url)
                            else -> Pair(it.groupInfo?.name, it.groupInfo?.group_face)
                        }
                        SearchActionActivity.startRecordSearch(mActivity,
                                it.msgIndexRecord.sessionId,
                                it.msgIndexRecord.sessionType,
                                keyWord,
                                pair.first,
                                pair.second)
                    }
                }
            }
        }.let { itemAdapter?.addItemViewDelegate(it) }
        itemAdapter?.addItemViewDelegate(SearchMainItemMore(mActivity).apply {
            // "friend" and "group" choose a result type, and "record" uses startMoreSearch's
            // default. Any other string does nothing.
            listener = {
                when (it) {
                    "friend" -> SearchActionActivity.startMoreSearch(mActivity, keyWord, "bundle_type_friend")
                    "group" -> SearchActionActivity.startMoreSearch(mActivity, keyWord, "bundle_type_group")
                    "record" -> SearchActionActivity.startMoreSearch(mActivity, keyWord)
                }
            }

        })

        rv_search_main.adapter = itemAdapter
    }

    companion object {
        /**
         * The same key is used by the newInstance arguments and by the intent extra set in
         * launchSearchMain.
         */
        const val INLINE_PAGE_KEY = "bundle_inline_page"
        @JvmStatic
        fun newInstance(bundle: Bundle) = SearchMainFragment().apply { arguments = bundle }
        fun launchSearchMain(context: Context) {
            context.startActivity(Intent(context, SearchMainActivity::class.java).apply {
                putExtra(INLINE_PAGE_KEY, true)
            })
        }
    }
}
