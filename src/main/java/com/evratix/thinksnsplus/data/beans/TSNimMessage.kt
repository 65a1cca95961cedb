/*
 * Wraps a NIM message and its user info for list display; both may be null, and url and
 * displayName default to empty.
 */
package com.evratix.thinksnsplus.data.beans

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.evratix.baseproject.base.BaseListBean

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TSNimMessage(
        var imMessage: IMMessage?,
        var userInfo: UserInfoBean?,
        var isCategory: Boolean = false, // 没有消息的分组标题
        var url: String = "",
        var displayName: String = ""
): BaseListBean()
