/*
 * Lays out the two or more pictures of a video-free feed item in slots siv_0 to siv_8. convert
 * binds each shown picture to a slot through the base bindImage and hides the unused slots. It
 * then shows lines two and three and the count overlay according to the image count.
 */
package com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter

import android.content.Context
import android.view.View

import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.zhy.adapter.recyclerview.base.ViewHolder

class ItemFriendCircleTwoMoreImage(mContext: Context) : ItemFriendCircleBase(mContext) {

    override fun isForViewType(item: DynamicDetailBean, position: Int): Boolean {
        return (item.feed_from != -1000
                && item.getImages() != null
                && item.getImages().size >= 2
                && item.getVideo() == null)
    }

    override fun convert(holder: ViewHolder, dynamic: DynamicDetailBean, dynamicBean: DynamicDetailBean?, position: Int, realPosition: Int) {
        super.convert(holder, dynamic, dynamicBean, position, realPosition)
        //init images
        // At most 9 pictures are shown (siv_0 to siv_8); the count overlay tells of more.
        for (i in 0 until minOf(dynamic.getImages().size, 9)) {
            var realPositon = i
            // With exactly four pictures, the third and fourth skip slot 2 and land in slots 3 and
            // 4.
            if (dynamic.images.size == 4 && i > 1) {
                realPositon++
            }
            var imageView = holder.getView<FilterImageView>(UIUtils.getResourceByName("siv_" + realPositon, "id", mContext))
            bindImage(holder, imageView, dynamic, i, 1)
        }
        // hidden others
        for (i in dynamic.images.size..8) {
            var realPositon = i
            // Four pictures leave slot 2 empty, so index 4 hides slot 2 while slots 5 to 8 are
            // hidden as usual and slot 4 stays in use. With nine or more pictures this range is
            // empty.
            if (dynamic.images.size == 4 && i == dynamic.images.size) {
                realPositon = 2
            }
            var imageView = holder.getView<View>(UIUtils.getResourceByName("siv_" + realPositon, "id", mContext))
            imageView.visibility = View.GONE
        }
        holder.setVisible(R.id.ll_image_line_3, if (dynamic.images.size > 6) View.VISIBLE else View.GONE)
        holder.setVisible(R.id.ll_image_line_2, if (dynamic.images.size > 3) View.VISIBLE else View.GONE)
        // The count overlay appears only when there are more than nine pictures.
        holder.setVisible(R.id.tv_numshadow, if (dynamic.images.size <= 9) View.GONE else View.VISIBLE)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_friend_dynamic_two_more_image
    }

}
