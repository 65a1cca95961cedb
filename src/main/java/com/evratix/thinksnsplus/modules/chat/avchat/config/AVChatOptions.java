package com.evratix.thinksnsplus.modules.chat.avchat.config;

import android.app.Activity;

/**
 * What the call notifications open and show.
 */
public class AVChatOptions {
    public Class<? extends Activity> notificationClickActivity;
    public int notificationIconRes;
}
