/*
 * Renders the header row of a search result section: it claims items whose itemType is "title" and
 * shows the name of the friend, record or group section. Types map to the same labels as in the
 * "more" row, so a section's header and footer agree.
 */
package com.evratix.thinksnsplus.modules.search.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.SearchMainItemBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class SearchMainItemTitle(val context: Context) : ItemViewDelegate<SearchMainItemBean> {

    override fun isForViewType(item: SearchMainItemBean?, position: Int): Boolean {
        return item?.itemType == "title"
    }

    override fun convert(holder: ViewHolder?, bean: SearchMainItemBean?, bean2: SearchMainItemBean?, position: Int, itemCount: Int) {

        holder?.let {
            val title: String = when (bean?.type) {
                "friend" -> context.getString(R.string.search_contact)
                "record" -> context.getString(R.string.search_chat_record)
                "group" -> context.getString(R.string.group)
                else -> ""
            }
            holder.setText(R.id.tv_main_text_title, title)
            // Any other type leaves the title empty, and GONE keeps the hidden header from taking
            // space.
            holder.itemView.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_main_title
    }
}
