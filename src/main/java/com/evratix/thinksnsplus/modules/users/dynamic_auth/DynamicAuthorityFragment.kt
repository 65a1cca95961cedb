/*
 * Settings screen with two checkable rows, look-me and look-ta, for one friend's post visibility.
 * The user bean comes from the arguments in onCreate. initData fills the rows from the presenter's
 * stored copy, and the right toolbar button sends both states to the presenter.
 */
package com.evratix.thinksnsplus.modules.users.dynamic_auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import kotlinx.android.synthetic.main.fragment_dynamic_authority.*
import java.util.concurrent.TimeUnit

class DynamicAuthorityFragment : TSFragment<DynamicAuthorityContract.Presenter>(), DynamicAuthorityContract.View {
    /**
     * Set only from arguments in onCreate; getFriendUser's `!!` throws if no user was passed.
     */
    private var mUserInfo: UserInfoBean? = null

    override fun getFriendUser(): UserInfoBean {
        return mUserInfo!!
    }

    override fun finishActivity() {
        mActivity.finish()
    }


    override fun setCenterTitle(): String {
        return getString(R.string.dynamic_circle_auth)
    }

    override fun setRightTitle(): String {
        return getString(R.string.complete)
    }

    override fun setRightClick() {
        super.setRightClick()
        // Checked becomes 0 and unchecked 1; for example, look-me checked and look-ta unchecked
        // calls updateState(0, 1).
        mPresenter.updateState(if(tv_look_me.isChecked) 0 else 1,if(tv_look_ta.isChecked) 0 else 1)
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_dynamic_authority
    }

    /**
     * Prefers the stored user over the passed bean and uses the reverse mapping, where 0 means
     * checked; it does nothing when no user argument exists.
     */
    override fun initData() {
        super.initData()
        mUserInfo?.let {
           val user = mPresenter?.getUserInfo(it.user_id)
            tv_look_me.isChecked = user!!.look_me == 0
            tv_look_ta.isChecked = user.look_its == 0
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Each click toggles its own row; throttleFirst drops any click within 1 ms of the one
        // before.
        RxView.clicks(tv_look_me)
                .throttleFirst(1, TimeUnit.MILLISECONDS)
                .subscribe { tv_look_me.toggle() }
        RxView.clicks(tv_look_ta)
                .throttleFirst(1, TimeUnit.MILLISECONDS)
                .subscribe { tv_look_ta.toggle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUserInfo = it.getParcelable(USER_KEY)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun userToolBarRightActionButton(): Boolean {
        return true
    }

    companion object {
        const val USER_KEY = "user"

        /**
         * The user is stored as a Parcelable under USER_KEY, the key onCreate reads back.
         */
        fun start(context: Context, userInfoBean: UserInfoBean) {
            val intent = Intent(context, DynamicAuthorityActivity::class.java)
            intent.putExtra(USER_KEY, userInfoBean as Parcelable)
            context.startActivity(intent)
        }

        fun newInstance(bundle: Bundle): DynamicAuthorityFragment {
            val fragment = DynamicAuthorityFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
