package com.evratix.thinksnsplus.modules.chat.nim

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * PLACEHOLDER (friends branch) for the chat developer's ChatActivity: only the start the friends screens call.
 */
class ChatActivity : Activity() {
    companion object {
        @JvmStatic
        fun startChatActivity(context: Context, sessionId: String, sessionType: SessionTypeEnum) {
            context.startActivity(Intent(context, ChatActivity::class.java).putExtra("sessionId", sessionId)
                    .putExtra("sessionType", sessionType))
        }
    }
}
