/*
 * Drives the header of a user's personal centre. initView picks the user from the arguments or,
 * without one, from the signed-in auth, sets which controls show and draws whatever user it has;
 * initData then calls load, which fetches fresh data, stores it locally, replaces the held user
 * and redraws. Follow and unfollow also end in load, so the button text comes from the server's
 * answer rather than a local flip. Whether the page is the signed-in user's own is read from the
 * arguments on each use, not stored.
 */
package com.evratix.thinksnsplus.modules.personal_center.container

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity
import com.evratix.thinksnsplus.modules.personal.PersonalHomePageFragment
import com.evratix.thinksnsplus.widget.MineCircleView
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The personal centre's header: avatar, name, intro and counts of a user, fresh from the server. Without a
 * user it is the mine tab, for the signed-in user; for another user it offers chat and follow.
 */
class PersonalCenterContainerFragment : TSFragment<IBasePresenter>() {
    @JvmField var mIvHeadIcon: UserAvatarView? = null
    @JvmField var tv_user_name: TextView? = null
    @JvmField var mTvUserIntro: TextView? = null
    @JvmField var mLlDynamicCountContainer: View? = null
    @JvmField var mTvDynamicCount: TextView? = null
    @JvmField var mMineCircleView: MineCircleView? = null
    @JvmField var mBtChat: TextView? = null
    @JvmField var mBtFollow: TextView? = null
    @JvmField var mTvUserCircleCount: TextView? = null
    @JvmField var mLlChatContainer: View? = null
    @JvmField var mLlineView: View? = null
    @JvmField var mTvCertify: TextView? = null
    @JvmField var mIvCertify: ImageView? = null
    @JvmField var mTvAddres: TextView? = null
    @JvmField var mLlCertify: LinearLayout? = null
    @JvmField var mLlAddress: LinearLayout? = null
    @JvmField var mFlDeleted: View? = null
    @JvmField var mIvRefresh: ImageView? = null
    @JvmField var mTvToolbarCenter: TextView? = null
    @JvmField var mIvBack: ImageView? = null
    @JvmField var mIvShare: ImageView? = null
    @JvmField var mIvMore: ImageView? = null
    @JvmField var mAppBarLayout: AppBarLayout? = null
    @JvmField var mRlToolbar: View? = null
    @JvmField var mVLineToolbar: View? = null
    @JvmField var mLlUserTags: LinearLayout? = null

    /**
     * The user being shown; starts as the argument or the signed-in user and is replaced by each
     * successful load.
     */
    private var user: UserInfoBean? = null
    /**
     * True when no user was passed in, as newInstance does for null; a passed user equal to the
     * signed-in one still counts as another user.
     */
    private val isMine get() = arguments?.getParcelable<UserInfoBean>(BUNDLE_USER) == null
    private val users get() = AppApplication.getContext().userInfoRepository

    override fun getBodyLayoutId() = R.layout.fragment_personal_center_container

    override fun showToolbar() = false

    override fun initView(rootView: View?) {
        // With no argument and no signed-in auth, user stays null: nothing is drawn, load returns
        // at once, and the chat, follow and count taps do nothing.
        user = arguments?.getParcelable(BUNDLE_USER) ?: AppApplication.getmCurrentLoginAuth()?.user
        // Back and the chat row show only on another user's page; certification, tags, share and
        // more are hidden in every case.
        mIvBack!!.visibility = if (isMine) View.GONE else View.VISIBLE
        mIvBack!!.setOnClickListener { mActivity.finish() }
        mLlChatContainer!!.visibility = if (isMine) View.GONE else View.VISIBLE
        mLlCertify!!.visibility = View.GONE
        mLlUserTags!!.visibility = View.GONE
        mIvShare!!.visibility = View.GONE
        mIvMore!!.visibility = View.GONE
        mIvRefresh!!.setOnClickListener { load() }
        mBtChat!!.setOnClickListener {
            // Chat opens a one-to-one session keyed by the user id as text.
            user?.let { ChatActivity.start(mActivity, it.user_id.toString(), SessionTypeEnum.P2P) }
        }
        mBtFollow!!.setOnClickListener { follow() }
        mLlDynamicCountContainer!!.setOnClickListener { user?.let { PersonalHomePageFragment.start(mActivity, it) } }
        user?.let { show(it) }
    }

    override fun initData() {
        load()
    }

    private fun load() {
        // Without a user or an id there is nothing to request.
        val id = user?.user_id ?: return
        // The mine tab asks for the signed-in user's own info; other users are fetched by id.
        val request: Observable<UserInfoBean> =
            if (isMine) users.currentLoginUserInfo else users.getUserInfo(id)
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : BaseSubscribeForV2<UserInfoBean>() {
                override fun onSuccess(data: UserInfoBean) {
                    // The fresh user is stored locally before it replaces the held one and is
                    // drawn.
                    users.userInfoBeanGreenDaoImpl.insertOrReplace(data)
                    user = data
                    show(data)
                }

                override fun onFailure(message: String?, code: Int) {
                    showSnackErrorMessage(message)
                }
            })
    }

    /** Follows the user, or stops following one already followed. */
    private fun follow() {
        val target = user ?: return
        // The current following flag picks the call: true unfollows, false follows.
        val request = if (target.following) users.unFollowUser(target.user_id) else users.followUser(target.user_id)
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : BaseSubscribeForV2<Any>() {
                override fun onSuccess(data: Any?) {
                    // Reloads instead of flipping following locally, so the button shows the
                    // server's state once the reload succeeds.
                    load()
                }

                override fun onFailure(message: String?, code: Int) {
                    showSnackErrorMessage(message)
                }
            })
    }

    private fun show(user: UserInfoBean) {
        Glide.with(this).load(user.avatar?.url)
            .apply(RequestOptions().placeholder(R.drawable.shape_home_avatar).error(R.drawable.shape_home_avatar))
            .into(mIvHeadIcon!!.ivAvatar)
        tv_user_name!!.text = user.name
        mTvToolbarCenter!!.text = user.name
        // A null or empty intro shows the placeholder text instead.
        mTvUserIntro!!.text = if (user.intro.isNullOrEmpty()) getString(R.string.home_intro_empty) else user.intro
        // A missing extra counts as 0 posts.
        mTvDynamicCount!!.text = (user.extra?.feeds_count ?: 0).toString()
        mTvUserCircleCount!!.text = user.friends_count.toString()
        // An empty location hides the whole address row; the text is still set while hidden.
        mLlAddress!!.visibility = if (user.location.isNullOrEmpty()) View.GONE else View.VISIBLE
        mTvAddres!!.text = user.location
        // The deleted cover shows only when the account is marked deleted.
        mFlDeleted!!.visibility = if (user.has_deleted) View.VISIBLE else View.GONE
        mBtFollow!!.setText(if (user.following) R.string.home_followed else R.string.home_follow)
    }

    companion object {
        const val BUNDLE_USER = "bundle_user"

        /** The header of the given user; null: the signed-in user's, as the mine tab. */
        @JvmStatic
        fun newInstance(user: UserInfoBean?) = PersonalCenterContainerFragment().apply {
            // A null user leaves the arguments unset, which is what makes isMine true.
            if (user != null) arguments = Bundle().apply { putParcelable(BUNDLE_USER, user) }
        }
    }
}
