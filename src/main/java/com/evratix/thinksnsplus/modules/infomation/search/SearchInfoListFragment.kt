/*
 * Fills the generic search-type list with information results. search asks the info client of the
 * app's service manager for raw JSON objects matching the keyword. bind shows each object's title
 * through the base class's match and hides the divider, head icon and second text line.
 * newInstance sets the in-view-pager flag.
 */
package com.evratix.thinksnsplus.modules.infomation.search

import android.os.Bundle
import android.view.View
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.search.typelist.SearchTypeListFragment
import com.google.gson.JsonObject
import com.zhy.adapter.recyclerview.base.ViewHolder
import rx.Observable

/**
 * Information articles found by keyword on the server, each showing its title. The app has no information screens.
 */
class SearchInfoListFragment : SearchTypeListFragment<JsonObject>() {
    override fun category(): String = getString(R.string.information)

    override fun search(keyword: String): Observable<List<JsonObject>> =
            AppApplication.AppComponentHolder.getAppComponent().serviceManager().infoClient.searchInfo(keyword)

    override fun bind(holder: ViewHolder, item: JsonObject) {
        // An item with no "title" field passes null to match. The other three views are hidden
        // because only the title is shown.
        holder.setText(R.id.tv_main_text, match(item.get("title")?.asString))
                .setVisible(R.id.v_line, View.GONE)
                .setVisible(R.id.iv_head_icon, View.GONE)
                .setVisible(R.id.tv_second_text, View.GONE)
    }

    companion object {
        fun newInstance() = SearchInfoListFragment().apply {
            // Only the base class reads this flag; the fragment sets it because it is meant to
            // live in a view pager.
            arguments = Bundle().apply { putBoolean(KEY_IN_VIEW_PAGER, true) }
        }
    }
}
