/*
 * Friend search results. search runs the repository's "chat" search for page 1 and keeps only the
 * friend list. bind shows the avatar and the highlighted name. A tap starts a P2P chat with the
 * user's id.
 */
package com.evratix.thinksnsplus.modules.search.typelist

import android.os.Bundle
import android.view.View
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Friends whose name or remark holds the keyword; a tap opens the chat.
 */
class SearchUserListFragment : SearchTypeListFragment<UserInfoBean>() {
    override fun category(): String = getString(R.string.search_contact)

    /**
     * A null friend list becomes empty, so showResult shows the not-found message.
     */
    override fun search(keyword: String) = repository.search("chat", keyword, 1, "").map { it.friend ?: emptyList() }

    override fun bind(holder: ViewHolder, item: UserInfoBean) {
        ImageUtils.loadUserHead(item, holder.getView<UserAvatarView>(R.id.iv_head_icon), false)
        holder.setText(R.id.tv_main_text, match(item.showName))
                .setVisible(R.id.v_line, View.GONE)
                .setVisible(R.id.tv_second_text, View.GONE)
    }

    /**
     * The numeric user id is passed to the chat as a string.
     */
    override fun onItemClick(item: UserInfoBean) = ChatActivity.start(mActivity, item.user_id.toString(), SessionTypeEnum.P2P)

    companion object {
        // inViewPager decides whether the category header may show; SearchActionActivity passes
        // false.
        fun newInstance(inViewPager: Boolean) = SearchUserListFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_IN_VIEW_PAGER, inViewPager) }
        }
    }
}
