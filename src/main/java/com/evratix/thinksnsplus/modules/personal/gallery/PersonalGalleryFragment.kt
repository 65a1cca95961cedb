/*
 * Shows a full-screen pager over the photos and videos of a list of dynamics, with a bar for
 * liking, commenting, collecting and deleting the dynamic that owns the visible page. initData
 * flattens the dynamics into galleryList, one page per image or one per video, and builds one
 * child fragment per page in fragmentMap, which SectionsPagerAdapter serves. Two indexes move
 * together: galleryPosition is the pager page and currentPosition is the owning dynamic's index in
 * dynamicList. Every page change, like, remote update or deletion ends in bindDynamic, which
 * redraws the bar from the page's bean. The dynamic beans are shared by reference between
 * dynamicList, galleryList and currentDynamic.
 */
package com.evratix.thinksnsplus.modules.personal.gallery

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import cn.jzvd.Jzvd

import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.Toll
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.StatusBarUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.DynamicDigListBean
import com.evratix.thinksnsplus.data.beans.DynamicGalleryBean
import com.evratix.thinksnsplus.modules.dynamic.detail_new.DetailActivity
import com.evratix.thinksnsplus.modules.personal.comment.InputCommentActivity

import kotlinx.android.synthetic.main.fragment_personal_gallery.*

class PersonalGalleryFragment : TSFragment<PersonalGalleryContract.Presenter>(), PersonalGalleryContract.View {

    var currentPosition = 0                         // 点击图片大图后展示页面的下标，动态列表的下标
    var currentDynamic: DynamicDetailBean? = null   // 当前的动态
    val dynamicList = arrayListOf<DynamicDetailBean>()  // 列表数据
    val galleryList = arrayListOf<DynamicGalleryBean>() // 展示的画廊列表数据，即动态匹配的图片
    // Page index to child fragment; keys run 0 until galleryList.size, and its size is the
    // adapter's page count.
    val fragmentMap = SparseArray<Fragment>()
    var actionPopup: ActionPopupWindow? = null
    // True while the toolbar and bottom bar are hidden by a single tap.
    var controlsHidden = false

    // Index of the shown page in galleryList and the pager; currentPosition is its dynamic's index
    // in dynamicList.
    var galleryPosition  = 0
    var pagerAdapter: SectionsPagerAdapter? = null

    override fun getBodyLayoutId(): Int = R.layout.fragment_personal_gallery

