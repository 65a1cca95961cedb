/*
 * Lets the user send a friend request or answer one, depending on askType. onCreate reads the
 * user, source, type and request id from the arguments, and initView relies on them when it fills
 * the alias and visibility boxes and adjusts the title and reason field for the type. The right
 * toolbar button gathers the form into an AskFriendParamBean and passes it to the presenter's
 * askFriend or proveFriendAsk.
 */
package com.evratix.thinksnsplus.modules.users.apply

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.edittext.DeleteEditText
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.AskFriendParamBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import java.util.concurrent.TimeUnit

class ApplyFriendFragment : TSFragment<ApplyFriendContract.Presenter>(), ApplyFriendContract.View {

    private var userInfoBean: UserInfoBean? = null
    /**
     * Sent as the request's type field, or as an empty string when absent.
     */
    private var fromType: String? = null// 加好友来源
    /**
     * Holds typeApply or typeProve; any other value leaves the views unchanged and makes the right
     * button do nothing.
     */
    private var askType: Int = 0
    /**
     * A value of 0 means there is no request to answer, and proving is then skipped.
     */
    private var requestFriendBeanId: Long = 0L

    override fun finishActivity() {
        mActivity.finish()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Runs only when a user was passed. look_me and look_its are forced to 1 on the bean
        // first, and a box is checked only for 0, so both boxes always start unchecked.
        userInfoBean?.run {
            requireView().findViewById<DeleteEditText>(R.id.et_alias).setText(remake)
            look_me = 1
            look_its = 1
            requireView().findViewById<CheckedTextView>(R.id.tv_look_me).setChecked(userInfoBean?.look_me == 0 )
            requireView().findViewById<CheckedTextView>(R.id.tv_look_ta).setChecked(userInfoBean?.look_its == 0)
        }
        setupViewsByType()
        bindToggleClicks()
    }

    /**
     * Each CheckedTextView flips its own checked state on click; throttleFirst over 1 ms drops
     * only clicks that arrive within the same millisecond.
     */
    private fun bindToggleClicks() {
        requireView().findViewById<CheckedTextView>(R.id.tv_friend_auth_all).let {
            RxView.clicks(it)
                    .throttleFirst(1L, TimeUnit.MILLISECONDS)
                    .subscribe({
                        (requireView().findViewById<CheckedTextView>(R.id.tv_friend_auth_all)).toggle()
                    })
        }

        requireView().findViewById<CheckedTextView>(R.id.tv_friend_auth_only_chat).let {
            RxView.clicks(it)
                    .throttleFirst(1L, TimeUnit.MILLISECONDS)
                    .subscribe({
                        (requireView().findViewById<CheckedTextView>(R.id.tv_friend_auth_only_chat)).toggle()
                    })
        }

        requireView().findViewById<CheckedTextView>(R.id.tv_look_me).let {
            RxView.clicks(it)
                    .throttleFirst(1L, TimeUnit.MILLISECONDS)
                    .subscribe({
                        (requireView().findViewById<CheckedTextView>(R.id.tv_look_me)).toggle()
                    })
        }

        requireView().findViewById<CheckedTextView>(R.id.tv_look_ta).let {
            RxView.clicks(it)
                    .throttleFirst(1L, TimeUnit.MILLISECONDS)
                    .subscribe({
                        (requireView().findViewById<CheckedTextView>(R.id.tv_look_ta)).toggle()
                    })
        }
    }


