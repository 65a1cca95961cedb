/*
 * Lets the user pick team members from the list held in mListDatas, either one user or up to nine.
 * In single mode, tapping a row returns that user at once. In multiple mode, taps toggle users
 * into selectedIds and selectedUsers, and the right toolbar button returns the id list. onCreate
 * must read the arguments before the views are built, because they set the mode and the
 * preselected ids. The main list and the horizontal strip adapter share selectedUsers, so each
 * toggle notifies both adapters.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ToastUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.TSSearchView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_select_member.*

import org.jetbrains.anko.bundleOf

import rx.functions.Action1

/**
 * <p>
 * 选择团队成员
 * </p>
 */
class SelectMemberFragment : TSListFragment<SelectMemberContract.Presenter, UserInfoBean>(), SelectMemberContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Read from the arguments in onCreate; getTeamId uses !!, so a missing TEAM_ID argument throws
     * once the presenter asks for it.
     */
    private var teamId: String? = null

    /**
     * Declared as MutableList but created as an ArrayList, which the cast in setRightClick relies
     * on; kept in step with selectedUsers on every toggle.
     */
    private var selectedIds: MutableList<String> = ArrayList()

    /**
     * Ids already in the team: their rows are drawn disabled and ignore taps. Stays null when no
     * list argument is passed, as with startSingle.
     */
    private var preselectedUserIds: ArrayList<String>? = null
    /**
     * Adapter for the horizontal strip of chosen avatars, built in initView over selectedUsers.
     */
    private var selectedAdapter: CommonAdapter<UserInfoBean>? = null

    /**
     * Also holds the current user and the preselected members added by onSelectedResponseSuccess,
     * and these count against maxSelect. For example, the current user plus 3 preselected members
     * is 4 entries, leaving 5 new picks before the limit toast appears.
     */
    private var selectedUsers: ArrayList<UserInfoBean> = ArrayList()

    //最大人数
    private val maxSelect = 9
    /**
     * Set only through setSingle from the IS_SINGLE_KEY argument; false unless that argument says
     * otherwise.
     */
    private var single: Boolean = false

    /**
     * Picks the row adapter by mode: single rows hide the checkbox and finish with the tapped
     * user, multiple rows show selection state and toggle.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> {
        if (isSingle) {
            return object : CommonAdapter<UserInfoBean>(mActivity, R.layout.item_select_friends, mListDatas) {
                override fun convert(holder: ViewHolder, b: UserInfoBean, i: Int) {
                    holder.setVisible(R.id.cb_friends, View.GONE)
                    holder.setText(R.id.tv_user_name, b.showName)
                    ImageUtils.loadUserHead(b, holder.getView<UserAvatarView>(R.id.iv_user_portrait), false)
                    // throttleFirst drops further clicks within one second, so a double tap cannot
                    // set the result and call finish twice.
                    RxView.clicks(holder.convertView).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                        override fun call(e: Void?) {
                            val intent = Intent()
                            // The cast picks the Parcelable overload of putExtra and throws
                            // ClassCastException unless UserInfoBean implements Parcelable.
                            intent.putExtra(SELECTED_USER_SINGLE, b as Parcelable)
                            mActivity.setResult(Activity.RESULT_OK, intent)
                            mActivity.finish()
                        }
                    })

                }
            }
        } else {

            return object : CommonAdapter<UserInfoBean>(mActivity, R.layout.item_select_member, mListDatas) {

                override fun convert(holder: ViewHolder, b: UserInfoBean, c: Int) {
                    holder.setText(R.id.tv_name, b.showName)
                    ImageUtils.loadCircleUserHeadPic(b, holder.getView<UserAvatarView>(R.id.iv_head_icon))
                    val imageViwe = holder.getImageViwe(R.id.iv_select)
                    // The current user's row and preselected rows get the disabled icon; every
                    // other row shows filled or empty depending on selectedIds.
                    if (b.getUser_id() == null || b.getUser_id() != AppApplication.getMyUserId()) {
                        if (preselectedUserIds != null && preselectedUserIds!!.contains(b.getUser_id()
                                .toString())) {
                            imageViwe.setImageResource(R.mipmap.img_original_unable)
                        } else {
                            imageViwe.setImageResource(if (selectedIds.contains(b.getUser_id().toString()))
                                R.mipmap.img_original
                            else
                                R.mipmap.circle)
                        }
                    } else {
                        //自己的
                        imageViwe.setImageResource(R.mipmap.img_original_unable)
                    }
                    // Taps on the current user's row or a preselected row are ignored; any other
                    // tap toggles that user in both selection lists.
                    holder.convertView.setOnClickListener {
                        if (b.getUser_id() != null && b.getUser_id() == AppApplication.getMyUserId()) {
                            //自己的
                        } else if (preselectedUserIds != null && preselectedUserIds!!.contains(b.getUser_id().toString())) {
                            //已经在群里的 不操作
                        } else {
                            // Adding is blocked once selectedUsers reaches maxSelect, but removing
                            // an already selected user is always allowed.
                            if (!selectedIds.contains(b.getUser_id().toString()) && selectedUsers.size >= maxSelect) {
                                ToastUtils.showToast(mActivity, "最多选择" + maxSelect + "人")
                            } else {
                                if (!selectedIds.contains(b.getUser_id().toString())) {
                                    selectedIds.add(b.getUser_id().toString())
                                    selectedUsers.add(b)
                                } else {
                                    selectedIds.remove(b.getUser_id().toString())
                                    selectedUsers.remove(b)
                                }
                                // Scrolls the strip to its last avatar so a newly added user is
                                // visible; skipped when empty, since position -1 is invalid.
                                if (selectedUsers.isNotEmpty()) {
                                    rv_select_result
                                            .smoothScrollToPosition(selectedUsers.size - 1)
                                }
                                selectedAdapter?.notifyDataSetChanged()
                                // Refreshes just this row through the header/footer wrapper, using
                                // the position convert was bound with.
                                mHeaderAndFooterWrapper.notifyItemChanged(c)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Single mode draws rows with no divider spacing.
     */
    override fun getItemDecorationSpacing(): Float = if (isSingle) 0f else super.getItemDecorationSpacing()

    override fun getTeamId(): String = teamId!!

    /**
     * Recolors the toolbar texts after the base class has created them.
     */
    override fun initDefaultToolBar(toolBarContainer: View?) {
        super.initDefaultToolBar(toolBarContainer)
        mToolbarRight.setTextColor(ContextCompat.getColor(mActivity, R.color.colorT1))
        mToolbarLeft.setTextColor(ContextCompat.getColor(mActivity, R.color.colorT1))
        mToolbarCenter.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
    }

    /**
     * Single mode hides the selection strip, uses a transparent background and a white search box,
     * and adds vertical padding around the search bar.
     */
    override fun initView(rootView: View?) {
        super.initView(rootView)
        rv_select_result.visibility = if (isSingle) View.GONE else View.VISIBLE
        ll_root_view.setBackgroundColor(
                ContextCompat.getColor(mActivity, if (isSingle) R.color.transparent else R.color.bg_select_user))
        edit_search_friends.setBackgroundResource(if (isSingle) R.drawable.bg_raduis4_white else R.drawable.bg_search_black_r_5)
        if (isSingle) {
            ll_search.setPadding(0, resources
                    .getDimensionPixelSize(R.dimen.dp6), 0, resources
                    .getDimensionPixelSize(R.dimen.dp6))
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv_select_result
                .layoutManager = linearLayoutManager
        selectedAdapter = object : CommonAdapter<UserInfoBean>(context,
                R.layout.item_selected_friends, selectedUsers) {
            override fun convert(holder: ViewHolder?, bean: UserInfoBean?, i: Int) {
                holder?.let {
                    ImageUtils.loadUserHead(bean, it.getView<UserAvatarView>(R.id.iv_user_portrait), false, mActivity
                            .resources
                            .getDimensionPixelOffset(R.dimen.select_user_portrait), 0, 0, false, true)
                }
            }
        }
        // Tapping an avatar in the strip goes to onItemClick, which deselects it.
        selectedAdapter?.setOnItemClickListener(this)

        rv_select_result
                .adapter = selectedAdapter
        rv_select_result
                .addItemDecoration(LinearDecoration(0, 0,
                        resources.getDimensionPixelOffset(R.dimen.spacing_mid_16), 0))


        // Searches on every text change; the trim removes whitespace and control characters,
        // meaning every char up to the space character.
        edit_search_friends
                .setOnSearchClickListener(object : TSSearchView.OnSearchClickListener {

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        mPresenter?.searchList(s.toString().trim { it <= ' ' })
                    }

                    override fun onSearchClick(view: View) {
                        //本页面响应 text changed，不需要这个
                    }
                })
    }

    /**
     * Paging and pull refresh are off; the list comes only from the presenter's searchList
     * results.
     */
    override fun isLoadingMoreEnable(): Boolean = false

    override fun isRefreshEnable(): Boolean = false

    override fun isSingle(): Boolean = single

    /**
     * Arguments are read here, before initView runs; with no arguments the fragment stays in
     * multiple mode and teamId stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            teamId = it.getString(TEAM_ID_KEY)
            preselectedUserIds = it.getStringArrayList(SELECTED_USER_LIST_KEY)
            setSingle(it.getBoolean(IS_SINGLE_KEY, false))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * position indexes selectedUsers, the strip's data. Avatars of the current user or preselected
     * members do nothing; others are removed from both lists. The whole main list is then redrawn,
     * because the matching row position is not known here.
     */
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        val bean = selectedUsers[position]
        if (bean.getUser_id() == null || bean.getUser_id() != AppApplication.getMyUserId()) {
            if (preselectedUserIds != null && preselectedUserIds!!.contains(bean.getUser_id()
                    .toString())) {
                //已经在群里的 不操作
            } else {
                if (!selectedIds.contains(bean.getUser_id().toString())) {
                    selectedIds.add(bean.getUser_id().toString())
                    selectedUsers.add(bean)
                } else {
                    selectedUsers.remove(bean)
                    selectedIds.remove(bean.getUser_id().toString())
                }
                if (selectedUsers.isNotEmpty()) {
                    rv_select_result
                            .smoothScrollToPosition(selectedUsers.size - 1)
                }
                selectedAdapter?.notifyDataSetChanged()
                mHeaderAndFooterWrapper.notifyDataSetChanged()
            }
        }
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false

    /**
     * Rebuilds the strip: the current user is added first unless already preselected. Next come
     * those users in data whose id is preselected. If preselectedUserIds is null, the filter keeps
     * nobody. selectedIds is left alone, so these entries never go into the returned list.
     */
    override fun onSelectedResponseSuccess(data: List<UserInfoBean>) {
        selectedUsers.clear()
        if (preselectedUserIds == null || !preselectedUserIds!!.contains(AppApplication.getMyUserId().toString())) {
            selectedUsers.add(AppApplication.getmCurrentLoginAuth().user)
        }
        selectedUsers.addAll(data.filter { preselectedUserIds != null && preselectedUserIds!!.contains(it.user_id.toString()) })
        selectedAdapter?.notifyDataSetChanged()
    }

    override fun setCenterTitle(): String = getString(R.string.select_user_center_title)

    override fun setLeftImg(): Int = 0

    override fun setLeftTitle(): String = getString(R.string.cancel)

    override fun setListBackColor(): Int = -1

    /**
     * Returns only ids the user toggled on; the current user and preselected members shown in the
     * strip are not included.
     */
    override fun setRightClick() {
        super.setRightClick()
        val intent = Intent()
        intent.putExtra(SELECT_USER_LIST, selectedIds as ArrayList<String>)
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    /**
     * An empty title leaves single mode with no confirm button, since rows return the result
     * themselves.
     */
    override fun setRightTitle(): String = if (isSingle) "" else getString(R.string.determine)

    override fun setSingle(g: Boolean) {
        single = g
    }

    override fun setStatusbarGrey(): Boolean = isSingle
    override fun setToolBarBackgroud(): Int = if (isSingle) R.color.white else R.color.toolbar_select_user

    override fun getBodyLayoutId(): Int = R.layout.fragment_select_member

    /**
     * Argument and result keys shared by the start helpers, onCreate and the result intents.
     */
    companion object {

        const val TEAM_ID_KEY = "TEAM_ID"
        const val SELECTED_USER_LIST_KEY = "SELECTED_USER_LIST"
        const val SELECTED_USER_SINGLE = "bundle_single_data_user"
        //单选 多选 true 单选
        const val IS_SINGLE_KEY = "bundle_is_single"
        const val SELECT_USER_LIST = "SELECT_USER_LIST"

        /**
         * Passes no preselected list, so preselectedUserIds stays null in the fragment.
         */
        @JvmStatic
        fun startSingle(context: Activity, requestCode: Int, teamId: String) {
            val intent = Intent(context, SelectMemberActivity::class.java)
            val bundle = Bundle()
            bundle.putString(TEAM_ID_KEY, teamId)
            bundle.putBoolean(IS_SINGLE_KEY, true)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * IS_SINGLE_KEY is not set, so onCreate falls back to multiple mode; list holds ids
         * already in the team.
         */
        fun startMultiple(context: Activity, requestCode: Int, teamId: String, list: List<String>? = ArrayList()) {
            val intent = Intent(context, SelectMemberActivity::class.java)
            val bundle = bundleOf(Pair(TEAM_ID_KEY, teamId), Pair(SELECTED_USER_LIST_KEY, list) )
            intent.putExtras(bundle)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * The bundle becomes the arguments that onCreate reads.
         */
        fun newInstance(bundle: Bundle): SelectMemberFragment {
            val fragment = SelectMemberFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
