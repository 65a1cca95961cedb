package com.evratix.thinksnsplus.modules.home.main

import com.evratix.thinksnsplus.modules.search.main.SearchMainFragment
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.youth.banner.Banner

/**
 * The home tab: a header with the top banner, the classify row and the search box, which opens the main search.
 */
class MainFragment : TSFragment<IBasePresenter>() {
    @JvmField var mStatusBarPlaceholder: View? = null
    @JvmField var mAppBarLayout: AppBarLayout? = null
    @JvmField var mTopBanner: Banner? = null
    @JvmField var mRvTopClassify: RecyclerView? = null
    @JvmField var tvHomeTopSearch: TextView? = null
    @JvmField var mMainToolbar: Toolbar? = null
    @JvmField var mLlMainCoanter: LinearLayout? = null
    @JvmField var mTopRightIcon: ImageView? = null

    override fun getBodyLayoutId() = R.layout.fragment_main

    override fun showToolbar() = false

    override fun initView(rootView: View?) {
        tvHomeTopSearch!!.setOnClickListener { SearchMainFragment.launchSearchMain(mActivity) }
    }
}
