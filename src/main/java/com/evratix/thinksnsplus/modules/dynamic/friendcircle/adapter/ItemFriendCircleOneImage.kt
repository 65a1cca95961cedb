/*
 * Shows a feed item holding exactly one picture and no video as a single sized image. convert lets
 * the base class fill the shared parts, squares slot siv_0 and calls bindImage. bindImage chooses
 * the view size, starts the Glide load and wires a throttled tap that reports the picture to
 * imageClickListener.
 */
package com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.common.utils.DrawableProvider
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

import rx.functions.Action1

class ItemFriendCircleOneImage(mContext: Context) : ItemFriendCircleBase(mContext) {

    /**
     * Items with a video go to the video class and items with two or more images go to the
     * multi-image class, so this class takes the video-free, one-image case whose feed_from is not
     * -1000.
     */
    override fun isForViewType(item: DynamicDetailBean, position: Int): Boolean {
        return item.feed_from != -1000
            && item.getImages() != null
            && item.getImages().size == 1
            && item.getVideo() == null
    }

    override fun convert(holder: ViewHolder, dynamic: DynamicDetailBean, dynamicBean: DynamicDetailBean?, position: Int, realPosition: Int) {
        super.convert(holder, dynamic, dynamicBean, position, realPosition)
        var siv0 = holder.getView<FilterImageView>(R.id.siv_0)
        siv0.shapeRadius = 0f
        siv0.shapeMode = 0
        var imageView = holder.getView<View>(R.id.siv_0)
        bindImage(holder, imageView as FilterImageView, dynamic, 0, 1)
    }

    override fun bindImage(holder: ViewHolder?, sivImage: FilterImageView, dynamic: DynamicDetailBean, position: Int, imagesCount: Int) {
        var imagesBean: DynamicDetailBean.ImagesBean = dynamic.images[0]
        // With an empty imgUrl, the bean's precomputed imageViewWidth and imageViewHeight size the
        // view and glideUrl is loaded; when isDetail is true, nothing is bound in this branch.
        if (TextUtils.isEmpty(imagesBean.imgUrl)) {
            if (!dynamic.isDetail) {
                var w1 = imagesBean.imageViewWidth
                var h1 = imagesBean.imageViewHeight
                sivImage.setIshowGifTag(ImageUtils.imageIsGif(imagesBean.imgMimeType))
                sivImage.showLongImageTag(imagesBean.hasLongImage())
                sivImage.layoutParams = LinearLayout.LayoutParams(w1, h1)
                Glide.with(mContext).load(imagesBean.glideUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .override(w1, h1)
                        .error(R.drawable.shape_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.shape_default_image)
                        .into(sivImage)
            }
        } else {
            // Otherwise the pixel size and MIME type are read from imgUrl into
            // BitmapFactory.Options, and the view height is derived from the bean's currentWith.
            var options: BitmapFactory.Options = DrawableProvider.getPicsWHByFile(imagesBean.imgUrl)
            var realW = imagesBean.currentWith
            var realH = imagesBean.height
            // 后台返回的高度为0， android 返回的高度也为0， 则高度取宽度
            // 如果有一边 不为 0 则全凭 根据比例返回
            if (realH == 0 && options.outWidth == 0) {
                run { realH = realW }
            } else {
                // Height follows the decoded ratio in integer math: currentWith 360 on a 1000x2000
                // picture gives 360 * 2000 / 1000 = 720, which is then capped at maxHeight. The
                // square fallback above skips that cap, and a nonzero bean height with outWidth 0
                // is kept and capped.
                if (options.outWidth != 0) {
                    run {
                        realH = realW * options.outHeight / options.outWidth
                    }
                }
                val max = maxHeight
                if (realH > max) {
                    realH = max
                }
            }
            // 异常处理
            if (realH <= 0) {
                // For example, currentWith 0 with no bean height and no decoded width yields 0x0,
                // which ends as 360 wide and 280 high.
                realH = 280
            }
            if (realW <= 0) {
                realW = 360
            }
            sivImage.setIshowGifTag(ImageUtils.imageIsGif(options.outMimeType))
            // In this branch the GIF and long-image tags come from the decoded picture rather than
            // from the bean.
            sivImage.showLongImageTag(hasLomgImage(options.outHeight, options.outWidth))
            sivImage.layoutParams = LinearLayout.LayoutParams(realW, realH)
            options.inJustDecodeBounds = false
            Glide.with(mContext).load(imagesBean.imgUrl)
                    .override(realW, realH)
                    .error(R.drawable.shape_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_image)
                    .into(sivImage)
        }
        // Taps are throttled to one per second and forwarded with the picture's position; if
        // imageClickListener is null, they are dropped.
        RxView.clicks(sivImage)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(Action1<Void> {
                    imageClickListener?.onImageClick(holder, dynamic, position)
                })
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_friend_dynamic_one_image
    }

}
