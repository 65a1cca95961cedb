/*
 * Renders the "more" footer row of a search result section: it claims items whose itemType is
 * "more", labels the row from the item's type and passes that type to a listener when the row is
 * tapped. Rows whose type is not friend, record or group are hidden.
 */
package com.evratix.thinksnsplus.modules.search.main.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.SearchMainItemBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class SearchMainItemMore(val context: Context) : ItemViewDelegate<SearchMainItemBean> {
    /**
     * Set by the owner; called with the bean's type, which may be null, on each tap. While it is
     * null, taps do nothing.
     */
    var listener: ((String?) -> Unit)? = null
    override fun isForViewType(item: SearchMainItemBean?, position: Int): Boolean {
        return item?.itemType == "more"
    }

    override fun convert(holder: ViewHolder?, bean: SearchMainItemBean?, bean2: SearchMainItemBean?, position: Int, itemCount: Int) {
        holder?.let {
            val title: String = when (bean?.type) {
                "friend" -> context.getString(R.string.search_contact)
                "record" -> context.getString(R.string.search_chat_record)
                "group" -> context.getString(R.string.group)
                else -> ""
            }
            // The search icon, tinted with the action button color and placed at the row's start
            // edge.
            val icon = UIUtils.tintCompoundDrawables(context, R.mipmap.search_icon_search,
                ContextCompat.getColor(context, R.color.btn_action))
            holder.getTextView(R.id.tv_main_text_more).setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            // The section name is shown after a fixed prefix, so "group" gives the prefix followed
            // by the group label.
            holder.setText(R.id.tv_main_text_more, "更多$title")
            // An unknown type leaves the title empty, so a type such as "news" sets the row to
            // GONE.
            holder.itemView.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
            holder.getConvertView().setOnClickListener { listener?.invoke(bean?.type) }
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_main_more
    }
}
