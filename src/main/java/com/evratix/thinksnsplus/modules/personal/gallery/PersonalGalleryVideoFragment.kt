/*
 * Shows one video from a dynamic detail bean as a page, with the player's thumbnail and source set
 * up when the view is created. newInstance packs the bean and a first-page flag into the
 * arguments, and onCreate reads them back. initView then calls initVideo, so the arguments must be
 * present and the view must exist before the player is configured. Child views are fetched through
 * findChildView, which caches them by id until onDestroyView clears the cache. Only the page
 * flagged as first starts playing on its own, and stopVideo resets the player from outside.
 */
package com.evratix.thinksnsplus.modules.personal.gallery

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.utils.StatusBarUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.shortvideo.helper.PlayVideoView
import com.evratix.thinksnsplus.utils.ImageUtils

/**
 * 动态视频列表的视频
 */
class PersonalGalleryVideoFragment : TSFragment<IBasePresenter>() {

    companion object {
        /**
         * The keys written here must match the ones read in onCreate.
         */
        fun newInstance(dynamicDetailBean: DynamicDetailBean, firstPage: Boolean) = PersonalGalleryVideoFragment().apply {
            arguments = Bundle().apply {
                putParcelable("videoDetail", dynamicDetailBean)
                putBoolean("firstPage", firstPage)
            }
        }
    }
    var isUserVisible = false
    var isFirstPage = false
    var videoDetail: DynamicDetailBean? = null
    private var childViews: HashMap<Int, View>? = null

    override fun showToolbar(): Boolean {
        return false
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.item_personal_gallery_video
    }

    /**
     * 初始化视频播放器
     */
    private fun initVideo() {
        // Does nothing when no bean was read. The fullscreen, back and start buttons are hidden,
        // so the page shows only the player surface and thumbnail.
        videoDetail?.run {
            findChildView<PlayVideoView>(R.id.videoplayer)!!.fullscreenButton.visibility = View.GONE
            findChildView<PlayVideoView>(R.id.videoplayer)!!.backButton.visibility = View.GONE
            findChildView<PlayVideoView>(R.id.videoplayer)!!.startButton.visibility = View.GONE
            val videoModel = this.video
            // The resource URL wins when a resource is present; otherwise the bean's plain video
            // URL is used, and the same value later goes to setUp.
            val url = if (null != videoDetail?.video?.resource) videoDetail?.video?.resource?.url
            else videoDetail?.video?.url

            findChildView<PlayVideoView>(R.id.videoplayer)!!.thumbImageViewHolder.visibility = View.VISIBLE
            // The cover address is stored on the bean itself, so later calls with the same bean
            // skip this step. A resource gives a cover taken from the video file, and the separate
            // cover image is tried only when that yields nothing. If neither is there, glideUrl
            // stays null.
            if (null == videoModel.glideUrl) {
                if (null != videoModel.resource) {
                    videoModel.glideUrl = ImageUtils.getImageResizeGlideUrl(videoModel.resource.vendor, ImageUtils.getOssVideoCoverUrl(videoModel.resource.vendor, videoModel.resource.url, 0, 0, 0L), 0, 0, 100)
                }
                if (null == videoModel.glideUrl && null != videoModel.cover) {
                    videoModel.glideUrl = ImageUtils.getImageResizeGlideUrl(videoModel.cover.vendor, videoModel.cover.url, 0, 0, 100)
                }
            }

            // Without a resource, the thumbnail is loaded from the video URL itself. The signature
            // ties the cached image to the local cover path joined with the creation time, so a
            // change in either gives a new cache entry.
            if (null == videoModel.resource) {
                Glide.with(context!!).load(url).signature(ObjectKey(videoModel.coverlocal + created_at))
                    .listener(object : RequestListener<Drawable> {

                        // Returning false lets Glide put the drawable into the thumbnail view; the
                        // placeholder holder is hidden either way.
                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            findChildView<PlayVideoView>(R.id.videoplayer)?.thumbImageViewHolder?.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            // The view may be gone by now, as in the branch below.
                            findChildView<PlayVideoView>(R.id.videoplayer)?.thumbImageViewHolder?.visibility = View.GONE
                            // Returning true marks the failure as handled, so Glide does not apply
                            // its own failure handling to the target.
                            return true
                        }
                    }).into(findChildView<PlayVideoView>(R.id.videoplayer)!!.thumbImageView)
            } else {
                // With a resource, the computed cover address is loaded, and both the source and
                // the decoded data are kept in the disk cache.
                Glide.with(context!!).load(videoModel.glideUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(object : RequestListener<Drawable> {

                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            // The non-null assertion throws if the view is gone; the catch logs
                            // that instead of letting it escape the callback.
                            try {
                                findChildView<PlayVideoView>(R.id.videoplayer)!!.thumbImageViewHolder.visibility = View.GONE
                            } catch (e: Exception) {
                                LogUtils.d("video load bg error 3")
                                e.printStackTrace()
                            }
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            findChildView<PlayVideoView>(R.id.videoplayer)?.thumbImageViewHolder?.visibility = View.GONE
                            return false
                        }
                    }).into(findChildView<PlayVideoView>(R.id.videoplayer)!!.thumbImageView).getSize { width, height -> }
            }
            // Gives the player the same URL chosen above, with an empty title.
            findChildView<PlayVideoView>(R.id.videoplayer)!!.setUp(url, "", 0)
            // The start button is hidden, but callOnClick still runs its click listener, so only
            // the first page begins playing at once.
            if (isFirstPage) {
                findChildView<PlayVideoView>(R.id.videoplayer)!!.startButton.callOnClick()
            }
        }

    }



    override fun initView(rootView: View?) {
        super.initView(rootView)
        StatusBarUtils.statusBarLightMode(mActivity, false)
        initVideo()
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // The non-null cast throws if the arguments lack the bean, so the fragment must be made
        // through newInstance.
        videoDetail = bundle?.getParcelable<DynamicDetailBean>("videoDetail") as DynamicDetailBean
        isFirstPage = bundle?.getBoolean("firstPage", false) ?: false
    }

    /**
     * Looks a view up once per id and returns the cached one after that. It returns null before
     * the view exists or after it is destroyed. A lookup that found nothing is searched again on
     * the next call. The cast to T is unchecked, so a wrong type only fails where the caller uses
     * the result.
     */
    fun <T : View> findChildView(id: Int): T? {
        if (childViews == null) {
            childViews = HashMap()
        }
        var cView: View? = childViews!![id]
        if (cView == null) {
            val view = view ?: return null
            cView = view.findViewById(id)
            childViews!![id] = cView
        }
        return cView as T?
    }


    /**
     * The cache holds views of the old hierarchy; clearing it makes a recreated view be looked up
     * fresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        if (childViews != null) {
            childViews!!.clear()
        }
    }

    /**
     * 停止播放视频
     */
    fun stopVideo(){
        // Reads the same player id as a Jzvd; does nothing when no view is present.
        findChildView<Jzvd>(R.id.videoplayer)?.reset()
    }
}
