/*
 * Holds a four-page ViewPager of search result lists below a search box. A keyword confirmed with
 * the keyboard's search action is stored in keyWord and sent to the page on screen through
 * ISearchListener.onEditChanged. Every page switch sends the stored keyword again, so the newly
 * shown page catches up. initFragments builds the page list once and caches it in mFragmentList,
 * and getOffsetPage reads that cached list.
 */
package com.evratix.thinksnsplus.modules.search.action

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.home.message.messagegroup.GroupListFragment
import com.evratix.thinksnsplus.modules.infomation.search.SearchInfoListFragment
import com.evratix.thinksnsplus.modules.search.ISearchListener
import com.evratix.thinksnsplus.modules.search.typelist.SearchDynamicListFragment
import com.evratix.thinksnsplus.modules.search.typelist.SearchUserListFragment
import kotlinx.android.synthetic.main.fragment_search_all_viewpager.*

/**
 * @Describe 全部搜索viewpage的父容器
 */
class SearchAllViewPagerContainerFragment : TSViewPagerFragment<IBasePresenter>() {

    /**
     * 搜索范围关键字
     */
    var keyWord: String = ""

    fun searchByKeyWord(keyWord: String) {
        this.keyWord = keyWord
        // The keyword is stored before this early return, so a call made before the pager exists
        // is not lost. The page-change listener sends it later.
        if (tsViewPagerAdapter == null || this.mVpFragment == null) {
            return
        }
        // An empty keyword is stored but never sent, so clearing the box leaves each page showing
        // its last results.
        if (!TextUtils.isEmpty(keyWord)) {
            if (TextUtils.isEmpty(keyWord)) {
                return
            }
            // Only the page at the current index is notified. If that page does not implement
            // ISearchListener, the cast throws, and the catch only prints the stack trace.
            try {
                (tsViewPagerAdapter.getItem(mVpFragment.currentItem) as ISearchListener).onEditChanged(this.keyWord)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    // Depends on mFragmentList having been filled by initFragments. Until then it is null and this
    // call would throw.
    override fun getOffsetPage(): Int {
        return mFragmentList.size
    }

    override fun initData() {
        super.initData()
        this.mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Re-sends the stored keyword so the page just selected searches with the same text as
            // the previous one.
            override fun onPageSelected(position: Int) {
                searchByKeyWord(keyWord)
            }
        })
    }

    // The elvis applies to the whole chain. A cached list is returned unchanged; otherwise a new
    // list is stored in mFragmentList and then filled. The page order must match initTitles.
    // SearchDynamicListFragment gets keyWord at creation, which is "" unless it was set first.
    override fun initFragments(): List<Fragment> = mFragmentList ?: ArrayList<Fragment>()
            .apply { mFragmentList = this }
            .apply {
                add(SearchDynamicListFragment.newInstance(keyWord))
                add(SearchInfoListFragment.newInstance())
                add(SearchUserListFragment.newInstance(true))
                add(GroupListFragment.createInstance(false, true))
            }

    // Title i labels fragment i from initFragments, so both lists must keep the same order and
    // length of four.
    override fun initTitles() = ArrayList<String>().apply {
        add(getString(R.string.dynamic_circle))
        add(getString(R.string.information))
        add(getString(R.string.friends))
        add(getString(R.string.default_message_group))
    }

    override fun getBodyLayoutId(): Int = R.layout.fragment_search_all_viewpager
    override fun initViewPager(rootView: View?) {
        super.initViewPager(rootView)
        mTsvToolbar.setLeftImg(0)
        tv_cancel.setOnClickListener {
            mActivity.finish()
        }
        // A search runs only for the IME search action with text that is not blank. Trimming drops
        // chars up to ' ' at both ends, so "  cat " searches "cat". Afterwards the soft keyboard
        // is hidden.
        RxTextView.editorActionEvents(fragment_info_search_edittext)
                .subscribe { textViewEditorActionEvent ->
                    if (textViewEditorActionEvent.actionId() == EditorInfo.IME_ACTION_SEARCH
                            && !TextUtils.isEmpty(fragment_info_search_edittext.text.toString().trim { it <= ' ' })) {
                        searchByKeyWord(fragment_info_search_edittext.text.toString().trim { it <= ' ' })
                        DeviceUtils.hideSoftKeyboard(context, fragment_info_search_edittext)
                    }
                }

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
