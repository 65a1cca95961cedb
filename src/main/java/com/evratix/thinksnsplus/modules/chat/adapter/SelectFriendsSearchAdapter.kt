/*
 * Binds each row of a friend-picking list: it loads the avatar, shows the display name with the
 * search keyword highlighted, and picks a checkbox icon from the user's isSelected value.
 * Subclasses supply the keyword by overriding getSearchKeyword. convert uses that keyword for both
 * the main line and the secondary real-name line.
 */
package com.evratix.thinksnsplus.modules.chat.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View

import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.search.SearchUtils
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

open class SelectFriendsSearchAdapter(context: Context, data: List<UserInfoBean>) : CommonAdapter<UserInfoBean>(context, R.layout.item_select_friends, data) {
    /**
     * 获取搜索关键字
     */
    open fun getSearchKeyword(): String {
        // This value is used when a subclass does not override the method. convert passes it to
        // both highlight calls.
        return ""
    }

    override fun convert(holder: ViewHolder?, userInfoBean: UserInfoBean, position: Int) {
        // A null holder skips binding entirely.
        holder?.let {
            ImageUtils.loadUserHead(userInfoBean, it.getView<UserAvatarView>(R.id.iv_user_portrait), false)
            // When remake is set, it replaces name on the main line, and the real name moves to
            // the second line.
            val name = if (userInfoBean.remake.isNullOrEmpty()) userInfoBean.name else userInfoBean.remake

            // The second line is the label prefix followed by the highlighted real name. It is
            // built even when it will be hidden.
            var tv = SpannableStringBuilder("昵称：")
            val spannableString =
                SearchUtils.highlightKeyword(keyword = getSearchKeyword(), content = userInfoBean.name)
            tv.append(spannableString)


            // The second line's visibility uses the same remake test as the main line, so it
            // appears only when the main line is not the real name.
            it.setText(R.id.tv_user_name, SearchUtils.highlightKeyword(keyword = getSearchKeyword(), content = name))
                .setText(R.id.tv_second_text,tv)
                .setVisible(R.id.tv_second_text, if (userInfoBean.remake.isNullOrEmpty()) View.GONE else View.VISIBLE)
                .setImageResource(R.id.cb_friends, when (userInfoBean.isSelected) {
                    -1 -> {
                        R.mipmap.msg_box_choose_before
                    }
                    0 -> {
                        // Any value other than -1, 0 or 1 falls back to this same icon.
                        R.mipmap.msg_box
                    }
                    1 -> {
                        R.mipmap.msg_box_choose_now
                    }
                    else -> R.mipmap.msg_box
                })

        }
    }
}
