/*
 * Shows a friend-circle feed as a list under a collapsing cover header, and lets the user like
 * posts, comment on them and publish new photo or video posts. The base list fragment supplies the
 * list, presenter, comment input and shadow view, and this class overrides its switches and fills
 * in the behaviour. Each row delegate built in getAdapter calls back into this fragment for image,
 * user, more-action and comment clicks. Comment sending relies on the shared fields replyPosition,
 * replyToUserId and replyToUserName, which must be set before showCommentView(true) and are read
 * by onSendClick. initData asks the presenter for the current user, and setCurrentUser fills the
 * header with that user's cover, avatar and name.
 */
package com.evratix.thinksnsplus.modules.dynamic.friendcircle

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.impl.photoselector.Toll
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.StatusBarUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.commonconfig.utils.AndroidBug5497Workaround
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.fordownload.TSListFragmentForDownload
import com.evratix.thinksnsplus.data.beans.AnimationRectBean
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.DynamicDigListBean
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.i.OnUserInfoClickListener
import com.evratix.thinksnsplus.modules.dynamic.detail_new.DetailActivity
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter.ItemFriendCircleAdvert
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter.ItemFriendCircleBase
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter.ItemFriendCircleOneImage
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter.ItemFriendCircleOneVideo
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter.ItemFriendCircleText
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter.ItemFriendCircleTwoMoreImage
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity
import com.evratix.thinksnsplus.modules.home.main.MainFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.FriendCircleMorePupWindow
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.ArrayList

import rx.functions.Action1

/**
 * Implements every row and selector callback interface itself, so bindItemDelegate can register
 * this one instance as all four listeners on each delegate.
 */
class FriendCircleFragment : TSListFragmentForDownload<FriendCircleContract.Presenter, DynamicDetailBean>() , FriendCircleContract.View, OnUserInfoClickListener, DynamicListBaseItem.OnImageClickListener, ItemFriendCircleBase.OnClickMoreActionListener, MultiItemTypeAdapter.OnItemClickListener, PhotoSelectorImpl.IPhotoBackListener, ItemFriendCircleBase.OnLikeAndCommentActionListener{

