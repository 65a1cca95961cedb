package com.evratix.thinksnsplus.modules.dynamicV3.base

import android.content.Intent
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.widget.TSRefreshLayout
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity

/**
 * A list of posts whose arguments name the channel ("dynamic_type") and the user ("user_id"). Loading goes through
 * requestCacheData / requestNetData here, which subclasses may route elsewhere. A page that starts from its cache
 * asks the server next. Photos picked here become a new post, or, when asked for under coverBgTag, the cover.
 */
abstract class BaseDynamicListFragment<P : BaseDynamicListContract.Presenter> : TSListFragment<P, DynamicDetailBean>(),
        BaseDynamicListContract.View<P>, PhotoSelectorImpl.IPhotoBackListener {

    /** The tag under which this page asks the picker for a cover. */
    open var coverBgTag: String = javaClass.simpleName + "_coverBg"

    private val photoSelector by lazy { PhotoSelectorImpl(this, this, 0) }

    override fun getDynamicType(): String? = arguments?.getString(BUNDLE_DYNAMIC_TYPE)

    override fun getInfoId(): Long? = arguments?.getLong(BUNDLE_USER_ID, 0L)?.takeIf { it > 0 } ?: getUserBean()?.user_id

    /** The user whose posts these are, when the page is one user's. */
    open fun getUserBean(): UserInfoBean? = null

    override fun initData() {
        if (isNeedRefreshDataWhenComeIn) onRefresh(mRefreshlayout) else requestCacheData(0L, false)
    }

    override fun onRefresh(refreshLayout: TSRefreshLayout?) {
        requestNetData(0L, false)
    }

    override fun onCacheResponseSuccess(data: MutableList<DynamicDetailBean>?, isLoadMore: Boolean) {
        super.onCacheResponseSuccess(data, isLoadMore)
        if (!isNeedRefreshDataWhenComeIn && !isLoadMore && !data.isNullOrEmpty()) requestNetData(0L, false)
    }

    open fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        loadCacheData(maxId ?: 0L, isLoadMore)
    }

    override fun onLoadMore() {
        requestNetData(mListDatas.size.toLong(), true)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        loadNetData(maxId ?: 0L, isLoadMore)
    }

    open fun loadCacheData(maxId: Long, isLoadMore: Boolean) {
        mPresenter.requestCacheData(maxId, isLoadMore)
    }

    open fun loadNetData(maxId: Long, isLoadMore: Boolean) {
        mPresenter.requestNetData(maxId, isLoadMore)
    }

    /** Picks one photo for the cover of one's own page. */
    open fun changeCover() {
        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = coverBgTag
        photoSelector.getPhotoListFromSelector(1, null)
    }

    /** Picks photos for a new post. */
    open fun sendDynamic() {
        photoSelector.getPhotoListFromSelector(9, null)
    }

    override fun getPhotoSuccess(photoList: MutableList<ImageBean>) {
        if (PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME == coverBgTag) {
            PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = ""
            mPresenter.uploadCover(photoList[0].imgUrl)
        } else {
            SendDynamicActivity.startToSendDynamicActivity(mActivity, SendDynamicDataBean().apply { dynamicPrePhotos = photoList })
        }
    }

    override fun getPhotoFailure(errorMsg: String?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoSelector.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val BUNDLE_DYNAMIC_TYPE = "dynamic_type"
        const val BUNDLE_USER_ID = "user_id"
    }
}
