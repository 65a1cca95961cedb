/*
 * Holds a chat login reply: message, error code, account id, nickname, and a password read from
 * the JSON field "token" by Gson; it can be passed as Parcelable or Java-serialized.
 */
package com.evratix.thinksnsplus.data.beans.nim

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

/**
 * @Describe 网易云信登陆信息
 */
@Parcelize
data class NimLoginInfo(
        val message: String,
        val error: Int,         // 状态码
        val accid: String,      // 用户id
        // 密码，对应服务端的 token 字段
        @SerializedName("token") val password: String,
        val name: String        // 网易云信昵称
) : Serializable, Parcelable {
    companion object {
        /**
         * Keeping this number fixed keeps Java-serialized copies readable; changing it makes
         * stored copies fail to load.
         */
        const val serialVersionUID = -90019390L
    }
}