    // Must run before the pager is used, because it fills galleryList and fragmentMap, which the
    // adapter reads for its count and pages.
    override fun initData() {
        super.initData()
        arguments?.run {
            currentPosition = getInt(BUNDLE_DATA_POSITION, 0)
            getParcelableArrayList<DynamicDetailBean>(BUNDLE_DATA_LIST)?.let {
                dynamicList.addAll(it)
            }
        }

        // 设置下标，主要用于索引动态
        dynamicList.mapIndexed { index, dynamicDetailBean ->
            dynamicDetailBean.apply {
                // Inside apply this assigns the bean's own currentPosition, not the fragment's, so
                // each dynamic records its index in dynamicList.
                currentPosition = index
            }
        }.flatMap {
            // 同一条动态可能有多张图片，如果有图片则合并成多条数据
            if (it.video != null) {
                // A dynamic with a video yields exactly one page, and its images are ignored.
                listOf(DynamicGalleryBean(it, it.currentPosition, video = it.video, imageBean = null))
            } else {
                // Otherwise each image becomes one page, so a dynamic with three images yields
                // three entries and one with none yields no page.
                it.images.map { image ->
                    DynamicGalleryBean(it, it.currentPosition, ImageBean().apply {
                        imgUrl = image.imgUrl
                        toll = Toll().apply {
                            paid = image.isPaid
                            toll_money = image.amount
                            toll_type_string = image.type
                            paid_node = image.paid_node
                        }
                        dynamicPosition = it.currentPosition
                        feed_id = it.id
                        width = image.width
                        height = image.height
                        listCacheUrl = image.glideUrl
                        storage_id = image.file
                        imgMimeType = image.imgMimeType
                        url = image.url
                        vendor = image.vendor
                    }, video = null)
                }
            }
        }.also {
            // Cleared first so a repeated initData does not append duplicate pages.
            galleryList.clear()
            galleryList.addAll(it)
        }

        // 设置画廊下标，用于点击展示选定图片
        galleryPosition = galleryList.indexOfFirst {
            // The first page of the dynamic that was tapped; indexOfFirst gives -1 when that
            // dynamic contributed no page.
            it.dynamicPosition == currentPosition
        }
        LogUtils.d("galleryCurrentPosition:  $galleryPosition")

        galleryList.forEachIndexed{ index, dynamicGalleryBean->
            LogUtils.d("index: ${index}    dynamic: ${dynamicGalleryBean.dynamicPosition}  ${dynamicGalleryBean.dynamicDetailBean.feed_content}")
            // A null imageBean marks a video page; the boolean passed is true only for the
            // starting page.
            if (dynamicGalleryBean.imageBean == null) {
                fragmentMap.put(index, PersonalGalleryVideoFragment.newInstance(dynamicGalleryBean.dynamicDetailBean, index == galleryPosition))
            } else {
                fragmentMap.put(index, GalleryPictureFragment.newInstance(dynamicGalleryBean.imageBean, null, false, index == galleryPosition, true))
            }
        }

        // 设置画廊展示数据
        pagerAdapter = SectionsPagerAdapter(childFragmentManager)
        vp_photos.run {
            adapter = pagerAdapter
            // Keeps up to 8 pages on each side of the current one alive instead of recreating them
            // while swiping.
            offscreenPageLimit = 8
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Stops any video playing on the page being left before the new page is shown.
                    Jzvd.releaseAllVideos()

                    if (fragmentMap.get(position) is PersonalGalleryVideoFragment) {
                        (fragmentMap.get(position) as PersonalGalleryVideoFragment).stopVideo()
                    }

                    // 相邻的页面还原视图缩放
                    if (position + 1 < fragmentMap.size() &&
                        fragmentMap.get(position + 1) != null &&
                        fragmentMap.get(position + 1) is GalleryPictureFragment)
                        (fragmentMap.get(position + 1) as GalleryPictureFragment).resetZoom()

                    if (position - 1 >= 0 &&
                        fragmentMap.get(position - 1) != null &&
                        fragmentMap.get(position - 1) is GalleryPictureFragment)
                        (fragmentMap.get(position - 1) as GalleryPictureFragment).resetZoom()

                    galleryPosition = position
                    LogUtils.d("currentPosition: $currentPosition  select position: ${galleryList[position].dynamicPosition}")
                    // The bar is redrawn only when the new page belongs to another dynamic: with
                    // pages 0 and 1 from dynamic 0 and page 2 from dynamic 1, swiping 0 to 1
                    // changes nothing, while 1 to 2 sets currentPosition to 1 and rebinds.
                    if (galleryList[position].dynamicPosition != currentPosition) {
                        currentPosition = galleryList[position].dynamicPosition
                        bindDynamic(galleryPosition)
                    }
                }

                override fun onPageScrollStateChanged(p0: Int) {
                }

            })
        }
        vp_photos.currentItem = galleryPosition
        bindDynamic(galleryPosition)
    }

    override fun getCurrentDynamicDetail(): DynamicDetailBean? {
        return currentDynamic
    }

    override fun handleDel() {
        if (dynamicList.size <= 1) {
            // 只剩一条动态时，直接退出
            mActivity.finish()
        } else {
            // Worked example: with 3 dynamics and currentPosition 2, the deleted one is 2 and
            // currentPosition becomes 1; with currentPosition 0 it stays 0, which after removal is
            // the former dynamic 1.
            val removePosition = currentPosition
            LogUtils.d("current position: $currentPosition")
            // The next dynamic takes the deleted one's index; after the last, the one before it is shown.
            currentPosition = if (currentPosition + 1 >= dynamicList.size) dynamicList.size - 2 else currentPosition
            LogUtils.d("current position: $currentPosition   removePosition: $removePosition")
            dynamicList.removeAt(removePosition)
            // Drops every page of the deleted dynamic, whether one video page or several image
            // pages.
            galleryList.removeAll {
                it.dynamicPosition == removePosition
            }
            // The pages of later dynamics follow them one index down.
            galleryList.forEachIndexed { i, g -> if (g.dynamicPosition > removePosition) galleryList[i] = g.copy(dynamicPosition = g.dynamicPosition - 1) }
            // Looked up after the renumbering above, so it matches the new currentPosition.
            galleryPosition = galleryList.indexOfFirst {
                it.dynamicPosition == currentPosition
            }
            LogUtils.d("galleryCurrentPosition:  $galleryPosition")

            // All pages get new fragment instances, and only the new current page gets true for
            // the start flag.
            fragmentMap.clear()
            galleryList.forEachIndexed{ index, dynamicGalleryBean->
                LogUtils.d("index: ${index}    dynamic: ${dynamicGalleryBean.dynamicPosition}  ${dynamicGalleryBean.dynamicDetailBean.feed_content}")
                if (dynamicGalleryBean.imageBean == null) {
                    fragmentMap.put(index, PersonalGalleryVideoFragment.newInstance(dynamicGalleryBean.dynamicDetailBean, index == galleryPosition))
                } else {
                    fragmentMap.put(index, GalleryPictureFragment.newInstance(dynamicGalleryBean.imageBean, null, false, index == galleryPosition, true))
                }
            }

            // The old fragments are no longer in fragmentMap, so getItemPosition reports
            // POSITION_NONE for them and the adapter rebuilds every page through getItem.
            pagerAdapter?.notifyDataSetChanged()
            vp_photos.setCurrentItem(galleryPosition)
            bindDynamic(galleryPosition)
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)

        StatusBarUtils.statusBarLightMode(mActivity, false)

        vp_photos.onSingleTap = {
            LogUtils.d("   single click")
            toggleBars()
        }

        initClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code used by the comment button; the entered text arrives under
        // "result_data" and goes to the presenter.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getStringExtra("result_data")
            mPresenter.sendComment(result)
        }
    }

    override fun onBackPressed() {
        // When Jzvd.backPress() returns true, the back press ends here and the screen stays open.
        if (Jzvd.backPress())
            return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releases every video player when the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun showToolbar(): Boolean = false

    override fun setUseStatusView(): Boolean = true

    override fun setToolBarBackgroud(): Int = R.color.ucrop_color_toolbar_widget

    override fun setStatusbarGrey(): Boolean = false

    override fun setUseSatusbar(): Boolean = true

    override fun updateDynamicDetail(dynamicBean: DynamicDetailBean?) {
        // Updates apply only while a dynamic is shown and only when the incoming bean has the same
        // id, so a late answer for a dynamic the user swiped away is dropped.
        if (currentDynamic == null || dynamicBean == null) return
        dynamicBean?.let {
            if (it.id == currentDynamic?.id) {
                // Copies the like and comment fields into the shared bean, so dynamicList and
                // galleryList see the new values too.
                currentDynamic?.let {
                    it.has_digg = dynamicBean.has_digg
                    it.digUserInfoList = dynamicBean.digUserInfoList
                    it.feed_digg_count = dynamicBean.feed_digg_count
                    it.comments = dynamicBean.comments
                    it.feed_comment_count = dynamicBean.feed_comment_count
                }
                bindDynamic(galleryPosition)
            }
        }
    }

    // Makes the page's dynamic current and fills the bar from it; the same bean object stays in
    // dynamicList, so later edits through currentDynamic reach both.
    private fun bindDynamic(position: Int) {
        val dynamicDetailBean = galleryList[position].dynamicDetailBean
        currentDynamic = dynamicDetailBean
        if (dynamicDetailBean != null) {
            LogUtils.d("content: " + dynamicDetailBean.feed_content)
            // created_at is treated as UTC and shown in local time with the given pattern.
            tv_center.text = TimeUtils.getTime(TimeUtils.utc2LocalLong(dynamicDetailBean.created_at), "yyyy年MM月dd日 HH:mm")
            tv_btn_like.text = getString(if (dynamicDetailBean.has_digg) R.string.cancel else R.string.like)
            tv_btn_like.setCompoundDrawablesWithIntrinsicBounds(if (dynamicDetailBean.has_digg) R.mipmap.zan_on else R.mipmap.zan, 0, 0, 0)
            tv_like_count.text = dynamicDetailBean.feed_digg_count.toString()
            tv_comment_count.text = dynamicDetailBean.feed_comment_count.toString()
            gallery_dynamic_content.text = dynamicDetailBean.feed_content
            // The content line is hidden when the text is null or empty, rather than shown as a
            // blank row.
            gallery_dynamic_content.visibility = if (TextUtils.isEmpty(dynamicDetailBean.feed_content)) View.GONE else View.VISIBLE
        }
    }

    private fun initClickListeners() {
        tv_toolbar_left.setOnClickListener {
            mActivity.finish()
        }

        tv_toolbar_right.setOnClickListener {
            openActionPopup()
        }

        tv_btn_like.setOnClickListener {
            onLikeClicked()
        }

        tv_btn_comment.setOnClickListener {
            // The request code 101 must match the one checked in onActivityResult.
            startActivityForResult(Intent(mActivity, InputCommentActivity::class.java), 101)
        }
        rl_count.setOnClickListener {
            val intent = Intent(mActivity, DetailActivity::class.java)
            val bundle = Bundle()
            // Uses currentPosition, so the detail screen opens the dynamic of the visible page,
            // including any local like changes.
            bundle.putParcelable("dynamic_detail_data", dynamicList[currentPosition])
            bundle.putInt("bundle_page_type", 1)
            bundle.putBoolean("look_comment_more", false)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun openActionPopup() {
        val popupWindowBuilder = ActionPopupWindow.builder()
        // The delete entry appears only when the current dynamic belongs to the logged-in user.
        if (currentDynamic?.user_id == AppApplication.getMyUserId()) {
            popupWindowBuilder
                    .item2Str(getString(R.string.dynamic_list_delete_dynamic))
                    .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                        override fun onItemClicked() {
                            showDeleteTipPopupWindow(getString(R.string.dynamic_list_delete_dynamic), object : ActionPopupWindow.ItemClickListener {
                                override fun onItemClicked() {
                                    // Deletion goes through a confirmation popup first; the
                                    // presenter gets whichever dynamic is current when it is
                                    // confirmed.
                                    mPresenter.deleteDynamic(currentDynamic)
                                }
                            }, true)
                            actionPopup?.dismiss()
                        }

                    })
        }
        // The collect entry reads "uncollect" when the dynamic is already collected and is offered
        // for every dynamic.
        actionPopup = popupWindowBuilder
                .with(mActivity)
                .item1Str(getString(if (currentDynamic?.isHas_collect == true) R.string.dynamic_list_uncollect_dynamic else R.string.dynamic_list_collect_dynamic))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mPresenter.handleCollect()
                        actionPopup?.dismiss()
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        actionPopup?.hide()
                    }
                })
                .build()
        actionPopup?.show()
    }

    // Each single tap on the pager flips between showing and hiding the toolbar, bottom bar and
    // status bar colour.
    private fun toggleBars() {
        controlsHidden = !controlsHidden
        rl_bottom.visibility = if (controlsHidden) View.GONE else View.VISIBLE
        // 隐藏时 toolbar 上移到顶部之外
        toolbar.animate().translationY(if (controlsHidden) -toolbar.measuredHeight.toFloat() else 0f)

        val statusBarAnimator = ObjectAnimator.ofInt(mStatusPlaceholderView, "backgroundColor",
                ContextCompat.getColor(mActivity, if (controlsHidden) R.color.ucrop_color_toolbar_widget else R.color.black),
                ContextCompat.getColor(mActivity, if (controlsHidden) R.color.black else R.color.ucrop_color_toolbar_widget))
        // ArgbEvaluator blends each colour channel on its own; with ofInt alone the packed colour
        // integers would be interpolated as plain numbers and give wrong colours mid-way.
        statusBarAnimator.setEvaluator(ArgbEvaluator())
        // 状态栏背景动画时长与 toolbar 动画时长一致
        statusBarAnimator.duration = toolbar.animate().duration
        statusBarAnimator.start()
    }

    // Changes the bean locally before the server call so the bar updates at once, then tells the
    // presenter the new state.
    private fun onLikeClicked() {
        currentDynamic?.run {
            has_digg = !has_digg
            // isHas_digg reads the flag already flipped above, so liking a dynamic with 4 likes
            // shows 5 and unliking it shows 3.
            feed_digg_count = if (isHas_digg) feed_digg_count + 1 else feed_digg_count - 1
            if (!has_digg) {
                // 取消点赞
                for (user in digUserInfoList) {
                    // Removes only the first entry with the user's id, then stops, since removing
                    // while iterating further is not allowed.
                    if (AppApplication.getMyUserId() == user.user_id) {
                        digUserInfoList.remove(user)
                        break
                    }
                }
            } else {
                // 添加点赞
                val dynamicDigListBean: DynamicDigListBean
                // A dynamic with no likes yet may carry a null list, so one is created before the
                // user's entry is added.
                if (digUserInfoList == null) {
                    digUserInfoList = ArrayList()
                }
                dynamicDigListBean = DynamicDigListBean()
                val userInfoBean = AppApplication.getmCurrentLoginAuth()
                dynamicDigListBean.setDiggUserInfo(userInfoBean.user)
                dynamicDigListBean.user_id = AppApplication.getMyUserId()
                digUserInfoList.add(dynamicDigListBean)
            }
            bindDynamic(galleryPosition)
            // Passes the new like state and the dynamic's id.
            mPresenter.handleLike(has_digg, id)
        }
    }

    // Serves pages straight from fragmentMap, so fragmentMap must be rebuilt before
    // notifyDataSetChanged is called.
    inner class SectionsPagerAdapter(fm: FragmentManager) :
            FragmentStatePagerAdapter(fm) {

        /**
         * Because keys in fragmentMap run 0 to n-1 with no gaps, the index that indexOfValue
         * returns equals the page number; a fragment not in the map gets POSITION_NONE and is
         * removed.
         */
        override fun getItemPosition(`object`: Any): Int {
            var index = POSITION_NONE
            `object`.run {
                val map = fragmentMap
                if (`object` is Fragment && map.indexOfValue(`object`) != -1) {
                    index = map.indexOfValue(`object`)
                }
            }
            return index
        }

        override fun getCount(): Int = fragmentMap.size()

        /**
         * Writes the fragment the pager actually shows back into fragmentMap, so lookups in
         * onPageSelected reach that instance even when the adapter restored it from saved state.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            if (`object` is Fragment) {
                val fragment = `object`
                val map = fragmentMap
                map.put(position, fragment)
            }
        }

        /**
         * Returns the prebuilt fragment rather than creating one; the adapter calls this only for
         * pages it has no instance for.
         */
        override fun getItem(position: Int): Fragment = fragmentMap[position]

    }

    companion object {
        const val BUNDLE_DATA_LIST = "bundle_data_list"
        const val BUNDLE_DATA_POSITION = "bundle_data_position"

        @JvmStatic
        fun newInstance(bundle: Bundle?): PersonalGalleryFragment {
            // The bundle becomes the arguments that initData reads under BUNDLE_DATA_LIST and
            // BUNDLE_DATA_POSITION.
            return PersonalGalleryFragment().apply { arguments = bundle }
        }

        @JvmStatic
        fun start(context: Context, listData: ArrayList<DynamicDetailBean>, position: Int) {
            // Puts the list and the tapped dynamic's index in the intent under the same keys that
            // initData reads.
            val starter = Intent(context, PersonalGalleryActivity::class.java)
            starter.putParcelableArrayListExtra(BUNDLE_DATA_LIST, listData)
            starter.putExtra(BUNDLE_DATA_POSITION, position)
            context.startActivity(starter)
        }
    }
}
