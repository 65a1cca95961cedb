package com.evratix.thinksnsplus.modules.chat.avchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * PLACEHOLDER (friends branch) for the chat developer's AVChatActivity.kt, which does not compile yet: only the
 * outgoing call the profile card starts. Delete this file once AVChatActivity.kt compiles.
 */
public class AVChatActivity extends Activity {
    public static void startOutgoing(Context context, String account, String displayName, int callType, int source) {
        context.startActivity(new Intent(context, AVChatActivity.class).putExtra("account", account)
                .putExtra("displayName", displayName).putExtra("callType", callType).putExtra("source", source));
    }
}
