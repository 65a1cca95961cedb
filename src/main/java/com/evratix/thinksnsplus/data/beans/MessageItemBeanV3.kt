/*
 * Holds one chat list entry: the NIM recent contact, its key, user or group details, and selection
 * and notify flags.
 */
package com.evratix.thinksnsplus.data.beans

import com.netease.nimlib.sdk.msg.model.RecentContact
import com.evratix.baseproject.base.BaseListBean
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Java callers get overloads dropping defaulted parameters; conversation and emKey stay required.
 */
@Parcelize
data class MessageItemBeanV3 @JvmOverloads constructor(
        var userInfo: UserInfoBean? = null,
        var conversation: RecentContact?,
        var emKey: String?,
        var list: List<UserInfoBean>? = null,
    var chatGroupBean: NimChatGroupBean? = null,
    var isSelect: Boolean = false,
    var isNeedNotify: Boolean = true,

):BaseListBean()   , Serializable {

    companion object {
        @Transient
        const val serialVersionUID = 8952597529386188586L
    }

}
