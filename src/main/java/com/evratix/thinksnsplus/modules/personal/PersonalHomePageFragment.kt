/*
 * Shows one user's personal home page as a pull-to-refresh list of that user's posts, built on the
 * shared dynamic-list base fragment. The user comes from the fragment arguments in initView. Cache
 * and network pages are requested through the presenter with that user's id. The list sits below
 * header views holding the cover, avatar, name and signature, plus a post-entry tile on one's own
 * page. The custom toolbar fades in as the list scrolls. Item clicks open media posts in a gallery
 * and other posts in the detail screen.
 */
package com.evratix.thinksnsplus.modules.personal

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.baseproject.widget.imageview.SquareImageView
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.StatusBarUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.dynamic.detail_new.DetailActivity
import com.evratix.thinksnsplus.modules.dynamicV3.base.BaseDynamicListFragment
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentFragment
import com.evratix.thinksnsplus.modules.personal.adapter.PersonalDynamicBase
import com.evratix.thinksnsplus.modules.personal.adapter.PersonalDynamicFourImage
import com.evratix.thinksnsplus.modules.personal.adapter.PersonalDynamicOneImage
import com.evratix.thinksnsplus.modules.personal.adapter.PersonalDynamicThreeImage
import com.evratix.thinksnsplus.modules.personal.adapter.PersonalDynamicTwoImage
import com.evratix.thinksnsplus.modules.personal.adapter.PersonalDynamicVideo
import com.evratix.thinksnsplus.modules.personal.gallery.PersonalGalleryFragment
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity
import com.evratix.thinksnsplus.modules.users.info.UsersInformationFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.DynamicPersonalEmptyItem
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import kotlinx.android.synthetic.main.fragment_personal_home_page.*
import java.util.ArrayList
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * Fragment acting as the view for PersonalHomePageContract, as the adapter's click listener and as
 * a photo-selector callback; many hooks below only switch base-class behaviour on or off.
 */
