/*
 * Binds chat-record search results into one list with two row kinds. Category rows show a title
 * built from the display name and a rounded picture from the url. Message rows show the sender's
 * avatar and name, the matched content and a friendly time. Name and time are hidden for category
 * rows and shown again for message rows, because a recycled row keeps the previous row's
 * visibility.
 */
package com.evratix.thinksnsplus.modules.chat.search

import android.content.Context
import android.view.View
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.TSNimMessage
import com.evratix.thinksnsplus.modules.search.ISearchMatcherContentListener
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class SearchChatRecordAdapter(
        context: Context,
        data: List<TSNimMessage>,
        matchListener: ISearchMatcherContentListener?
) : CommonAdapter<TSNimMessage>(context, R.layout.item_search_chat_record, data) {
    /**
     * Used as both the loading placeholder and the error image for category pictures; init sets it
     * to the default group icon.
     */
    var placeholderResId: Int = 0

    var matchListener: ISearchMatcherContentListener? = null

    init {
        this.matchListener = matchListener
        placeholderResId = R.mipmap.ico_group_default

    }

    /**
     * Returns without binding when the holder or the item is null.
     */
    override fun convert(holder: ViewHolder?, _data: TSNimMessage?, position: Int) {
        if (holder == null || _data == null) {
            return
        }
        // Throws if the layout's iv_headpic view is not a UserAvatarView.
        val avatar = holder.getView<View>(R.id.iv_headpic) as UserAvatarView
        if (_data!!.isCategory) {
            //分级条目的处理
            holder.setVisible(R.id.tv_name, View.GONE)
                    .setVisible(R.id.tv_time, View.GONE)
                    .setText(R.id.tv_content, mContext.getString(R.string.search_record_title, _data!!.displayName))
            //展示头像
            ImageUtils.loadRoundImageDefault(
                    avatar.ivAvatar,
                    _data!!.url,
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_4),
                    mContext.resources.getDimensionPixelSize(R.dimen.headpic_for_list),
                    mContext.resources.getDimensionPixelSize(R.dimen.headpic_for_list),
                    placeholderResId,
                    placeholderResId)
        } else {
            //展示消息项
            ImageUtils.loadUserHead(_data!!.userInfo, avatar, false)
            // The name falls back from the user's showName to the message's fromNick, then to a
            // fixed literal. Content passes through matchListener, and the text becomes null when
            // no listener is set.
            holder.setText(R.id.tv_name, _data!!.userInfo?.showName ?: _data!!.imMessage?.fromNick ?: "未知")
                    .setText(R.id.tv_content, matchListener?.match(_data!!.imMessage?.content))
                    .setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(_data!!.imMessage?.time
                            ?: 0L))
                    .setVisible(R.id.tv_name, View.VISIBLE)
                    .setVisible(R.id.tv_time, View.VISIBLE)
        }
    }
}
