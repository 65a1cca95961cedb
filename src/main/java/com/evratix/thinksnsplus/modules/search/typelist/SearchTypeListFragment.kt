/*
 * Base page for one kind of search result. Subclasses supply category, search, bind and
 * onItemClick, while this class owns the list, the adapter and the subscription. Each keyword
 * passed to onEditChanged clears the list, cancels any search in flight, and runs search on the io
 * scheduler with results delivered on the main thread. showResult then switches the list, the
 * category header and the not-found message on or off.
 */
package com.evratix.thinksnsplus.modules.search.typelist

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository
import com.evratix.thinksnsplus.modules.search.ISearchListener
import com.evratix.thinksnsplus.modules.search.ISearchMatcherContentListener
import com.evratix.thinksnsplus.modules.search.action.SearchActionActivity.Companion.KEY_KEYWORD
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_search_session_list.*
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * One kind of search result (a tab of the search-all pager, or a "more" page): each keyword handed over
 * replaces the list with what matches it. In a view pager the category header is hidden.
 */
abstract class SearchTypeListFragment<T> : TSFragment<IBasePresenter>(), ISearchListener, ISearchMatcherContentListener {
    /**
     * The adapter reads this list directly, so every change must be followed by
     * notifyDataSetChanged.
     */
    val listData = ArrayList<T>()
    var keyWord = ""
    /**
     * Holds the search in flight; it is cancelled on each new keyword so results for an older
     * keyword are dropped.
     */
    private var subscription: Subscription? = null

    /**
     * Built on first use from the app component's service manager.
     */
    protected val repository: BaseDynamicRepository by lazy { BaseDynamicRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()) }

    abstract fun category(): String

    abstract fun search(keyword: String): Observable<List<T>>

    abstract fun bind(holder: ViewHolder, item: T)

    open fun onItemClick(item: T) {}

    override fun showToolbar() = false

    override fun getBodyLayoutId() = R.layout.fragment_search_session_list

    override fun getMatchKeyWord(): String = keyWord

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so the keyword is already set when initView starts the first search.
        keyWord = arguments?.getString(KEY_KEYWORD, "") ?: ""
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        rv_search_list.layoutManager = LinearLayoutManager(mActivity)
        rv_search_list.adapter = object : CommonAdapter<T>(mActivity, R.layout.item_search_main, listData) {
            override fun convert(holder: ViewHolder, item: T, position: Int) = bind(holder, item)
        }.apply {
            setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) = onItemClick(listData[position])
                override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) = false
            })
        }
        tv_search_category.text = category()
        // Runs the opening search; with an empty keyword it only shows the empty state.
        onEditChanged(keyWord)
    }

    override fun onEditChanged(str: String?) {
        keyWord = str?.trim() ?: ""
        subscription?.unsubscribe()
        // Before the view exists only the keyword is stored; initView searches it later.
        if (view == null) return
        listData.clear()
        rv_search_list.adapter?.notifyDataSetChanged()
        if (keyWord.isEmpty()) {
            showResult()
            return
        }
        // defer puts off calling search until subscription, so the repository call itself runs on
        // the io thread.
        subscription = Observable.defer { search(keyWord) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Results replace the list; on error it stays cleared, so the not-found
                    // message appears.
                    listData.clear()
                    listData.addAll(it)
                    showResult()
                }, { showResult() })
    }

    private fun showResult() {
        val empty = listData.isEmpty()
        rv_search_list.adapter?.notifyDataSetChanged()
        rv_search_list.visibility = if (empty) View.GONE else View.VISIBLE
        // The header shows only when there are results and the page is outside a view pager.
        cl_search_category.visibility = if (empty || arguments?.getBoolean(KEY_IN_VIEW_PAGER) == true) View.GONE else View.VISIBLE
        // The message shows only for a non-empty keyword with no results, so an empty box shows
        // nothing.
        tv_msg.visibility = if (empty && keyWord.isNotEmpty()) View.VISIBLE else View.GONE
        tv_msg.text = "没有搜索到\"$keyWord\"相关内容"
    }

    override fun onDestroyView() {
        subscription?.unsubscribe()
        super.onDestroyView()
    }

    companion object {
        const val KEY_IN_VIEW_PAGER = "in_view_pager"
    }
}
