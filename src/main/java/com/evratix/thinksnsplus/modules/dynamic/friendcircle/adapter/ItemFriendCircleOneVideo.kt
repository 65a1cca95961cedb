/*
 * Shows a feed item that carries a video as its cover picture in one slot and opens the video list
 * screen when tapped. After the base class's convert fills the shared parts, convert squares siv_0
 * and hands it to bindVideo. bindVideo sizes the view from the video bean, loads the cover with
 * Glide and subscribes a throttled click.
 */
package com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.shortvideo.list.VideoListActivity
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ItemFriendCircleOneVideo(mContext: Context) : ItemFriendCircleBase(mContext) {
    /**
     * Passed unchanged to VideoListActivity.start on tap; it stays empty unless a caller sets it.
     */
    var sourceTag = ""

    override fun isForViewType(item: DynamicDetailBean, position: Int): Boolean {
        // Any item with a video and a feed_from other than -1000 comes here, whatever its images,
        // since the image classes require a null video.
        return item.feed_from != -1000 && item.getVideo() != null
    }

    override fun convert(holder: ViewHolder, dynamic: DynamicDetailBean, dynamicBean: DynamicDetailBean?, position: Int, realPosition: Int) {
        super.convert(holder, dynamic, dynamicBean, position, realPosition)
        var siv0 = holder.getView<FilterImageView>(R.id.siv_0)
        siv0.shapeRadius = 0f
        siv0.shapeMode = 0
        var imageView = holder.getView<ImageView>(R.id.siv_0)
        bindVideo(imageView, dynamic, position)
    }


    /**
     * 使用视频封面为图片展示
     *
     * @param imageView 视频封面
     */
    private fun bindVideo(imageView: ImageView, dynamic: DynamicDetailBean, position: Int) {
        val videoBean  = dynamic.getVideo()
        // With an empty url, the cover comes from glideUrl with the full disk cache. The existing
        // layout params are changed in place, so the view must already have them.
        if (TextUtils.isEmpty(videoBean.url)) {
            imageView.layoutParams.width = videoBean.width
            imageView.layoutParams.height = videoBean.height
            Glide.with(mContext).load(videoBean.glideUrl).transition(DrawableTransitionOptions.withCrossFade())
                    .override(videoBean.width, videoBean.height)
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.shape_default_image)
                    .placeholder(R.drawable.shape_default_image)
                    .into(imageView)
        } else {
            var url = videoBean.url
            imageView.layoutParams.width = videoBean.width
            imageView.layoutParams.height = videoBean.height
            // A nonempty coverlocal is loaded in preference to url, and the signature built from
            // coverlocal plus created_at makes Glide's cache key change when either value changes.
            Glide.with(mContext)
                    .load(if (TextUtils.isEmpty(videoBean.coverlocal))
                        url
                    else
                        videoBean.coverlocal)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .override(videoBean.width, videoBean.height)
                    .centerCrop()
                    .signature(ObjectKey(videoBean.coverlocal + dynamic.created_at))
                    .error(R.drawable.shape_default_image)
                    .placeholder(R.drawable.shape_default_image)
                    .into(imageView)

        }
        RxView.clicks(imageView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe({
                    // Only items with a positive id open the player, as a one-item list starting
                    // at index 0; errors in the click stream are printed.
                    if (dynamic.getId()!= null && dynamic.getId()!! > 0) {
                        var list = ArrayList<DynamicDetailBean>()
                        list.add(dynamic)
                        VideoListActivity.start(mContext, list, sourceTag, 0, 0, 0, "")

                    }
                }, { throwable -> throwable.printStackTrace() })
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_friend_dynamic_one_video
    }
}