    /**
     * Rebuilt on every onClickMore so its like icon and click handlers match the post that was
     * tapped; dismissed in onDestroyView.
     */
    private var morePopupWindow: FriendCircleMorePupWindow? = null
    /**
     * Created lazily on the first showPublishMenu call; onActivityResult forwards results only
     * once it exists.
     */
    private var photoSelector: PhotoSelectorImpl?=null
    /**
     * Built once in showPublishMenu and reused on later calls; dismissed in onDestroyView.
     */
    private var actionPopupWindow: ActionPopupWindow? = null

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun getItemDecorationSpacing(): Float {
        return super.getItemDecorationSpacing()
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun setListBackColor(): Int {
        return R.color.bgColor
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun usePermisson(): Boolean {
        return true
    }

    override fun setUseShadowView(): Boolean {
        return true
    }

    /**
     * Tapping the shadow closes the input and clears the reply target, so the next comment view
     * opens on the post itself with the default hint.
     */
    override fun onShadowViewClick() {
        super.onShadowViewClick()
        this.replyPosition = 0
        this.replyToUserId = 0
        this.replyToUserName = ""
        showCommentView(false)
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setStatusbarGrey(): Boolean {
        return false
    }

    override fun setToolBarBackgroud(): Int {
        return R.color.transparent
    }

    override fun setUseInputCommentView(): Boolean {
        return true
    }

    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }

    /**
     * A null cover becomes the string "/", so Glide always gets a non-null path and shows
     * img_default when the load fails.
     */
    override fun setCurrentUser(userInfoBean: UserInfoBean) {
        val url=userInfoBean.cover?.getUrl()?:"/"
        Glide.with(mActivity).load(url).error(R.mipmap.img_default).centerCrop().into(mRootView.findViewById<ImageView>(R.id.iv_image))
        // Tapping the header avatar opens this user's own profile page.
        mRootView.findViewById<UserAvatarView>(R.id.iv_head_icon).setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                UsersInformationActivity.startWithFrom(mActivity,userInfoBean,"")
            }

        })
        ImageUtils.loadUserHead(userInfoBean,mRootView.findViewById<UserAvatarView>(R.id.iv_head_icon), false)
        mRootView.findViewById<TextView>(R.id.tv_name).text=userInfoBean.name

    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_friend_circle
    }


    override fun initData() {
        super.initData()
        mPresenter.getCurrentUser()
    }

    /**
     * Sets up the collapsing header: sizes the status spacer and cover image, fades the toolbar as
     * the app bar scrolls, and wires the back and camera buttons.
     */
    override fun initView(rootView: View?) {
        super.initView(rootView)
        AndroidBug5497Workaround.assistActivity(mActivity);
        // The spacer is exactly as tall as the status bar, so header content sits below it under
        // the transparent toolbar.
        rootView!!.findViewById<View>(R.id.v_status_view).layoutParams.height=DeviceUtils.getStatuBarHeight(context)
        // The cover keeps a 375:320 ratio to the screen width; on a 1080 px wide screen this is
        // 1080*320/375 = 921 px after integer division.
        rootView.findViewById<ImageView>(R.id.iv_image).layoutParams.height= DeviceUtils.getScreenWidth(mActivity)*320/375
        rootView.findViewById<AppBarLayout>(R.id.al_appbar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Toolbar alpha follows how far the header is collapsed, capped at 255
                val fractionCollapsing = Math.abs(verticalOffset)/appBarLayout!!.totalScrollRange.toFloat()
                // For a fraction of 0.5 this is round(127.5) = 128.
                val roundAlpha = Math.round(255 * fractionCollapsing)
                val alpha = if (roundAlpha <= 255) roundAlpha else 255

                // The alpha becomes a two-digit hex byte for the colour strings: 128 gives "80",
                // and 10 gives "A", which the next step pads to "0A".
                var hexadecimal=Integer.toHexString(alpha).toUpperCase()

                if (hexadecimal.length==1){
                    hexadecimal = "0" + hexadecimal
                }
                // With alpha 128 this is "#80000000", a black ARGB colour used for the title text.
                val topBackGround="#$hexadecimal"+"000000"
                // UIUtils.getColor gets white, black and the same fraction; the result tints both
                // toolbar icons.
                val mergeColor = UIUtils.getColor(Color.WHITE,Color.BLACK,fractionCollapsing);
                // The toolbar becomes the grey EDEDED with the same alpha byte, so it is clear
                // when expanded and opaque when collapsed.
                rootView.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor("#"+hexadecimal+"EDEDED"))
                rootView.findViewById<ImageView>(R.id.iv_toolbar_right).setImageDrawable(UIUtils.tintCompoundDrawables(context, R.mipmap.title_camera_black, mergeColor))
                rootView.findViewById<ImageView>(R.id.iv_toolbar_left).setImageDrawable(UIUtils.tintCompoundDrawables(context, R.mipmap.topbar_back, mergeColor))
                rootView.findViewById<TextView>(R.id.tv_info_toolbarleft).setTextColor(Color.parseColor(topBackGround))
                // The title appears from alpha 150 on, which is about 59% collapsed (150/255).
                rootView.findViewById<TextView>(R.id.tv_info_toolbarleft).visibility=if (alpha>=150) View.VISIBLE else View.INVISIBLE
                // Light status bar mode switches on only above 150, so at exactly 150 the title is
                // already shown but the status bar is still in the other mode.
                StatusBarUtils.statusBarLightMode(mActivity,alpha>150)

            }

        })
        rootView.findViewById<ImageView>(R.id.iv_toolbar_left).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                mActivity.finish()
            }

        })
        rootView.findViewById<ImageView>(R.id.iv_toolbar_right).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {

                showPublishMenu()
            }

        })
    }

    /**
     * Both objects are built on the first call only. The photo selector gets this fragment twice
     * plus 0 in its module, and the popup offers image post, video post and cancel.
     */
    private fun showPublishMenu() {
        photoSelector ?: let {
            photoSelector = DaggerPhotoSelectorImplComponent.builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0)).build().photoSelectorImpl()
        }

        actionPopupWindow?.let {
            it.show()
        } ?:let {
            actionPopupWindow = ActionPopupWindow.builder()
                    .with(mActivity)
                    .item1Str(getString(R.string.send_image_dynamic))
                    .item2Str(getString(R.string.send_vidoe))
                    .bottomStr(getString(R.string.cancel))
                    .item1ClickListener(object : ActionPopupWindow.ItemClickListener{
                        override fun onItemClicked() {
                            actionPopupWindow!!.hide()
                            // This static page name is set before every photo request.
                            PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME=MainFragment::class.java.simpleName
                            // Asks the selector for up to 9 photos; they come back in
                            // getPhotoSuccess.
                            photoSelector!!.getPhotoListFromSelector(9,null);
                        }


                    })
                    .item2ClickListener(object : ActionPopupWindow.ItemClickListener{
                        override fun onItemClicked() {
                            actionPopupWindow!!.hide()
                            // The RxPermissions request emits a single Boolean, true only if both
                            // camera and microphone are granted.
                            mRxPermissions
                                    .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                    .subscribe(object : Action1<Boolean> {
                                        override fun call(haspermission: Boolean) {
                                            if (haspermission) {// 已经开启

                                                // The free-space result from getSDCardAvailableSize
                                                // must be at least 100 before recording or sending
                                                // is offered.
                                                if (DeviceUtils.getSDCardAvailableSize() >= 100) {// 存储空间足够
                                                    // A video draft saved under "video_dynamic" is
                                                    // resumed only when its cover file still exists;
                                                    // otherwise the user picks a new video.
                                                    val videoDynamicInfo = SharePreferenceUtils.getObject(mActivity, "video_dynamic") as SendDynamicDataBean?
                                                    if (isVideoFileReady(videoDynamicInfo)) {
                                                        SendDynamicActivity.startToSendDynamicActivity(context,videoDynamicInfo);
                                                    } else {
                                                        VideoSelectActivity.startVideoSelectActivity(mActivity, false);
                                                    }

                                                } else {
                                                    showSnackErrorMessage(getString(R.string.storage_no_free))
                                                }

                                            } else {
                                                showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion));
                                            }
                                        }

                                    })
                        }


                    })
                    .bottomClickListener(object : ActionPopupWindow.ItemClickListener{
                        override fun onItemClicked() {
                            actionPopupWindow!!.hide()
                        }
                    })
                    .build()
            // Shown right after the first build, since the let branch above runs only for an
            // already built popup.
            actionPopupWindow!!.show()
        }
    }

    /**
     * Turns the selected photos into a new image post (belong 0, type 0) and opens the send screen
     * with it.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>?) {
        SendDynamicActivity.startToSendDynamicActivity(context, SendDynamicDataBean().apply {
            dynamicBelong = 0
            dynamicPrePhotos=photoList
            dynamicType= 0
        })
    }

    override fun getPhotoFailure(errorMsg: String?) {

    }

    /**
     * The adapter position includes the header rows, so they are subtracted first: with one
     * header, position 3 maps to list index 2.
     */
    override fun onItemClick(view: View?, viewHolder: RecyclerView.ViewHolder?, position: Int) {
        var pos = position - mHeaderAndFooterWrapper.headersCount

        // In tourist mode the presenter handles the tap and nothing else happens.
        if (mPresenter.handleTouristControl()) {
            return
        }

        var dynamicBean: DynamicDetailBean?=mListDatas.get(pos)
        // A feed_from of -1000 marks an advert row; its deleted_at and feed_content are passed on
        // as the advert id and type.
        if (dynamicBean?.getFeed_from() == -1000) {
            // 广告位处理
            handleAdvertClick(dynamicBean!!.getDeleted_at(), dynamicBean!!.getFeed_content())
            return
        }

        openDynamicDetail(pos, false, viewHolder as ViewHolder?)
    }

    override fun onItemLongClick(view: View?, viewHolder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    /**
     * The five row delegates are each wired to this fragment before being added, and
     * MultiItemTypeAdapter picks one of them for every DynamicDetailBean in mListDatas.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> {
        val commonAdapter= MultiItemTypeAdapter<DynamicDetailBean>(mActivity, mListDatas)
        bindItemDelegate(commonAdapter, ItemFriendCircleText(mActivity))
        bindItemDelegate(commonAdapter, ItemFriendCircleOneImage  (mActivity))
        bindItemDelegate(commonAdapter, ItemFriendCircleTwoMoreImage(mActivity))
        bindItemDelegate(commonAdapter, ItemFriendCircleOneVideo (mActivity))
        bindItemDelegate(commonAdapter, ItemFriendCircleAdvert(mActivity))

        commonAdapter.setOnItemClickListener(this)

        return commonAdapter
    }


    override fun onCommentContentLongClick(dynamicBean: DynamicDetailBean?, position: Int, dynamicPosition: Int) {

    }

    override fun onCommentContentClick(dynamicBean: DynamicDetailBean?, position: Int, dynamicPosition: Int) {
        // Ignores the click unless the post has comments and position is a valid index into them.
        if (dynamicBean != null && !dynamicBean.comments.isNullOrEmpty() && dynamicBean.comments.size > position) {
            LogUtils.d("onCommentContentClick    dynamic : " + dynamicBean.comments[position])
            val dynamicCommentBean = dynamicBean.comments[position]
            // A comment by someone else starts a reply to its author; the user's own comment
            // instead offers a delete confirmation.
            if (dynamicCommentBean.user_id != AppApplication.getMyUserId()) {
                // 回复他人的评论
                replyPosition = dynamicPosition
                replyToUserId = dynamicCommentBean.user_id
                replyToUserName = dynamicCommentBean.commentUser.name
                showCommentView(true)
            } else {
                // 自己的评论，提示删除
                showDeleteTipPopupWindow(getString(R.string.delete_comment), object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // The presenter gets the post's list position, the comment id and its
                        // index in the comment list.
                        mPresenter.delComment(dynamicBean, dynamicPosition, dynamicCommentBean.comment_id, position)
                    }
                }, true)
            }
        }
    }

    override fun onCommentStateClick(dynamicBean: DynamicCommentBean?, position: Int) {

    }

    override fun onCommentUserInfoClick(userInfoBean: UserInfoBean?) {
        openUserInfo(userInfoBean)
    }

    /**
     * Here position is the tapped image's index within the post, while imagePosition is the post's
     * index in the list.
     */
    override fun onImageClick(holder: ViewHolder?, dynamicBean: DynamicDetailBean?, position: Int) {
        var dynamicBean: DynamicDetailBean?=dynamicBean
        if (mPresenter.handleTouristControl()) {
            return
        }

        if (dynamicBean!!.getFeed_from() == -1000) {
            // 广告位处理
            handleAdvertClick(dynamicBean!!.getDeleted_at(), dynamicBean!!.getFeed_content())
            return
        }
        // Like onItemClick, the header count is removed from the holder's adapter position.
        val imagePosition = holder!!.adapterPosition - mHeaderAndFooterWrapper.headersCount
        var imgBean: DynamicDetailBean.ImagesBean = dynamicBean!!.images.get(position) as DynamicDetailBean.ImagesBean
        val imagesBeanList = dynamicBean.images


        val photoList = ArrayList<ImageBean>()
        val startRects = ArrayList<AnimationRectBean>()
        // Builds one gallery entry and one start rectangle per image, copying URL, size, cache
        // key, storage and toll data.
        for (i in imagesBeanList.indices) {
            val imagesBean = imagesBeanList[i]
            // At most 9 images are passed, matching the image views siv_0 to siv_8 looked up
            // below.
            if (i >= 9) {
                break
            }
            // Each image view is found by its resource name, so the layout must define siv_0
            // through siv_8.
            val animationRectBean = AnimationRectBean.buildFromImageView(holder
                    .getView<ImageView>(UIUtils.getResourceByName("siv_" + i, "id", context)))
            val imageBean = ImageBean()
            imageBean.imgUrl = imagesBean.imgUrl
            val toll = Toll()
            toll.isPaid = imagesBean.isPaid()
            toll.toll_money = imagesBean.getAmount()
            toll.toll_type_string = imagesBean.getType()
            toll.paid_node = imagesBean.getPaid_node()
            imageBean.toll = toll
            imageBean.dynamicPosition = imagePosition
            imageBean.feed_id=dynamicBean.getId()
            imageBean.setWidth(imagesBean.getWidth())
            imageBean.setHeight(imagesBean.getHeight())
            imageBean.listCacheUrl=imagesBean.getGlideUrl()
            imageBean.storage_id = imagesBean.getFile()
            imageBean.imgMimeType = imagesBean.getImgMimeType()
            imageBean.url = imagesBean.getUrl()
            imageBean.vendor = imagesBean.getVendor()

            photoList.add(imageBean)
            startRects.add(animationRectBean)
        }
        // The gallery opens at the tapped image index and animates from the collected rectangles.
        GalleryActivity.startToGallery(mActivity, position, photoList, startRects)
    }

    override fun onMoreCommentClick(view: View?, dynamicBean: DynamicDetailBean?) {

    }

    override fun onUserInfoClick(userInfoBean: UserInfoBean?) {
        if (mPresenter.handleTouristControl()) {
            return
        }
        // A user id of -1 is ignored and opens nothing.
        if (userInfoBean?.getUser_id()!=null){
            if (userInfoBean.getUser_id().toInt()==-1){
                return
            }
        }
        userInfoBean?.let {
            UsersInformationActivity.startWithFrom(mActivity,userInfoBean,"")
        }

    }

    /**
     * Builds a fresh popup anchored to the tapped "more" view, with a like item that shows the
     * current like state and a comment item.
     */
    override fun onClickMore(position: Int, dynamicBean: DynamicDetailBean, view: View) {
        morePopupWindow = FriendCircleMorePupWindow.Builder()
                .with(mActivity)
                .parentView(mRootView)
                .isOutsideTouch(true)
                .isFocus(true)
                .isItem1ImageRes(if (dynamicBean!!.getHas_digg()) R.mipmap.zan_on else R.mipmap.zan)
                // 点赞相关创建和处理
                .item1ClickListener(object :ActionPopupWindow.ItemClickListener{
                    override fun onItemClicked() {
                        // The like is applied to the local bean first: the flag flips, then the
                        // count moves by one in the new direction, so liking a post at 4 makes it
                        // 5.
                        dynamicBean!!.setHas_digg(!dynamicBean!!.getHas_digg())
                        dynamicBean.setFeed_digg_count(if (dynamicBean.isHas_digg()) dynamicBean.getFeed_digg_count()+1 else dynamicBean.feed_digg_count-1)
                        if (!dynamicBean!!.getHas_digg()) {
                            // 移除当前用户
                            for (bean in dynamicBean!!.digUserInfoList) {
                                val userId = bean.getUser_id()
                                if (userId != null && AppApplication.getMyUserId() == userId) {
                                    dynamicBean.digUserInfoList.remove(bean)
                                    break
                                }
                            }
                        } else {
                            // A post with no likes yet may have a null list, so one is created
                            // before adding.
                            if (dynamicBean!!.digUserInfoList == null) {
                                dynamicBean.digUserInfoList=ArrayList()
                            }

                            // 增加当前用户
                                val digUser = DynamicDigListBean()
                                digUser.diggUserInfo=AppApplication.getmCurrentLoginAuth().getUser()
                                digUser.user_id=AppApplication.getMyUserId()
                            // The current user is placed first in the list of likers.
                            dynamicBean.digUserInfoList.add(0, digUser)
                        }
                        // The presenter and refreshData use the list index (position minus
                        // headers), not the adapter position.
                        mPresenter.handleLike(dynamicBean.getHas_digg(), dynamicBean.getId(), position - mHeaderAndFooterWrapper.headersCount)
                        refreshData(position - mHeaderAndFooterWrapper.headersCount)
                        morePopupWindow!!.dismiss()

                    }

                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener{
                    override fun onItemClicked() {
                        morePopupWindow!!.dismiss()
                        // Commenting from this menu targets the post itself: user 0 and an empty
                        // name give the default hint.
                        replyToUserId = 0
                        replyToUserName = ""
                        replyPosition = position - mHeaderAndFooterWrapper.headersCount
                        showCommentView(true)
                    }
                })
                .build()
        // The popup opens 188 dp to the left of and 30 dp above the anchor's drop-down position.
        morePopupWindow!!.showAsDropDown(view, -ConvertUtils.dp2px(mActivity, 188f), -ConvertUtils.dp2px(mActivity, 30f))
    }


    override fun onDestroyView() {
        UIUtils.getCompoundDrawables(context, R.mipmap.title_camera_black, Color.BLACK);
        UIUtils.getCompoundDrawables(context, R.mipmap.topbar_back, Color.BLACK);
        // Both popups are dismissed before the base view is torn down, so none stays showing for a
        // view that no longer exists.
        dismissPop(morePopupWindow);
        dismissPop(actionPopupWindow);
        super.onDestroyView()

    }

    /**
     * Shared reply state: the post's list index, the user being replied to (0 means the post
     * itself) and that user's name for the hint. It is set by comment taps and the more menu,
     * cleared by onShadowViewClick and read by onSendClick.
     */
    private var replyPosition = 0
    private var replyToUserId: Long = 0
    private var replyToUserName: String=""
    /**
     * Hides the keyboard, input and shadow, then sends the text with the current reply state; that
     * state is not reset here.
     */
    override fun onSendClick(v: View?, text: String?) {
        DeviceUtils.hideSoftKeyboard(context, v)
        mIlvComment.visibility = View.GONE
        mVShadow.visibility = View.GONE
        mPresenter.sendCommentV2(replyPosition, replyToUserId, text)
    }

    override fun showCommentView(show: Boolean) {
        super.showCommentView(show)
        if (show) {
            // The default hint is used for a comment on the post itself (reply target 0).
            // Otherwise the reply string is formatted with replyToUserName.
            val defaultHint = if (replyToUserId == 0L)  getString(R.string.default_input_hint) else getString(R.string.reply, replyToUserName)
            mIlvComment.setEtContentHint(defaultHint)
            // The keyboard is toggled only when the input opens.
            DeviceUtils.toggleSoftKeyboard(mActivity, show)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Selector results are forwarded only when photoSelector exists, which is after the
        // publish menu has been opened once.
        photoSelector?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLikeNameClickListener(userInfoBean: UserInfoBean?) {
        openUserInfo(userInfoBean)
    }


    /**
     * Opens a profile for any non-null user; a null user opens nothing.
     */
    private fun openUserInfo(userInfoBean: UserInfoBean?) {
        userInfoBean?.let {
            UsersInformationActivity.startWithFrom(mActivity,userInfoBean,"")
        }

    }

    /**
     * 打开动态详情
     *
     * @param position        动态在列表集合中的位置
     * @param holder          动态被点击的view
     */
    fun openDynamicDetail(position: Int, getFilterRemark: Boolean, holder: ViewHolder?) {
        // Only posts with a positive id open the detail page; the list index, page type 2 and
        // look_comment_more false go along with the post.
        if (mListDatas.get(position).id != null && mListDatas.get(position).id > 0) {
            val dynamicBean = mListDatas.get(position)
            val intent = Intent(mActivity, DetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("dynamic_detail_data", dynamicBean)
            bundle.putInt("bundle_page_type", 2)
            bundle.putInt("dynamic_detail_data_position", position)
            bundle.putBoolean("look_comment_more", false)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * 处理广告位点击事件
     */
    private fun handleAdvertClick(postId: String, ad_type: String) {
        // Hands the advert id and type to RealAdvertListBean, which handles the click itself.
        RealAdvertListBean.handleAdervtClick(mActivity, postId, ad_type)
    }

    /**
     * Registers this fragment as the delegate's image, user, more-action and like/comment
     * listener, then adds the delegate to the adapter.
     */
    private fun bindItemDelegate(adapter: MultiItemTypeAdapter<DynamicDetailBean>, base: ItemFriendCircleBase) {
        base.setOnImageClickListener(this@FriendCircleFragment as DynamicListBaseItem.OnImageClickListener)
        base.setOnUserInfoClickListener(this@FriendCircleFragment as OnUserInfoClickListener)
        base.setOnClickMoreActionListener(this@FriendCircleFragment as ItemFriendCircleBase.OnClickMoreActionListener)
        base.setOnLikeAndCommentActionListener(this@FriendCircleFragment as ItemFriendCircleBase.OnLikeAndCommentActionListener)
        adapter.addItemViewDelegate(base)
    }

    /**
     * video file is exits
     *
     * @param videoDynamicInfo SendDynamicDataBean
     * @return is video file ready or not
     */
    private fun isVideoFileReady(videoDynamicInfo: SendDynamicDataBean?): Boolean {
        // Only the draft's cover file is checked; with no saved draft the answer is false and the
        // video picker opens instead.
        return if (videoDynamicInfo != null) {
            FileUtils.isFileExists(videoDynamicInfo.videoInfo.coverPath)
        } else {
            false
        }
    }
}
