package com.evratix.thinksnsplus.modules.chat.nim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Placeholder for the chat screen (the chat area's): only the launchers the search screens call.
 */
public class ChatActivity extends Activity {
    public static void startChat(Context context, String sessionId, SessionTypeEnum type) {
        startChatAtMessage(context, sessionId, type, null);
    }

    public static void startChatActivity(Context activity, String sessionId, SessionTypeEnum type) {
        startChatAtMessage(activity, sessionId, type, null);
    }

    public static void startChatActivity(Activity activity, String sessionId, SessionTypeEnum type, IMMessage anchor) {
        startChatAtMessage(activity, sessionId, type, anchor);
    }

    public static void startChatAtMessage(Context context, String sessionId, SessionTypeEnum type, IMMessage anchor) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("account", sessionId)
                .putExtra("type", type).putExtra("anchor", anchor));
    }
}
