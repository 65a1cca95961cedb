/*
 * Renders a profile feed item that carries a video as a single square cover image, after
 * PersonalDynamicBase does the shared binding. Any item with a non-null video is routed here,
 * whatever its image list holds. The cover source depends on whether the video has a url.
 */
package com.evratix.thinksnsplus.modules.personal.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.base.ViewHolder

class PersonalDynamicVideo(context: Context, isMine: Boolean) : PersonalDynamicBase(context, isMine) {
    override fun isForViewType(bean: DynamicDetailBean?, position: Int): Boolean {
        // Matches on the video alone, so items with both video and images still use this layout.
        return bean?.video != null
    }

    override fun convert(holder: ViewHolder?, bean: DynamicDetailBean?, lastBean: DynamicDetailBean?, position: Int, viewType: Int) {
        super.convert(holder, bean, lastBean, position, viewType)
        holder?.apply {
            bean?.let {
               loadVideoCover( holder.getView<ImageView>(R.id.siv_0),bean)
               // INVISIBLE hides the count label but keeps its layout space, so the cover's
               // position does not shift.
               setVisible(R.id.tv_image_count, View.INVISIBLE)
            }
        }
    }

    /**
     * Both branches force the view and the Glide request to a width-by-width square, using the
     * personal image container width, and center-crop into it. The default shape drawable is shown
     * while loading and on error.
     */
    private fun loadVideoCover(imageview: ImageView,  dynamic: DynamicDetailBean) {
        // 高宽
        val width = ImageUtils.getPersonalImageContainerWidth()
        var videoBean = dynamic.video
        // An empty url loads the cover from glideUrl; otherwise it loads coverlocal.
        if (TextUtils.isEmpty(videoBean.url)) {
            imageview.layoutParams.width = width
            imageview.layoutParams.height = width
            Glide.with(mContext)
                    .load(videoBean.glideUrl)
                    .override(width, width)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .error(R.drawable.shape_default_image)
                    .placeholder(R.drawable.shape_default_image)
                    .into(imageview)
        } else {
            // 本地
            imageview.layoutParams.width = width
            imageview.layoutParams.height = width
            // The signature is the current time, so every bind gets a new cache key and Glide
            // decodes the file again rather than reusing a cached result.
            Glide.with(mContext)
                    .load(videoBean.coverlocal)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .override(width, width)
                    .centerCrop()
                    .signature(ObjectKey(System.currentTimeMillis().toString()))
                    .error(R.drawable.shape_default_image)
                    .placeholder(R.drawable.shape_default_image)
                    .into(imageview)
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_personal_dynamic_list_video
    }
}