    /**
     * typeApply fills the reason with a message built from the logged-in user's name and sets the
     * alias to the target's showName, overwriting the remake that initView set. typeProve hides
     * the reason label and field.
     */
    private fun setupViewsByType() {
        when (askType) {
            typeApply -> {
                (requireView().findViewById<TextView>(R.id.tv_title)).text = getString(R.string.apply_to_add_friend)
                AppApplication.getmCurrentLoginAuth().run {
                    requireView().findViewById<EditText>(R.id.et_apply_reason).setText(getString(R.string.apply_friend_content, user.name))
                }
                (requireView().findViewById<DeleteEditText>(R.id.et_alias)).setText(userInfoBean?.showName)
            }
            typeProve -> {
                (requireView().findViewById<TextView>(R.id.tv_title)).text = getString(R.string.prove_to_add_friend)
                (requireView().findViewById<TextView>(R.id.tv_apply_input_reason_label)).visibility = View.GONE
                (requireView().findViewById<EditText>(R.id.et_apply_reason)).visibility = View.GONE
            }
            else -> {

            }
        }
    }

    /**
     * An empty or whitespace-only reason falls back to apply_default_content; in prove mode the
     * hidden field is never filled, so it usually yields that default.
     */
    private fun buildFriendParam(): AskFriendParamBean = AskFriendParamBean().apply {
        (requireView().findViewById<EditText>(R.id.et_apply_reason)).let {
            if (TextUtils.isEmpty(it.text.toString().trim())) {
                content = getString(R.string.apply_default_content)
            } else {
                content = it.text.toString().trim()
            }
        }

        remake = (requireView().findViewById<DeleteEditText>(R.id.et_alias)).text.toString().trim()
        // A checked box maps to 0 and an unchecked one to 1, the same mapping initView reads from
        // the bean; for example, a checked tv_look_me gives look_me = 0.
        look_me = if ((requireView().findViewById<CheckedTextView>(R.id.tv_look_me)).isChecked) 0 else 1
        look_its = if ((requireView().findViewById<CheckedTextView>(R.id.tv_look_ta)).isChecked) 0 else 1
        // limit is 2 when only-chat is checked and 1 otherwise; the state of tv_friend_auth_all
        // never reaches the bean.
        limit = if ((requireView().findViewById<CheckedTextView>(R.id.tv_friend_auth_only_chat)).isChecked) 2 else 1
        type = fromType ?: ""
        // The target falls back to 0 when no user was passed.
        target = userInfoBean?.user_id?:0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys give defaults: askType 0, which is typeApply, requestFriendBeanId 0, and a
        // null user and fromType.
        arguments?.let {
            userInfoBean = it.getParcelable(useBeanKey)
            fromType = it.getString(fromTypeKey)
            askType = it.getInt(askTypeKey)
            requestFriendBeanId = it.getLong(requestFriendBeanIdKey, 0)
        }
    }

    override fun setLeftTitle(): String = getString(R.string.cancel)

    override fun setRightClick() {
        super.setRightClick()
        when (askType) {
            typeApply -> mPresenter.askFriend(buildFriendParam())
            // In prove mode with requestFriendBeanId 0, the click sends nothing.
            typeProve -> if (requestFriendBeanId != 0L) mPresenter.proveFriendAsk(requestFriendBeanId, buildFriendParam())
        }
    }

    /**
     * Any askType other than typeApply, including unknown values, shows R.string.complete.
     */
    override fun setRightTitle(): String = if (askType == typeApply) getString(R.string.send) else getString(R.string.complete)

    override fun getBodyLayoutId(): Int = R.layout.fragment_apply_friend

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun userToolBarRightActionButton(): Boolean = true

    override fun setLeftImg(): Int = 0

    companion object {
        fun newInstance(bundle: Bundle): ApplyFriendFragment {
            return ApplyFriendFragment().apply { arguments = bundle }
        }

        /**
         * These values are stored under askTypeKey and switched on in setupViewsByType and
         * setRightClick.
         */
        const val typeApply = 0
        const val typeProve = 1
        const val askTypeKey = "ASK_TYPE"
        @JvmStatic
        val useBeanKey = "USE_BEAN"
        @JvmStatic
        val fromTypeKey = "FROM_TYPE"
        @JvmStatic
        val requestFriendBeanIdKey = "REQUEST_FRIEND_BEAN_ID"
    }
}
