package com.evratix.thinksnsplus.data.beans.nim

import com.netease.nimlib.sdk.uinfo.model.UserInfo

/**
 * An app user as the IM UIKit shows it: the account is the user id.
 */
class TSNimUserInfo(val userId: Long? = null, private val name: String = "", val sex: Int = 0, val icon: String = "") : UserInfo {
    override fun getAccount(): String = userId?.toString() ?: ""

    override fun getName(): String = name

    override fun getAvatar(): String = icon
}
