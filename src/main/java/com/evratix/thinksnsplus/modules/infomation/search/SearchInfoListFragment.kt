package com.evratix.thinksnsplus.modules.infomation.search

import android.os.Bundle
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.search.typelist.SearchTypeListFragment
import com.zhy.adapter.recyclerview.base.ViewHolder
import rx.Observable

/**
 * Information articles found by keyword. The app holds no information module yet, so none is ever found.
 */
class SearchInfoListFragment : SearchTypeListFragment<Any>() {
    override fun category(): String = getString(R.string.information)

    override fun search(keyword: String): Observable<List<Any>> = Observable.just(emptyList())

    override fun bind(holder: ViewHolder, item: Any) {}

    companion object {
        fun newInstance() = SearchInfoListFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_IN_VIEW_PAGER, true) }
        }
    }
}