class PersonalHomePageFragment :BaseDynamicListFragment<PersonalHomePageContract.Presenter>(),
        PersonalHomePageContract.View,MultiItemTypeAdapter.OnItemClickListener, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * User whose page is shown, read from the arguments in initView; while it or its user_id is
     * null no list data is requested.
     */
    var mUserInfoBean: UserInfoBean? = null
    /**
     * These header views are created in addHeaderViews and stay null until then, so setUserInfo
     * writes to them only through safe calls.
     */
    var coverImageView: ImageView? = null
    var userAvatarView: UserAvatarView? = null
    var userNameView: TextView? = null
    var userSignatureView: TextView? = null

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_personal_home_page
    }

    override var coverBgTag: String = PersonalHomePageFragment::class.java.simpleName + "_coverBg"

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // Each delegate decides which rows it draws; isCurrentUser is read once here, so it must
        // already be set when the adapter is built. The empty-item delegate pairs with the blank
        // bean added in onNetResponseSuccess.
        val mAdapter = MultiItemTypeAdapter<DynamicDetailBean>(mActivity, mListDatas)
        mAdapter.addItemViewDelegate(PersonalDynamicBase(mActivity, isCurrentUser))
        mAdapter.addItemViewDelegate(PersonalDynamicOneImage(mActivity, isCurrentUser))
        mAdapter.addItemViewDelegate(PersonalDynamicTwoImage(mActivity, isCurrentUser))
        mAdapter.addItemViewDelegate(PersonalDynamicThreeImage(mActivity, isCurrentUser))
        mAdapter.addItemViewDelegate(PersonalDynamicFourImage(mActivity, isCurrentUser))
        mAdapter.addItemViewDelegate(PersonalDynamicVideo(mActivity, isCurrentUser))
        mAdapter.addItemViewDelegate(DynamicPersonalEmptyItem()) // 没有数据时占位布局
        mAdapter.setOnItemClickListener(this)
        return mAdapter
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        // Zero insets on every side, so rows sit flush with no spacing.
        return LinearDecoration(0, 0, 0, 0)
    }

    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }

    override fun getUserBean(): UserInfoBean? {
        return mUserInfoBean
    }

    override fun initData() {
        super.initData()
        // Runs after the base data setup; the header text and images are filled later through
        // setUserInfo.
        mPresenter.getUserInfo()
    }

    override fun initView(rootView: View?) {
        // The user is read before super.initView, so anything the base setup reads through
        // getUserBean or isCurrentUser already sees it.
        arguments?.let {
            mUserInfoBean = it.getParcelable(UsersInformationFragment.BUNDLE_USER_INFO)
        }
        super.initView(rootView)
        // Gives the pull-to-refresh header the grey toolbar background when the header and its
        // view exist.
        val header = mRefreshlayout.refreshHeader
        if (header != null) {
            val rl = header.view
            if (rl != null) rl.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.toolbar_bg_grey))
        }
        val statusBarHeightView =v_status_view
        // The spacer under the toolbar is sized to the status bar height, because the page draws
        // under the status bar.
        statusBarHeightView.layoutParams.height = DeviceUtils.getStatuBarHeight(context)
        tv_info_toolbarleft.text= if (isCurrentUser) {
            getString(R.string.my_personal_page)
        } else {
            mUserInfoBean?.name?:""
        }
        // 累计滚动距离
        var top = 0f
        // Same formula as the cover height in addHeaderViews, so the toolbar is fully opaque once
        // the cover has scrolled away; for example a width of 1080 gives 345600 / 375 = 921 with
        // integer division.
        val headImageHeight = DeviceUtils.getScreenWidth(mActivity) * 320 / 375
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                top += dy

                // Float divided by Int gives a fraction capped at 1; only the upper bound is
                // clamped.
                var alpha = top / headImageHeight
                if (alpha > 1) {
                    alpha = 1f
                }

                var transparency = alpha * 255
                if (transparency > 255) {
                    transparency = 255f
                }

                // The alpha is written as a two-digit uppercase hex byte; for example top 460 over
                // 921 gives about 127.4, rounded to 127, which is "7F", and 0 gives "0", padded to
                // "00".
                var hex = Integer.toHexString(transparency.roundToInt())
                hex = hex.toUpperCase()
                if (hex.length == 1) {
                    hex = "0$hex"
                }
                // The same alpha byte is put in front of black for the title text and in front of
                // EDEDED for the toolbar background, for example "#7FEDEDED".
                val toolbarAlpah = "#${hex}000000"
                val bkg = ("#${hex}${"EDEDED"}")
                // The icon tint is passed white, black and the scroll fraction, so the icons
                // change as the toolbar becomes opaque.
                val iconColor = UIUtils.getColor(Color.WHITE, Color.BLACK, alpha)
                cl_toolbar.setBackgroundColor(Color.parseColor(bkg))
                iv_toolbar_right.setImageDrawable(UIUtils.tintCompoundDrawables(context, R.mipmap.ico_info_notice, iconColor))
                iv_toolbar_left.setImageDrawable(UIUtils.tintCompoundDrawables(context, R.mipmap.topbar_back, iconColor))
                tv_info_toolbarleft.setTextColor(Color.parseColor(toolbarAlpah))
                // The title appears from 150 upward, while light status-bar mode starts only above
                // 150, so at exactly 150 the title shows but the status bar mode is not yet
                // switched.
                tv_info_toolbarleft.visibility = if (transparency >= 150) View.VISIBLE else View.INVISIBLE
                StatusBarUtils.statusBarLightMode(mActivity, transparency > 150)
            }
        })
        val rightImage = iv_toolbar_right
        // The right icon, which opens feed comments, is shown only on one's own page.
        rightImage.visibility = if (isCurrentUser) View.VISIBLE else View.GONE
        iv_toolbar_left.setOnClickListener {
            mActivity.finish()
        }
        iv_toolbar_right.setOnClickListener {
            openFeedComments()
        }
        // Called last, after the base setup, because it adds views to mHeaderAndFooterWrapper.
        addHeaderViews()
    }
    private fun openFeedComments() {
        MessageCommentFragment.start(mActivity, "feed")
    }
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Adapter positions count the header views, either one or two, so they are subtracted to
        // index mListDatas.
        val realPosition: Int = position - mHeaderAndFooterWrapper.headersCount
        val data = mListDatas[realPosition]
        // Rows without a positive id, such as the blank placeholder bean, do nothing when clicked.
        if (data.id!=null && data.id!! > 0) {
            if (!data.images.isNullOrEmpty() || data.video!=null){
                // The gallery receives only the posts with images or video; for example in [text,
                // image A, text, video B], clicking B gives [A, B] and currentPosition 1.
                val infoListDataTemp = ArrayList<DynamicDetailBean>()
                for (bean in mListDatas){
                    if (!bean.images.isNullOrEmpty() || bean.video!=null){
                        infoListDataTemp.add(bean)
                    }
                }
                val infoListData = ArrayList<DynamicDetailBean>(infoListDataTemp)
                var currentPosition = -1
                for (i in infoListData.indices){
                    if (infoListData[i].id == data.id){
                        currentPosition = i
                        break
                    }
                }
                // If the clicked post is not found in the filtered list, nothing is opened.
                if (currentPosition < 0) return

                PersonalGalleryFragment.start(mActivity, infoListData, currentPosition)
            }else{
                val intent = Intent(mActivity, DetailActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("dynamic_detail_data", data)
                bundle.putInt("bundle_page_type", 1)
                // The raw adapter position, with headers included, is passed here, not
                // realPosition.
                bundle.putInt("dynamic_detail_data_position", position)
                bundle.putBoolean("look_comment_more",false)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun onNetResponseSuccess(data: MutableList<DynamicDetailBean>?, isLoadMore: Boolean) {
        // Only a refresh that returns an empty list gets one blank bean, so the placeholder row
        // appears; empty load-more pages and null data are passed on unchanged.
        if (!isLoadMore) {
            if (data != null && data.isEmpty()) {
                data.add(DynamicDetailBean())
            }
        }
        super.onNetResponseSuccess(data, isLoadMore)
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // The forced unwrap throws if the base calls this with a null maxId; the same holds in
        // requestNetData.
        loadCacheData(maxId!!,isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        loadNetData(maxId!!,isLoadMore)
    }

    override fun loadCacheData(maxId: Long, isLoadMore: Boolean) {
        // Skipped when the user or its id is missing, so no request and no callback happen.
        mUserInfoBean?.user_id?.let {
            mPresenter.requestCacheData(maxId, isLoadMore, it)
        }
    }

    override fun loadNetData(maxId: Long, isLoadMore: Boolean) {
        LogUtils.d("request net data maxId: " + maxId + "  isLoadMore: " + isLoadMore + "  userId: " + mUserInfoBean?.user_id)
        mUserInfoBean?.user_id?.let {
            mPresenter.requestNetData(maxId, isLoadMore, it)
        }
    }

    /**
     * 功能：设置用户信息
     */
    override fun setUserInfo(userInfo: UserInfoBean?) {
        LogUtils.e("setUserInfo  :" + userInfo)
        // A null user leaves the header as it is. A missing cover url is loaded as "/", so the
        // img_default error image is shown.
        if (userInfo != null) {
            // header + background
            coverImageView?.let {
                Glide.with(mActivity)
                        .load(userInfo.cover?.url ?: "/")
                        .error(R.mipmap.img_default)
                        .centerCrop().into(it)
            }

            userAvatarView?.let { ImageUtils.loadUserHead(userInfo, it, false) }
            userNameView?.text = userInfo.showName
            userSignatureView?.text = userInfo.intro
        }
    }

    /**
     * 功能：封面上传状态处理
     * isSuccess true：上传成功
     * error：上传失败时显示失败消息*/
    override fun uploadCoverState(isSuccess: Boolean, error: String) {
        if (!isSuccess) {
            showSnackErrorMessage(error)
        } else {
            // After a successful upload the header is refilled from the logged-in user held by
            // AppApplication, not from mUserInfoBean.
            val userInfo = AppApplication.getmCurrentLoginAuth()
            setUserInfo(userInfo.user)
        }
    }

    companion object {
        @JvmOverloads
        @JvmStatic fun start(context: Context, userInfoBean: UserInfoBean ) {
            val intentFile = Intent(context, PersonalHomePageActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(UsersInformationFragment.BUNDLE_USER_INFO, userInfoBean)
            intentFile.putExtras(bundle)
            context.startActivity(intentFile)
        }

        /**
         * Writes into the given bundle itself when one is passed, or into a new one, and always
         * sets dynamic_type to "users" for the list requests.
         */
        fun newInstance(bundle: Bundle?): PersonalHomePageFragment {
            val fragment = PersonalHomePageFragment()
            val bundle1: Bundle
            if (bundle != null) {
                bundle1 = bundle
            } else {
                bundle1 = Bundle()
            }
            bundle1.putString("dynamic_type", "users") //个人的动态固定写死是这个
            fragment.arguments = bundle1
            return fragment
        }
    }

    override fun setStatusbarGrey():Boolean {
        return false
    }

    override fun setListBackColor(): Int {
        return R.color.white
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return false
    }

    override fun isRefreshEnable():Boolean {
        return true
    }

    /**
     * The base toolbar is turned off; the layout's own cl_toolbar, faded in initView, is used
     * instead.
     */
    override fun showToolbar() = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 是否用沉浸式
     */
    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun usePermisson(): Boolean {
        return true
    }

    /**
     * 头像
     */
    private fun addHeaderViews() {
        // The view is inflated without a parent, so explicit match-width, wrap-height layout
        // params are set before it is added as a header.
        val headerView = mLayoutInflater.inflate(R.layout.personal_home_page_user_header_layout, null)
        headerView.layoutParams=(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        coverImageView = headerView.findViewById(R.id.iv_image)
        userAvatarView = headerView.findViewById(R.id.iv_head_icon)
        userNameView = headerView.findViewById(R.id.tv_name)
        userSignatureView = headerView.findViewById(R.id.tv_personal_signature)
        // 设置封面 view 的高度
        coverImageView!!.layoutParams.height= DeviceUtils.getScreenWidth(mActivity) * 320 / 375
        // Only on one's own page can the cover be tapped to change it; uploadCoverState reports
        // the result.
        if (mUserInfoBean?.user_id != null && mUserInfoBean!!.user_id == AppApplication.getMyUserId()) {
            coverImageView!!.setOnClickListener {
                changeCover()
            }
        }
        // The avatar opens the information screen for the page's user, with "default" as the
        // source.
        userAvatarView?.setOnClickListener {
            val userInfoBean = mUserInfoBean
            userInfoBean?.let { UsersInformationActivity.startWithFrom(mActivity, userInfoBean, "default") }

        }
        mHeaderAndFooterWrapper.addHeaderView(headerView)
        // One's own page gets a second header, a single-image tile, which shifts item positions by
        // one more in onItemClick. Tapping it records this class name in the selector's static
        // field and then starts a new post.
        if (mUserInfoBean?.user_id != null && mUserInfoBean!!.user_id == AppApplication.getMyUserId()) {
            val headerDynamicMsg = mLayoutInflater.inflate(R.layout.item_personal_dynamic_list_one_image_no_text, null)
            headerDynamicMsg.layoutParams=(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            mHeaderAndFooterWrapper.addHeaderView(headerDynamicMsg)
            headerDynamicMsg.findViewById<SquareImageView>(R.id.siv_0).setOnClickListener {
                PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = PersonalHomePageFragment::class.java.simpleName
                sendDynamic()
            }

        }
    }

    /**
     * 是否是当前登录用户
     */
    private val isCurrentUser: Boolean
        get() = AppApplication.getMyUserId() == mUserInfoBean?.user_id
}
