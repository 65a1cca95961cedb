/*
 * Screen of actions on one friend: each button calls the presenter with the friend's id from the
 * fragment's arguments, and the presenter answers through the userInfo property and
 * finishActivity. The arguments hold the friend under KEY_USER; start puts it in the intent's
 * extras, and newInstance receives those extras. initData fills userInfo from the presenter's
 * local lookup, falling back to the passed friend. Each assignment redraws the blacklist label and
 * the delete button once the view exists.
 */
package com.evratix.thinksnsplus.modules.users.info.moreinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean

/**
 * The actions on a friend behind the profile card's "more": delete the friend, put them on or off the
 * blacklist, star them.
 */
class UserMoreInfoFragment : TSFragment<UserMoreInfContrace.Presenter>(), UserMoreInfContrace.View {
    override var userInfo: UserInfoBean? = null
        set(value) {
            field = value
            // Skipped while there is no view, because showState calls requireView, which would
            // throw.
            view?.let { showState() }
        }

    override val friendUserInfo: UserInfoBean
        get() = arguments!!.getParcelable(KEY_USER)!!

    override fun getBodyLayoutId() = R.layout.fragment_user_more_info

    override fun setCenterTitle(): String = getString(R.string.more)

    override fun initView(rootView: View?) {
        super.initView(rootView)
        rootView!!.findViewById<View>(R.id.tv_delete_friend).setOnClickListener {
            showDeleteTipPopupWindow(getString(R.string.delete_friend), { mPresenter.deleteFriend(friendUserInfo.user_id) }, true)
        }
        rootView.findViewById<View>(R.id.tv_black_list).setOnClickListener { mPresenter.dealUserBlackState(friendUserInfo.user_id) }
        rootView.findViewById<View>(R.id.tv_star).setOnClickListener { mPresenter.dealUserStarState(friendUserInfo.user_id) }
    }

    override fun initData() {
        super.initData()
        userInfo = mPresenter.getUserInfo(friendUserInfo.user_id) ?: friendUserInfo
    }

    private fun showState() {
        requireView().findViewById<TextView>(R.id.tv_black_list).setText(
                if (userInfo?.isBlacked == true) R.string.remove_black_list else R.string.add_to_black_list)
        // Delete is offered only while the friend is a follower; a null userInfo hides it.
        requireView().findViewById<View>(R.id.tv_delete_friend).visibility = if (userInfo?.isFollower == true) View.VISIBLE else View.GONE
    }

    override fun finishActivity() {
        mActivity.finish()
    }

    companion object {
        const val KEY_USER = "user"

        fun newInstance(bundle: Bundle) = UserMoreInfoFragment().apply { arguments = bundle }

        fun start(activity: Activity, userInfoBean: UserInfoBean) {
            activity.startActivity(Intent(activity, UserMoreInfoActivity::class.java).putExtra(KEY_USER, userInfoBean as Parcelable))
        }
    }
}
