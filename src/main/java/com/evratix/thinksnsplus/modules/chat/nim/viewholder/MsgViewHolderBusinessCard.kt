/*
 * Renders a business-card chat message. getContentResId names the layout, and inflateContentView
 * caches its avatar and two label views in nullable fields. bindContentView then fills those views
 * from the user bean that TSNIMHelper resolves for the attachment's userId. Tapping the card opens
 * that user's profile, tagged "business_card".
 */
package com.evratix.thinksnsplus.modules.chat.nim.viewholder

import android.widget.TextView
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.chat.nim.extensions.BusinessCardAttachment
import com.evratix.thinksnsplus.modules.chat.nim.init.TSNIMHelper
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity
import com.evratix.thinksnsplus.utils.ImageUtils

class MsgViewHolderBusinessCard(adapter: BaseMultiItemFetchLoadAdapter<Any?, BaseViewHolder?>) : MsgViewHolderBase(adapter) {
    var avatarView: UserAvatarView? = null
    var nameLabel: TextView? = null
    var phoneLabel: TextView? = null

    override fun bindContentView() {
        // The cast throws ClassCastException for any other attachment type.
        val htmlAttachment: BusinessCardAttachment = message.attachment as BusinessCardAttachment
        val userInfoBean = TSNIMHelper.getInstance().getUserInfoBean(htmlAttachment.userId)
        ImageUtils.loadUserHead(userInfoBean, avatarView, false)
        // For an unknown user, both labels get null text and the avatar loader receives a null
        // bean.
        nameLabel?.text = userInfoBean?.name
        // The phone label shows the bean's IM field.
        phoneLabel?.text = userInfoBean?.IM
    }

    override fun getContentResId(): Int {
        return R.layout.nim_message_item_business_card
    }

    override fun inflateContentView() {
        avatarView = view.findViewById<UserAvatarView>(R.id.message_item_card_icon_image)
        nameLabel = view.findViewById<TextView>(R.id.message_item_card_name_label)
        phoneLabel = view.findViewById<TextView>(R.id.message_item_card_phone_label)
    }

    override fun onItemClick() {
        val attachment = message.attachment as BusinessCardAttachment
        // A non-numeric userId does nothing on tap; "42" opens the profile for a bean built from
        // id 42.
        attachment.userId.toLongOrNull()?.let { UsersInformationActivity.startWithFrom(context,UserInfoBean(it),"business_card") }
    }

    override fun rightBackground(): Int {
        return R.mipmap.nim_message_right_white_bg
    }
}
