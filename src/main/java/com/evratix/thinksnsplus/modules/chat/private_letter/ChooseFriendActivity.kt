/*
 * Forwards a set of IM messages to picked chats. The activity carries the messages in its intent
 * extras and hands them to the fragment as its arguments. The fragment builds one list of every
 * local team followed by the followed users, and a tap toggles a selection flag on the row. On the
 * right toolbar action it passes the picked rows, the messages and the note text to
 * TSNIMMessageUtils.forwardMessages, then closes.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.BasePresenter
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV3
import com.evratix.thinksnsplus.data.beans.NimChatGroupBean
import com.evratix.thinksnsplus.modules.chat.nim.TSNIMMessageUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Forwards messages to the chosen groups and friends, with an optional note.
 */
class ChooseFriendActivity : TSActivity<BasePresenter<*>, ChooseFriendFragment>() {
    /**
     * No presenter is wired; the fragment works without one.
     */
    override fun componentInject() {
    }

    /**
     * The fragment's arguments are the activity's extras, so the messages reach it under
     * KEY_MESSAGES.
     */
    override fun getFragment(): ChooseFriendFragment = ChooseFriendFragment().apply { arguments = intent.extras }

    companion object {
        const val KEY_MESSAGES = "bundle_forward_messages"

        @JvmStatic
        fun start(activity: Activity, messages: ArrayList<IMMessage>) {
            // The list travels as a Serializable extra and is read back with getSerializable in
            // setRightClick.
            activity.startActivity(Intent(activity, ChooseFriendActivity::class.java).putExtra(KEY_MESSAGES, messages))
        }
    }
}

class ChooseFriendFragment : TSFragment<IBasePresenter>() {
    private val targets = ArrayList<MessageItemBeanV3>()

    override fun getBodyLayoutId(): Int = R.layout.fragment_choose_friend

    override fun setCenterTitle(): String = getString(R.string.chat_option_forward)

    override fun setRightTitle(): String = getString(R.string.send)

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Teams come first, each wrapped as a group bean, followed by the followed users; a row is
        // told apart later by whether chatGroupBean or userInfo is set.
        NIMClient.getService(TeamService::class.java).queryTeamListBlock().forEach {
            targets.add(MessageItemBeanV3(null, null, null, null, NimChatGroupBean(team = it)))
        }
        AppApplication.getContext().userInfoRepository.userInfoBeanGreenDaoImpl.getFollowingUserInfo(0).forEach {
            targets.add(MessageItemBeanV3(it, null, null))
        }
        val list = rootView!!.findViewById<RecyclerView>(R.id.rv_choose_list)
        list.layoutManager = LinearLayoutManager(mActivity)
        list.adapter = object : CommonAdapter<MessageItemBeanV3>(mActivity, R.layout.item_choose_friend, targets) {
            override fun convert(holder: ViewHolder, item: MessageItemBeanV3, position: Int) {
                // A group row shows the group name; otherwise the user's display name is used.
                holder.setText(R.id.tv_name, item.chatGroupBean?.name ?: item.userInfo?.showName)
                holder.getView<CheckBox>(R.id.cb_friends).isChecked = item.isSelect
                holder.convertView.setOnClickListener {
                    // The selection lives on the bean itself, so it survives row recycling and is
                    // what setRightClick filters on.
                    item.isSelect = !item.isSelect
                    notifyItemChanged(position)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setRightClick() {
        val chosen = ArrayList(targets.filter { it.isSelect })
        // With nothing picked, a warning is shown and the screen stays open.
        if (chosen.isEmpty()) {
            showSnackWarningMessage(getString(R.string.choose_friend_empty))
            return
        }
        // Reads back the list put by start; the cast is unchecked, hence the suppression above.
        val messages = arguments?.getSerializable(ChooseFriendActivity.KEY_MESSAGES) as ArrayList<IMMessage>
        // The note is passed as typed, possibly empty, together with every picked team and user.
        TSNIMMessageUtils.forwardMessages(messages, chosen, requireView().findViewById<EditText>(R.id.et_note).text.toString())
        mActivity.finish()
    }
}
