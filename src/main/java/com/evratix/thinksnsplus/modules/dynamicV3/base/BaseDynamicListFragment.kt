package com.evratix.thinksnsplus.modules.dynamicV3.base

import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.TSRefreshLayout
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean

/**
 * A list of posts whose arguments name the channel ("dynamic_type") and the user ("user_id"). Loading goes through
 * requestCacheData / requestNetData here, which subclasses may route elsewhere.
 */
abstract class BaseDynamicListFragment<P : BaseDynamicListContract.Presenter> : TSListFragment<P, DynamicDetailBean>(),
        BaseDynamicListContract.View<P> {

    override fun getDynamicType(): String? = arguments?.getString(BUNDLE_DYNAMIC_TYPE)

    override fun getInfoId(): Long? = arguments?.getLong(BUNDLE_USER_ID, 0L)?.takeIf { it > 0 }

    override fun initData() {
        if (isNeedRefreshDataWhenComeIn) onRefresh(mRefreshlayout) else requestCacheData(0L, false)
    }

    override fun onRefresh(refreshLayout: TSRefreshLayout?) {
        requestNetData(0L, false)
    }

    open fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mPresenter.requestCacheData(maxId, isLoadMore)
    }

    open fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        mPresenter.requestNetData(maxId, isLoadMore)
    }

    companion object {
        const val BUNDLE_DYNAMIC_TYPE = "dynamic_type"
        const val BUNDLE_USER_ID = "user_id"
    }
}
