/*
 * Builds the header of a post's detail screen: author row, text, the post's media and the users
 * who liked it. A caller sets onUserInfoClick, then calls setDetailData, which fills the text
 * fields, picks video over pictures, hands off to bindVideo or bindImages, and ends with
 * setLikeData. bindImages keeps images and animationRectBeans in the same order as the picture
 * views, so a tap on picture n passes n and both lists to GalleryActivity.startToGallery. The
 * constructor's type is fixed for the view's life and decides whether likes appear as an avatar
 * row or as a line of clickable names.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail_new

import android.content.Context
import android.graphics.BitmapFactory
import android.support.constraint.ConstraintLayout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.flexbox.FlexboxLayout
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.common.utils.DrawableProvider
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.AnimationRectBean
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean.ImagesBean
import com.evratix.thinksnsplus.data.beans.DynamicDigListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity
import com.evratix.thinksnsplus.modules.shortvideo.list.VideoListActivity
import com.evratix.thinksnsplus.utils.ImageUtils

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmOverloads

import kotlinx.android.synthetic.main.detial_header_layout.view.*

/**
 * 朋友圈下面的列表详情顶部；点赞列表、用户信息即发布的帖子
 */
class DetailHeader @JvmOverloads constructor(
    context: Context,
    val type: Int = TYPE_PERSONAL,
    attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    // Gallery entries for the current post, rebuilt by bindImages; entry n belongs to the picture
    // whose tap passes position n, so this list must stay in the same order as the views.
    val images = arrayListOf<ImageBean>()
    // Kept parallel to images: one rectangle per picture, added in the same order, and replaced at
    // the tapped index just before the gallery call.
    val animationRectBeans = arrayListOf<AnimationRectBean>()             // 存储图片裁剪位置信息的集合
    // Copy of the last non-empty like list given to setLikeData; it stays null until such a list
    // arrives.
    var userInfos: ArrayList<DynamicDigListBean>? = null
    // Called with the liker's user info when an avatar or a name is tapped; being lateinit, it
    // must be assigned before the first such tap, or Kotlin throws
    // UninitializedPropertyAccessException.
    lateinit var onUserInfoClick: (UserInfoBean) -> Unit

    init {
        // Inflating with attachToRoot true adds the layout's children to this view; it has to run
        // before updateLikeLayout, which reaches those children through the synthetic view
        // properties.
        LayoutInflater.from(context).inflate(R.layout.detial_header_layout, this, true)
        setBackgroundResource(R.color.white)
        // Gives the header the parent's full width and a height that wraps its content.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Shows the like section matching type; setLikeData may later hide both sections.
        updateLikeLayout()
    }


    // Rebuilds the picture area from data.images: one picture uses image_1_view and is sized by
    // bindImage, two or more use the nine-cell grid filled by loadImage. The container is emptied
    // first, so a null or empty list leaves it blank, and in that case images and
    // animationRectBeans keep their earlier entries because the clearing comes after the early
    // returns.
    private fun bindImages(data: DynamicDetailBean?) {
        flex_header_image_container.removeAllViews()
        if (data == null) {
            return
        }
        if (data.images == null || data.images.isNullOrEmpty()) {
            return
        }
        // Both lists are cleared together so each gallery entry keeps the same index as its
        // rectangle and its view's tap position.
        this.images.clear()
        this.animationRectBeans.clear()

        // Example: 1 picture picks image_1_view; 2 or 12 pictures pick the nine-cell grid.
        val layoutResourceID = if (data.images.size == 1) R.layout.image_1_view else R.layout.friend_circle_image_9_view

        val imageRoot = LayoutInflater.from(this@DetailHeader.context).inflate(layoutResourceID, flex_header_image_container, true)
        if (data.images.size == 1) {
            val imageView = imageRoot.findViewById<FilterImageView>(R.id.siv_0)
            imageView.setShapeRadius(0f)
            imageView.setShapeMode(0)
            val imageBean = data.images[0] as ImagesBean
            bindImage(imageBean, imageView, 0, 1)
            // Copies the bean's size, storage id, MIME type, URLs and vendor into the ImageBean
            // handed to the gallery, tagged with the post id.
            images.add(imageBean.run {
                ImageBean().apply {
                    feed_id = data.id
                    listCacheUrl = this@run.glideUrl
                    width = this@run.width
                    height = this@run.height
                    storage_id = this@run.file
                    imgMimeType = this@run.imgMimeType
                    url = this@run.url
                    vendor = this@run.vendor
                }
            })
            // The rectangle taken at bind time is refreshed when the view is tapped, so it gives
            // the gallery its opening position.
            animationRectBeans.add(AnimationRectBean.buildFromImageView(imageView))
        } else {
            // Rows are looked up by resource name at run time and shown only when the count needs
            // them: the line_2 row for 4 or more pictures, the line_3 row for 7 or more, and the
            // count overlay above 9.
            val imageContainer = imageRoot.findViewById<View>(UIUtils.getResourceByName("ll_image_line_3", "id", context))
            val imageContainer1 = imageRoot.findViewById<View>(UIUtils.getResourceByName("ll_image_line_2", "id", context))
            setVisibleOrGone(data.images.size > 6, imageContainer)
            setVisibleOrGone(data.images.size > 3, imageContainer1)
            setVisibleOrGone(data.images.size > 9, imageRoot.findViewById(R.id.tv_numshadow))
            // At most 9 pictures are shown (siv_0 to siv_8); the count overlay tells of more.
            data.images.take(9).forEachIndexed { index, imagesBean ->
                val position = if (data.images.size == 4 && index > 1) {
                    index + 1
                } else index
                val resId = UIUtils.getResourceByName("siv_$position", "id", context)
                val imageView = imageRoot.findViewById<View>(resId) as FilterImageView
                imageView.setShapeRadius(0f)
                imageView.setShapeMode(0)
                // The list index, not the cell number, is passed on, so in the four-picture case a
                // tap on siv_4 opens the gallery at index 3.
                loadImage(imagesBean as ImagesBean, imageView, index, data.images.size)
                images.add(imagesBean.run {
                    ImageBean().apply {
                        feed_id = data.id
                        listCacheUrl = this@run.glideUrl
                        width = this@run.width
                        height = this@run.height
                        storage_id = this@run.file
                        imgMimeType = this@run.imgMimeType
                        url = this@run.url
                        vendor = this@run.vendor
                    }
                })
                animationRectBeans.add(AnimationRectBean.buildFromImageView(imageView))
            }
        }
    }

    // Depends only on the constructor's type: TYPE_PERSONAL shows the avatar section, and every
    // other value shows the names section.
    private fun updateLikeLayout() {
        setVisibleOrGone(type == TYPE_PERSONAL, cl_detail_like_personal)
        setVisibleOrGone(type != TYPE_PERSONAL, cl_detail_like_friend)
    }

    // Fills the like section for type. A null or empty list hides both sections and returns before
    // userInfos, the old avatars or the old text are touched; a type other than the two constants
    // clears avatars and text but leaves visibility as it was.
    private fun setLikeData(digList: List<DynamicDigListBean>?) {
        if (digList == null || digList.isEmpty()) {
            cl_detail_like_personal.visibility = View.GONE
            cl_detail_like_friend.visibility = View.GONE
            return
        }
        this.userInfos = ArrayList(digList)
        // Old avatars and names are removed before refilling, since the same header can be bound
        // more than once.
        ll_like_user_icon_container.removeAllViews()
        tv_header_likes.text = ""
        when (type) {
            TYPE_PERSONAL -> {
                val logoSize = context.resources.getDimensionPixelSize(R.dimen.circle_rank_list_item_logo_size)
                cl_detail_like_personal.visibility = View.VISIBLE
                cl_detail_like_friend.visibility = View.GONE
                userInfos!!.forEachIndexed { index, diggUserInfo ->
                    addLikeAvatar(index, diggUserInfo, logoSize)
                }
            }

            TYPE_FRIEND -> {
                cl_detail_like_friend.visibility = View.VISIBLE
                cl_detail_like_personal.visibility = View.GONE
                // Example with likers A, B and C: the text becomes A, separator, B, separator, C;
                // the separator follows every name but the last, and each name is its own
                // clickable span.
                val builder = SpannableStringBuilder()
                userInfos!!.forEachIndexed { index, diggUserInfo ->
                    val userName = diggUserInfo.diggUserInfo.showName
                    builder.append(createUserNameSpan(userName, diggUserInfo))
                    if (index != userInfos!!.size - 1) {//不是最后一个
                        builder.append(resources.getString(R.string.like_user_name_separator))
                    }
                }
                tv_header_likes.text = builder
                // Without LinkMovementMethod the TextView does not pass taps to its
                // ClickableSpans, so the names would not respond.
                tv_header_likes.movementMethod = LinkMovementMethod.getInstance()
            }

            else -> {}
        }
    }

    // Binds one post. The delete control shows only when the post's user_id equals the signed-in
    // user's id, and the shown name is userRemake unless that is null or empty, in which case
    // showName is used.
    fun setDetailData(dynamic: DynamicDetailBean) {
        setVisibleOrGone(dynamic.user_id == AppApplication.getMyUserId(), tv_header_mine_dynamic_delete)
        tv_header_name.text = if (dynamic.userRemake.isNullOrEmpty()) { dynamic.userInfoBean.showName } else dynamic.userRemake
        ImageUtils.loadUserHead(dynamic.userInfoBean, iv_header_user_icon, false)
        tv_header_time.text = TimeUtils.getTimeFriendlyForDetail(dynamic.created_at)
        setVisibleOrGone(!TextUtils.isEmpty(dynamic.feed_content), tv_header_content)
        tv_header_content.text = dynamic.feed_content
        // Both divider lines show only when the post has at least one comment; zero hides them.
        setVisibleOrGone(dynamic.feed_comment_count > 0, v_friend_like_line)
        setVisibleOrGone(dynamic.feed_comment_count > 0, v_personal_like_line)
        val hasVideo = dynamic.video != null
        // Video takes precedence: when video is non-null, hasImage is false even if images exist,
        // so only the video is shown.
        val hasImage = if (hasVideo) false else !dynamic.images.isNullOrEmpty()
        // Clearing here also removes an earlier video view, since bindVideo only adds to the
        // container and never empties it.
        flex_header_image_container.removeAllViews()
        LogUtils.d("hasImage:$hasImage   ,, hasVideo $hasVideo")
        if (!hasImage && !hasVideo) {
            flex_header_image_container.visibility = View.GONE
        } else if (hasImage) {
                flex_header_image_container.visibility = View.VISIBLE
                bindImages(dynamic)
        } else if (hasVideo) {
            flex_header_image_container.visibility = View.VISIBLE
            bindVideo(dynamic)
        }
        // Likes are bound last, whichever media branch ran.
        setLikeData(dynamic.digUserInfoList)
    }

    // Adds a video cover to the media container, sized to the video's own width and height in
    // pixels; a tap calls VideoListActivity.startVideoList with a one-item list holding this post.
    private fun bindVideo(bean: DynamicDetailBean) {
        val video = bean.video
        val imageRoot = LayoutInflater.from(this@DetailHeader.context).inflate(R.layout.detail_video_layout_view, flex_header_image_container, true)

        imageRoot.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                // For a repost of type infos, a tap starts the list only when repostable_id is
                // non-zero and passes that id; for any other repostable_type it always starts,
                // with 0 in that argument.
                if ("infos" == bean.repostable_type) {
                    if (bean.repostable_id != 0L) VideoListActivity.startVideoList(this@DetailHeader.context,arrayListOf(bean),SOURCE_DYNAMIC_DETAIL,0L,bean.repostable_id,0)
                } else VideoListActivity.startVideoList(this@DetailHeader.context,arrayListOf(bean), SOURCE_DYNAMIC_DETAIL,0L,0,0)
            }
        })
        val imageView = imageRoot.findViewById<FilterImageView>(R.id.siv_0)
        imageView.setShapeRadius(0f)
        imageView.setShapeMode(0)

        val currentWith = video.width
        var realheight = video.height
        // The cover view takes the video's pixel size directly, and the Glide override below uses
        // the same numbers.
        imageView.layoutParams.apply {
            width = currentWith
            height = realheight
        }


        // Source choice: an empty url loads glideUrl; otherwise coverlocal is loaded when set,
        // else url. centerCrop fills the fixed-size view.
        Glide.with(context).load(if (video.url.isNullOrEmpty()) video.glideUrl else if (video.coverlocal.isNullOrEmpty()) video.url else video.coverlocal).transition(DrawableTransitionOptions.withCrossFade()).override(currentWith, realheight)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.shape_default_image)
                .placeholder(R.drawable.shape_default_image)
                .into(imageView)
    }


    // Sizes and loads the single picture. A remote picture (empty imgUrl) uses the bean's
    // imageViewWidth and imageViewHeight. A local file is measured from its bounds: the width is
    // currentWith, or 360 when that is not positive, and the height follows the file's aspect
    // ratio, capped at four thirds of the detail container width, with 280 used when the result is
    // not positive.
    private fun bindImage(image: ImagesBean, imageView: FilterImageView, position: Int, count: Int) {
        // Example: a 600 px container gives a cap of 800; currentWith 500 with a 1000x3000 file
        // gives realheight 1500, so the view becomes 500x800.
        var realSize = ImageUtils.getDetailImageContainerWidth() * 4 / 3
        if (TextUtils.isEmpty(image.imgUrl)) { //不是本地图片

            val w = image.imageViewWidth
            val h = image.imageViewHeight
            imageView.setIshowGifTag(ImageUtils.imageIsGif(image.imgMimeType))
            //长图片标识
            imageView.showLongImageTag(image.hasLongImage())
            imageView.layoutParams = LinearLayout.LayoutParams(w, h)


            Glide.with(context).load(image.glideUrl).transition(DrawableTransitionOptions.withCrossFade()).override(w, h)
                    .error(R.drawable.shape_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_image)
                    .into(imageView)
        } else {

            val result: BitmapFactory.Options = DrawableProvider.getPicsWHByFile(image.imgUrl)// 获取本地图片封装bitmap

            //图片太小直接显示，图片过大时缩放显示
            val currentWith: Int = image.currentWith
            var realheight: Int = image.height

            // When the file width is 0 but the bean has a height, that height is capped instead;
            // with neither, the height is currentWith. Example: height 200 with outWidth 0 gives
            // min(200, 800) = 200.
            if (realheight != 0 || result.outWidth != 0) {
                if (result.outWidth != 0) {// 有效值
                    realheight = currentWith * result.outHeight / result.outWidth
                }
                realSize = if (realheight > realSize) realSize
                else realheight// 选其小
            } else {
                realSize = currentWith
            }

            if (realSize <= 0) {
                realSize = 280
            }
            val max = if (currentWith > 0) currentWith else 360
            // The GIF and long-picture tags here come from the file's decoded MIME type and
            // bounds, not from the bean.
            imageView.setIshowGifTag(ImageUtils.imageIsGif(result.outMimeType))
            imageView.showLongImageTag(ImageUtils.isLongImage(result.outHeight, result.outWidth))
            imageView.layoutParams = LinearLayout.LayoutParams(max, realSize)
            result.inJustDecodeBounds = false
            Glide.with(context).load(image.imgUrl)
                    .override(max, realSize)
                    .error(R.drawable.shape_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_image)
                    .into(imageView)
        }

        // throttleFirst lets the first tap through and drops further taps within one second, so a
        // double tap opens one gallery. The rectangle at position is replaced with the view's
        // current place first, so animationRectBeans must already hold an entry at that index.
        RxView.clicks(imageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    animationRectBeans[position] = AnimationRectBean.buildFromImageView(imageView)
                    GalleryActivity.startToGallery(this@DetailHeader.context, position, images, animationRectBeans)
                }
    }

    // Loads one grid cell. A remote picture gets no size override, while a local file is forced to
    // a square of currentWith on each side. Either branch only builds the request, and it is sent
    // into the view once below.
    private fun loadImage(image: ImagesBean, imageView: FilterImageView, position: Int, count: Int) {
        // Only cells that receive a picture are set visible here; cells left unused keep whatever
        // visibility the layout gives them.
        imageView.visibility = View.VISIBLE
            var loadImage = if (TextUtils.isEmpty(image.imgUrl)) { //不是本地图片
                imageView.setIshowGifTag(ImageUtils.imageIsGif(image.imgMimeType))
                      //长图片标识
                imageView.showLongImageTag(image.hasLongImage());
                Glide.with(context).load(image.glideUrl)
                        .error(R.drawable.shape_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.shape_default_image)
            } else {

                val result: BitmapFactory.Options = DrawableProvider.getPicsWHByFile(image.imgUrl)// 获取本地图片封装bitmap
                imageView.setIshowGifTag(ImageUtils.imageIsGif(result.outMimeType))
                imageView.showLongImageTag(ImageUtils.isLongImage(result.outHeight, result.outWidth))
                Glide.with(context).load(image.imgUrl)
                        .override(image.currentWith, image.currentWith)
                        .error(R.drawable.shape_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.shape_default_image)
            }

        loadImage.into(imageView)

        // Same tap handling as in bindImage, keyed by the list index, so each grid picture opens
        // the gallery at its own entry.
        RxView.clicks(imageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    animationRectBeans[position] = AnimationRectBean.buildFromImageView(imageView)
                    GalleryActivity.startToGallery(this@DetailHeader.context, position, images, animationRectBeans)
                }
    }

    companion object {
        /**
         * Values for type: 1 selects the avatar row of likers, 2 the line of clickable names.
         */
        const val TYPE_PERSONAL = 1         // 详情头部类型 --- 个人
        const val TYPE_FRIEND = 2         // 详情头部类型 --- 朋友
        /**
         * Source tag passed to VideoListActivity when the video is opened from this header.
         */
        const val SOURCE_DYNAMIC_DETAIL = "dynamicdetail"
    }

    // Wraps the whole name in a ClickableSpan that reports bean's user to onUserInfoClick.
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after it, such as the separator, outside
    // the span.
    private fun createUserNameSpan(name: String, bean: DynamicDigListBean): SpannableString {
        val string = SpannableString(name)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onUserInfoClick.invoke(bean.diggUserInfo)
            }

            // Not calling super skips ClickableSpan's default link color and underline, so the
            // name keeps the TextView's paint color and has no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        string.setSpan(clickSpan, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    /**
     * 设置用户头像
     */
    private fun addLikeAvatar(index: Int, digUserInfo: DynamicDigListBean, logoSize: Int) {
        // Builds one square avatar of logoSize with spacing_small_3dp margins and corner radius,
        // and appends it to the like container in call order.
        val userinfo = digUserInfo.diggUserInfo
        val defaultAvatar = ImageUtils.getDefaultAvatar(digUserInfo.diggUserInfo)
        // Typed Any so it can hold either the default avatar or a URL string; the user's avatar
        // url replaces it only when avatar is non-null and its url is non-empty, and a failed load
        // falls back to the default.
        var oriUrl: Any = defaultAvatar
        val marginInt = resources.getDimensionPixelSize(R.dimen.spacing_small_3dp)
        val avatarImageView = FilterImageView(context)
        val layoutParams = FlexboxLayout.LayoutParams(logoSize, logoSize)
        layoutParams.setMargins(marginInt, marginInt, marginInt, marginInt)
        avatarImageView.layoutParams = layoutParams
        avatarImageView.setShapeRadius(resources.getDimensionPixelSize(R.dimen.spacing_small_3dp).toFloat())
        userinfo.avatar?.let {
            oriUrl = if (it.url.isNullOrEmpty()) {
                oriUrl
            } else digUserInfo.diggUserInfo.avatar.url
        }
        Glide.with(context).load(oriUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(logoSize, logoSize)
                .error(defaultAvatar)
                .into(avatarImageView)
        ll_like_user_icon_container.addView(avatarImageView)
        //点击事件
        avatarImageView.setOnClickListener { onUserInfoClick.invoke(digUserInfo.diggUserInfo) }
    }

    // A null view is ignored through the safe calls; GONE also frees the space the view took.
    private fun setVisibleOrGone(visible: Boolean, view: View?) {
        if (visible) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }

    // Works like setVisibleOrGone, but INVISIBLE keeps the hidden view's space in the layout.
    private fun setVisibleOrHidden(visible: Boolean, view: View?) {
        if (visible) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.INVISIBLE
        }
    }
}
