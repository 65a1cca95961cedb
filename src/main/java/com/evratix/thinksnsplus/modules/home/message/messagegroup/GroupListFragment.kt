/*
 * Lists teams in a RecyclerView and lets the user open or pick one. Typing in the search field
 * stores the text as the keyword and asks the presenter to reload. Results replace the contents of
 * mData in place, and the adapter reads from that same list. Argument flags set the mode:
 * container mode hides the toolbar and search view. Create mode turns the screen into a picker
 * that returns the chosen Team as an activity result instead of opening a chat. Tapping a row asks
 * the presenter to check the team, which calls back checkGroupExist to finish the flow.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity
import com.evratix.thinksnsplus.modules.search.ISearchListener
import com.evratix.thinksnsplus.modules.search.ISearchMatcherContentListener
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.TSSearchView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_group_list.*
import javax.inject.Inject

open class GroupListFragment : TSFragment<GroupListContract.Presenter>(), GroupListContract.View, ISearchListener, ISearchMatcherContentListener {
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): GroupListFragment {
            val fragment = GroupListFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Sets only the container and view-pager flags, so create mode stays off; newInstance
         * passes a caller's bundle through unchanged, and that is how KEY_IS_CREATE can be set.
         */
        fun createInstance(isContainer: Boolean = true, isViewPager: Boolean = false): GroupListFragment {
            return GroupListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_CONTAINER, isContainer)
                    putBoolean(KEY_IS_VIEW_PAGER, isViewPager)
                }
            }
        }

        const val KEY_IS_CONTAINER = "isContainer"
        const val KEY_IS_VIEW_PAGER = "isViewPager"
        const val KEY_IS_CREATE = "isCreate"
        /**
         * Extra name under which the chosen Team object is returned in create mode.
         */
        const val KEY_RESULT_GROUP_ID = "intent_result_group_id"
    }

    @Inject
    internal lateinit var mGroupListPresenter: GroupListPresenter
    /**
     * Mode flags are filled from arguments in onCreate, and each is false when the arguments or
     * the key are missing.
     */
    var isContainer = false
    var isViewPager = false
    var isCreate = false
    /**
     * Null means no search has happened yet, which initData checks before its first load; text
     * changes store an empty string rather than null.
     */
    var mKeyWord: String? = null
    /**
     * The adapter holds this list by reference, so it must be cleared and refilled, never
     * reassigned.
     */
    val mData: ArrayList<Team> = arrayListOf()
    var adapter: CommonAdapter<Team>? = null

    /**
     * In create mode the back icon is removed (0) and a cancel label takes its place.
     */
    override fun setLeftImg(): Int {
        return if (isCreate) 0 else super.setLeftImg()
    }

    override fun setLeftTitle(): String {
        return if (isCreate) getString(R.string.cancel) else super.setLeftTitle()
    }

    override fun showToolbar(): Boolean {
        return !isContainer
    }

    override fun setCenterTitle(): String {
        return if (!isCreate) getString(R.string.contact_chat_group) else getString(R.string.choose_group)
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_group_list
    }

    /**
     * Search input from an outside search host follows the same path as the local search view:
     * store the keyword, then reload.
     */
    override fun onEditChanged(str: String?) {
        mKeyWord = str ?: ""
        mPresenter.requestNetData()
    }

    override fun getKeyWord(): String? {
        return mKeyWord
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isContainer = arguments?.getBoolean(KEY_IS_CONTAINER, false) ?: false
        isCreate = arguments?.getBoolean(KEY_IS_CREATE, false) ?: false
        isViewPager = arguments?.getBoolean(KEY_IS_VIEW_PAGER, false) ?: false
    }

    /**
     * A null data means the check found nothing, and the tap is ignored. In create mode the team
     * goes back to the caller. Otherwise a team chat opens by id. In both cases the host activity
     * finishes with RESULT_OK.
     */
    override fun checkGroupExist(groupBean: Team, data: Team?) {
        data?.let {
            if (isCreate) {
                val intent = Intent().apply {
                    putExtra(KEY_RESULT_GROUP_ID, data)
                }
                mActivity.setResult(Activity.RESULT_OK, intent)
                mActivity.finish()
            } else {
                ChatActivity.start(mActivity, it.id, SessionTypeEnum.Team)
                mActivity.setResult(Activity.RESULT_OK)
                mActivity.finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Skips the initial load when a keyword is already set, because that keyword change has
        // already requested data.
        if (getKeyWord() == null) {
            // Needs the injection done in initView to have happened first, since this lateinit
            // field is only set there.
            mGroupListPresenter.requestNetData()
        }
    }

    /**
     * On failure the list and category header are hidden and a network error message is shown in
     * their place.
     */
    override fun onResponseError(throwable: Throwable?) {
        throwable?.printStackTrace()
        tv_msg.visibility = View.VISIBLE
        rv_search_list.visibility = View.GONE
        tv_msg.text = getString(R.string.err_net_not_work)
        cl_search_category.visibility = View.GONE
    }

    override fun onNetResponseSuccess(data: List<Team>?) {
        mData.clear()
        // A null result is treated as an empty list.
        mData.addAll(data ?: arrayListOf())
        closeLoadingView()
        if (mData.isEmpty()) {
            tv_msg.text = getString(R.string.no_data)
            tv_msg.visibility = View.VISIBLE
            rv_search_list.visibility = View.GONE
            cl_search_category.visibility = View.GONE
        } else {
            adapter?.notifyDataSetChanged()
            tv_msg.visibility = View.GONE
            rv_search_list.visibility = View.VISIBLE
            // The category header shows only when the screen is a container outside a view pager.
            // For example, isContainer=true and isViewPager=false gives VISIBLE, and every other
            // combination gives GONE.
            cl_search_category.visibility = if (!isContainer || isViewPager) View.GONE else View.VISIBLE
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        val searchViewContainer: TSSearchView = searchView
        // The search view appears only on a standalone screen that is not in create mode.
        searchViewContainer.visibility = if (isContainer || isCreate) View.GONE else View.VISIBLE
        DaggerGroupListComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).groupListPresenterModule(GroupListPresenterModule(this)).build().inject(this)
        rv_search_list.layoutManager = LinearLayoutManager(mActivity)
        initAdapter()
        rv_search_list.adapter = adapter
        searchView.setOnSearchClickListener(object : TSSearchView.OnSearchClickListener {
            override fun onSearchClick(view: View?) {
            }

            // Every text change triggers a reload, with null text stored as an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mKeyWord = s?.toString() ?: ""
                mPresenter.requestNetData()
            }
        })
        tv_search_category.text = getString(R.string.group)
    }

    override fun getMatchKeyWord(): String? {
        return mKeyWord
    }

    private fun initAdapter() {
        adapter = object : CommonAdapter<Team>(mActivity, R.layout.item_group_list, mData) {
            override fun convert(holder: ViewHolder?, team: Team?, position: Int) {
                team?.let { groupBean ->
                    holder?.apply {

                        setText(R.id.tv_group_name, if (isCreate) {
                            // For example, name "Dev" with memberCount 5 gives "Dev（5人）", while a
                            // count of 0 or less gives just "Dev".
                            val nameWithCount = "${groupBean.name}${if (groupBean.memberCount <= 0) "" else "（${groupBean.memberCount}人）"}"
                            SpannableStringBuilder(nameWithCount).apply {
                                // The spans start at the end of the name, so only the count suffix
                                // is greyed and set to 13dp. When there is no suffix, the range is
                                // empty.
                                setSpan(ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.search_hint_text)), groupBean.name.length, nameWithCount.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                                setSpan(AbsoluteSizeSpan(13, true), groupBean.name.length, nameWithCount.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                            }
                        } else {
                            // Outside create mode the name goes through match, and no member count
                            // is shown.
                            match(groupBean.name)
                        })
                        // A missing icon is passed as an empty string.
                        ImageUtils.loadGroupRoundImage(getImageViwe(R.id.uv_group_head), groupBean.icon ?: "", 0, 0)
                    }
                }
            }
        }
        adapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The position indexes mData directly, the same list the adapter renders.
                val groupBean = mData[position]
                mPresenter.checkGroupExist(groupBean)
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                // Returns false so long presses are not consumed.
                return false
            }
        })
    }
}
