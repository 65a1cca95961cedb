/*
 * Holds one set of private-deployment settings for the NIM client as mutable properties, all
 * required in the constructor; being Serializable, a whole instance can be written and read back
 * through Java object serialization.
 */
package com.evratix.thinksnsplus.data.beans.nim

import java.io.Serializable

/**
 * 云信私有化配置
 */
data class NimPrivatizationConfigBean(
        var appkey: String,
        var lbsUrl: String,
        var weblbsUrl: String,
        var nosReplacement: String,
        var nosAccess: String,
        var pubkeyVersion: Int,
        var chatroomDemoListUrl: String,
        var websdkSsl: Boolean,
        var nosSsl: Boolean,
        var webchatroomAddr: List<String>,
        var module: String,
        var version: Int,
        var lbs: String,
        var link: String,
        var nos_lbs: String,
        var nos_uploader: String,
        var nos_uploader_host: String,
        var https_enabled: Boolean,
        var nos_downloader: String,
        var nos_accelerate: String,
        var nos_accelerate_host: String,
        var nt_server: String
) : Serializable {

        companion object {

                /**
                 * A const in the companion compiles to a static final field, which Java
                 * serialization reads as the class version; changing this number makes previously
                 * serialized instances fail to deserialize.
                 */
                const val serialVersionUID = -90005352L
        }
}
