/*
 * Creates the high-importance channel that every call notification is posted on. Before Android 8
 * channels don't exist, so it returns at once. It has to run before the first call notification is
 * posted.
 */
package com.evratix.thinksnsplus.modules.chat.avchat.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The notification channel of the call notifications (Android 8 and later).
 */
public class AVChatNotificationChannelCompat26 {
    public static final String CHANNEL_ID = "avchat_call_channel";

    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An existing channel is left as it is, so repeated calls create it only once.
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "音视频通话", NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
