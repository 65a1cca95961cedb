/*
 * Builds the engine configuration for audio and video calls. createEngineConfig hands the builder
 * a newly created server address set and returns the built result.
 */
package com.evratix.thinksnsplus.modules.chat.avchat.config

import android.content.Context

import com.netease.nimlib.sdk.avchat.model.AVChatEngineConfig
import com.netease.nimlib.sdk.avchat.model.AVChatServerAddresses
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.data.beans.nim.NimPrivatizationConfigBean

object AVPrivatizationConfig {


    const val NRTC_SERVER = "nrtc_server"

    const val NRTC_ROOM_SERVER = "nrtc_roomserver"

    const val KIBANA_SERVER = "kibana_server"

    const val STATISTIC_SERVER = "statistic_server"

    const val NETDETECT_SERVER = "netdetect_server"

    const val COMPAT_SERVER = "compat_server"


    /**
     * 设置私有化的参数
     */
    fun createEngineConfig(context: Context): AVChatEngineConfig {
        val builder = AVChatEngineConfig.Builder()
        val addresses = AVChatServerAddresses()
        // Reads a stored object from shared preferences under a fixed key. The nullable cast
        // accepts a null result.
        val privatizationConfig = SharePreferenceUtils.getObject(context, "nim_privatization_config") as NimPrivatizationConfigBean?
        val config = builder.serverAddresses(addresses)
            .build()
        return config
    }
}
