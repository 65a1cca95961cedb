/*
 * Holds chat-type keys and process-wide floating-window state shared with FloatWindowService.
 */
package com.evratix.thinksnsplus.modules.chat.avchat.constant

import android.widget.FrameLayout

object FloatWindowConstant {

    const val VIDEO = "video"
    const val AUDIO = "audio"
    const val TEAM_AV_CHAT = "team_av_chat"
    var showing = false
    var floatView: FrameLayout? = null
    var account = ""
}
