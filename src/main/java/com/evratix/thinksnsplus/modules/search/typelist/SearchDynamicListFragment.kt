package com.evratix.thinksnsplus.modules.search.typelist

import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Feeds found by keyword, newest first, one page.
 */
class SearchDynamicListFragment : SearchTypeListFragment<DynamicDetailBean>() {
    override fun category(): String = getString(R.string.dynamic_circle)

    override fun search(keyword: String) = repository.getDynamicListV2("new", TSListFragment.DEFAULT_PAGE_SIZE, 0L, keyword,
            null, false, null, null, null)

    override fun bind(holder: ViewHolder, item: DynamicDetailBean) {
        holder.setText(R.id.tv_main_text, "#${item.id}")
                .setVisible(R.id.v_line, View.GONE)
                .setVisible(R.id.iv_head_icon, View.GONE)
                .setVisible(R.id.tv_second_text, View.GONE)
    }

    companion object {
        fun newInstance(keyword: String) = SearchDynamicListFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_KEYWORD, keyword)
                putBoolean(KEY_IN_VIEW_PAGER, true)
            }
        }
    }
}
