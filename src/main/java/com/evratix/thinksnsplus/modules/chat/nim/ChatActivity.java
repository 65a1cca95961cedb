package com.evratix.thinksnsplus.modules.chat.nim;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Placeholder for the chat screen (chat area), so the conversation list and the personal centre can open a
 * session; the full class replaces it.
 */
public class ChatActivity extends AppCompatActivity {
    public static void startChatActivity(Context context, String sessionId, SessionTypeEnum type) {
        context.startActivity(new Intent(context, ChatActivity.class)
                .putExtra("extra_chat_id", sessionId).putExtra("extra_chat_type", type));
    }
}
