/*
 * Shows the user's friend requests, both sent and received, one row each with the other party's
 * avatar, name, latest message and a status label. A received request that is not agreed and not
 * yet expired gets an enabled action that opens the apply screen. The header links to
 * phone-contact import, which needs the READ_CONTACTS permission, and to user search. The right
 * toolbar item opens the add-friend screen. Rows come from the presenter through the list base
 * class.
 */
package com.evratix.thinksnsplus.modules.home.contact.newfriend

import android.Manifest
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.RequestFriendBean
import com.evratix.thinksnsplus.modules.home.message.addfriend.AddFriendActivity
import com.evratix.thinksnsplus.modules.home.message.addfriend.search.SearchUserActivity
import com.evratix.thinksnsplus.modules.home.phonebook.PhoneBookActivity
import com.evratix.thinksnsplus.widget.TSSearchView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.users.apply.ApplyFriendActivity
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import java.util.concurrent.TimeUnit

class NewFriendFragment : TSListFragment<NewFriendContract.Presenter, RequestFriendBean>(), NewFriendContract.View {
    override fun usePermisson(): Boolean {
        return true
    }

    override fun setListBackColor() = R.color.bgColor

    override fun isNeedRefreshDataWhenComeIn() = true
    override fun setRightTitle(): String =  getString(R.string.add_friend)

    override fun setRightClick() {
        super.setRightClick()
        startActivity(Intent(context, AddFriendActivity::class.java))
    }
    override fun getAdapter(): RecyclerView.Adapter<*> {
        return object : CommonAdapter<RequestFriendBean>(mActivity, R.layout.item_new_friend_request, mListDatas) {
            override fun convert(holder: ViewHolder, requestFriendBean: RequestFriendBean, position: Int) {
                // A sent request is shown from the target's side and a received one from the
                // sender's side, so the row always names the other party.
                val userInfoBean = if (requestFriendBean.is_send) requestFriendBean.targets
                else requestFriendBean.user
                val iv = holder.getView<UserAvatarView>(R.id.iv_head_icon)
                ImageUtils.loadUserHead(userInfoBean, iv, false)
                val targets: UserInfoBean = if (requestFriendBean.is_send) requestFriendBean.targets else requestFriendBean.user
                holder.setText(R.id.tv_name, targets.name)
                // A null or empty content list clears the text. Otherwise the last element's body
                // is shown with emoticons replaced, and a null body shows as an empty string.
                if (requestFriendBean.content == null || requestFriendBean.content?.isEmpty() ?: false) {
                    holder.setText(R.id.tv_content, "")
                } else {
                    holder.setText(R.id.tv_content, MoonUtil.replaceEmoticons(mActivity, requestFriendBean.content?.get(requestFriendBean.content!!.size - 1)!!.body ?: "", 0.45f, 0))
                }
                val tv_state = holder.getTextView(R.id.tv_state)
                // Each bind first resets the label to disabled, plain and grey. A recycled row
                // that last held an active request would otherwise keep its background, colour and
                // enabled state.
                tv_state.setBackgroundResource(0)
                tv_state.setTextColor(ContextCompat.getColor(context, R.color.colorW3))
                tv_state.isEnabled = false
                // Status 1 shows "agreed". Every other status goes on to the age check.
                when (requestFriendBean.status) {
                    1 -> {//同意
                        tv_state.setText(R.string.friend_ask_state_agreed)
                    }
                    else -> {
                        // updated_at is converted from UTC to local millis before the day
                        // difference is taken. Only a difference above 7 marks the request
                        // expired: 8 days expires, 7 does not.
                        if (TimeUtils.getifferenceDays(TimeUtils.utc2LocalLong(requestFriendBean.updated_at)) > 7) {
                            tv_state.setText(R.string.friend_ask_state_expire)
                        } else {
                            // A request this user sent can only wait. Only a received, unexpired
                            // request becomes an enabled action.
                            if (requestFriendBean.is_send) {
                                tv_state.text = getString(R.string.friend_ask_state_wait)
                            } else {
                                tv_state.setText(R.string.friend_ask_state_useful)
                                tv_state.setBackgroundResource(R.drawable.shape_friend_ask_action)
                                tv_state.setTextColor(ContextCompat.getColor(context, R.color.main_content))
                                tv_state.isEnabled = true
                                tv_state.setOnClickListener {
                                    // Only received requests reach this branch, so user is the
                                    // sender being answered. The request's type and id are passed
                                    // along with it.
                                    ApplyFriendActivity.start(mActivity, requestFriendBean.user!!,1,requestFriendBean.type,requestFriendBean.id)
                                }
                            }
                        }
                    }
                }
                // A tap anywhere else on the row opens the profile screen for this request.
                holder.getConvertView().setOnClickListener {
                    // 跳转到用户信息界面
                    UsersInformationActivity.startRequestFriend(mContext, requestFriendBean)
                }
            }
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)

        // throttleFirst drops further taps within one second, so a double tap opens one screen.
        // The contacts permission is requested on each accepted tap, and a denial shows a warning
        // instead.
        RxView.clicks(view!!.findViewById<RelativeLayout>(R.id.rl_phone_contact)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            mRxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe {
                if (it) {
                    startActivity(Intent(mActivity, PhoneBookActivity::class.java))
                } else {
                    showSnackWarningMessage(getString(R.string.contacts_permission_tip))
                }
            }
        }
        RxView.clicks(view!!.findViewById<TSSearchView>(R.id.searchView)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            startActivity(Intent(mActivity, SearchUserActivity::class.java))
        }

    }
    override fun setToolBarTextColor() {
        super.setToolBarTextColor()
        // The right-hand "add friend" title gets its own colour after the base colouring is
        // applied.
        mToolbarRight.setTextColor(ContextCompat.getColor(mActivity, R.color.important_for_content))
    }

    override fun getBodyLayoutId() = R.layout.fragment_new_friend

    override fun setCenterTitle(): String = getString(R.string.contact_new_friend)

}
