/*
 * Feed search results. search asks the repository for one page of the newest feeds matching the
 * keyword. bind shows each author's avatar and name with the feed text highlighted. A tap opens
 * DetailActivity with the feed as an extra.
 */
package com.evratix.thinksnsplus.modules.search.typelist

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailFragment
import com.evratix.thinksnsplus.modules.dynamic.detail_new.DetailActivity
import com.evratix.thinksnsplus.modules.search.action.SearchActionActivity.Companion.KEY_KEYWORD
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Feeds found by keyword, newest first, one page: each shows its author and text; a tap opens its detail.
 */
class SearchDynamicListFragment : SearchTypeListFragment<DynamicDetailBean>() {
    override fun category(): String = getString(R.string.dynamic_circle)

    /**
     * The page size is TSListFragment.DEFAULT_PAGE_SIZE starting from 0L, so only the first page
     * is fetched for each keyword.
     */
    override fun search(keyword: String) = repository.getDynamicListV2("new", TSListFragment.DEFAULT_PAGE_SIZE, 0L, keyword,
            null, false, null, null, null)

    override fun bind(holder: ViewHolder, item: DynamicDetailBean) {
        ImageUtils.loadUserHead(item.userInfoBean, holder.getView<UserAvatarView>(R.id.iv_head_icon), false)
        // A missing author gives a null name rather than an exception.
        holder.setText(R.id.tv_main_text, item.userInfoBean?.showName)
                .setText(R.id.tv_second_text, match(item.feed_content))
                .setVisible(R.id.v_line, View.GONE)
    }

    override fun onItemClick(item: DynamicDetailBean) =
            startActivity(Intent(mActivity, DetailActivity::class.java).putExtra(DynamicDetailFragment.BUNDLE_DYNAMIC, item))

    companion object {
        // Always flags itself as in a view pager, so the category header stays hidden whoever
        // creates it.
        fun newInstance(keyword: String) = SearchDynamicListFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_KEYWORD, keyword)
                putBoolean(KEY_IN_VIEW_PAGER, true)
            }
        }
    }
}
