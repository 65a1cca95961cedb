/*
 * Renders a profile feed item that has no video and exactly two images, filling two image slots
 * and an image-count label on top of the shared binding done by PersonalDynamicBase. The adapter
 * asks isForViewType to pick this layout, then calls convert to bind it.
 */
package com.evratix.thinksnsplus.modules.personal.adapter

import android.content.Context
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.zhy.adapter.recyclerview.base.ViewHolder

class PersonalDynamicTwoImage(context: Context, isMine: Boolean) :
        PersonalDynamicBase(context, isMine) {
    override fun isForViewType(bean: DynamicDetailBean?, position: Int): Boolean {
        // A null bean yields false, because the image-count test compares null with 2.
        return bean?.video == null && bean?.images?.size == 2
    }

    override fun convert(holder: ViewHolder?, bean: DynamicDetailBean?, lastBean: DynamicDetailBean?, position: Int, viewType: Int) {
        super.convert(holder, bean, lastBean, position, viewType)
        holder?.apply {
            bean?.let {
                // The label shows the image count, which is always 2 for items this type accepts.
                setText(R.id.tv_image_count, "共${bean.images.size}张")
                val siv_0 = holder.getView<FilterImageView>(R.id.siv_0)
                // Each slot is passed its image index, 0 or 1.
                initImageView(holder, siv_0, bean, 0, 1)
                val siv_1 = holder.getView<FilterImageView>(R.id.siv_1)
                initImageView(holder,siv_1, bean, 1, 1)
            }
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_personal_dynamic_list_two_image
    }
}
