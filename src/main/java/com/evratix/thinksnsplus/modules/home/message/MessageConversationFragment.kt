package com.evratix.thinksnsplus.modules.home.message

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.BadgeView
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV3
import com.evratix.thinksnsplus.data.source.repository.BaseMessageV3Repository
import com.evratix.thinksnsplus.data.source.repository.IBaseMessageV3Repository
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * The message tab: the IM's recent conversations, with user and group names filled in, unread counts and the
 * mute mark; a row opens the chat. The list follows the IM's recent-contact changes.
 */
class MessageConversationFragment : TSFragment<IBasePresenter>() {
    private val conversations = mutableListOf<MessageItemBeanV3>()
    private var subscription: Subscription? = null
    private var list: RecyclerView? = null
    private val recentObserver = Observer<List<RecentContact>> { loadConversations() }
    private val repository: IBaseMessageV3Repository by lazy {
        BaseMessageV3Repository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
    }

    override fun getBodyLayoutId() = R.layout.fragment_message_conversation

    override fun setCenterTitle(): String = getString(R.string.home_tab_message)

    override fun setLeftImg() = 0

    override fun initView(rootView: View?) {
        list = rootView!!.findViewById(R.id.rv_conversation)
        list!!.layoutManager = LinearLayoutManager(mActivity)
        list!!.adapter = object : CommonAdapter<MessageItemBeanV3>(mActivity, R.layout.item_message_conversation, conversations) {
            override fun convert(holder: ViewHolder, item: MessageItemBeanV3, position: Int) {
                holder.setText(R.id.tv_name, showName(item))
                holder.setText(R.id.tv_content, item.conversation?.content)
                holder.getView<BadgeView>(R.id.tv_unread).setBadgeCount(item.conversation?.unreadCount ?: 0)
                holder.setVisible(R.id.iv_mute, if (item.isNeedNotify) View.GONE else View.VISIBLE)
            }
        }.apply {
            setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                    conversations[position].conversation?.let {
                        ChatActivity.start(mActivity, it.contactId, it.sessionType)
                    }
                }

                override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = false
            })
        }
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, true)
    }

    override fun onResume() {
        super.onResume()
        loadConversations()
    }

    override fun onDestroyView() {
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, false)
        subscription?.unsubscribe()
        super.onDestroyView()
    }

    private fun loadConversations() {
        subscription?.unsubscribe()
        subscription = repository.getConversationList(AppApplication.getMyUserId().toInt())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                conversations.clear()
                conversations.addAll(it)
                list?.adapter?.notifyDataSetChanged()
                requireView().findViewById<View>(R.id.tv_empty).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }, { LogUtils.e("conversation list: $it") })
    }

    /** The remark or name of the other user, or the group's name; the IM id until they are known. */
    private fun showName(item: MessageItemBeanV3): String? = when (item.conversation?.sessionType) {
        SessionTypeEnum.P2P -> item.userInfo?.showName
        SessionTypeEnum.Team -> item.chatGroupBean?.name?.takeIf { it.isNotEmpty() }
        else -> null
    } ?: item.emKey
}
