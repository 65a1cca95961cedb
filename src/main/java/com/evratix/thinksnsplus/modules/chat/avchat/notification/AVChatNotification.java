/*
 * Builds, posts and cancels the call notifications on the call channel, each under its own fixed
 * id, so a later post with the same id replaces the earlier one and cancel(id) removes only that
 * one. init keeps the peer's account and name, which the calling and missed-call notifications use
 * as title or text. showIncomingCallNotification calls init itself, so those two show whatever the
 * last init or incoming call left. Every post and cancel also updates the map from
 * AVChatKit.getNotifications(), keyed by the same id.
 */
package com.evratix.thinksnsplus.modules.chat.avchat.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.evratix.thinksnsplus.modules.chat.avchat.AVChatKit;

import java.util.ArrayList;

/**
 * The call notifications: an incoming call (1:1 or team) whose tap goes through NotificationClickReceiver,
 * the call going on (its tap returns to the call screen), and a missed call.
 */
public class AVChatNotification {
    /**
     * CALLING_ID and MISSED_ID also serve as the request codes of their tap PendingIntents. Both
     * intents open the same activity with the same flags, so without different codes
     * FLAG_UPDATE_CURRENT would make them share one PendingIntent.
     */
    public static final int INCOMING_ID = 970;
    public static final int CALLING_ID = 971;
    public static final int MISSED_ID = 972;
    public static final int TEAM_INCOMING_ID = 973;

    /**
     * Protected and not assigned in this class: it has to be set before show or cancel runs, since
     * both call it.
     */
    protected NotificationManager notificationManager;
    private final Context ctx;
    private String account;
    private String displayName;

    public AVChatNotification(Context context) {
        ctx = context;
    }

    /** What the call-going-on notification opens. */
    protected Intent createActivityIntent() {
        Intent intent = new Intent(ctx, AVChatKit.getOptions().notificationClickActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public void init(String account, String displayName) {
        this.account = account;
        this.displayName = displayName;
    }

    public String getAccount() {
        return account;
    }

    /**
     * setAutoCancel(!ongoing) means an ongoing notification stays on tap and can't be swiped away,
     * while any other one goes away when tapped. CHANNEL_ID must already exist on Android 8 and
     * later.
     */
    private Notification build(String title, String text, PendingIntent tap, boolean ongoing) {
        return new NotificationCompat.Builder(ctx, AVChatNotificationChannelCompat26.CHANNEL_ID)
                .setSmallIcon(AVChatKit.getOptions().notificationIconRes)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(tap)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .build();
    }

    /**
     * Records the notification in the kit's map before posting it, so the map and the shown
     * notifications match by id; cancel removes it from both in the same order.
     */
    private void show(int id, Notification notification) {
        AVChatKit.getNotifications().put(id, notification);
        notificationManager.notify(id, notification);
    }

    public void cancel(int id) {
        AVChatKit.getNotifications().remove(id);
        notificationManager.cancel(id);
    }

    /**
     * With true, the title is the name given to init and the tap reopens the call screen; with
     * false, the notification is removed.
     */
    public void setCallingNotificationActive(boolean active) {
        if (active) {
            PendingIntent tap = PendingIntent.getActivity(ctx, CALLING_ID, createActivityIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            show(CALLING_ID, build(displayName, "通话中", tap, true));
        } else {
            cancel(CALLING_ID);
        }
    }

    public void setMissedCallNotificationActive(boolean active) {
        if (active) {
            Intent open = new Intent(ctx, AVChatKit.getOptions().notificationClickActivity);
            open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent tap = PendingIntent.getActivity(ctx, MISSED_ID, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            show(MISSED_ID, build("未接来电", displayName, tap, false));
        } else {
            cancel(MISSED_ID);
        }
    }

    /**
     * init runs first, so a later calling or missed-call notification names this caller.
     */
    public void showIncomingCallNotification(AVChatData data, String displayName) {
        init(data.getAccount(), displayName);
        PendingIntent tap = NotificationClickReceiver.createAVChatClickedIntent(false, INCOMING_ID, ctx, data, displayName);
        show(INCOMING_ID, build(displayName, "邀请你进行通话", tap, false));
    }

    /**
     * init is not called, so a team call leaves the account and name kept for the 1:1
     * notifications as they were.
     */
    public void showTeamIncomingCallNotification(int callType, String teamId, String roomId, ArrayList<String> accounts,
                                                 String teamName) {
        PendingIntent tap = NotificationClickReceiver.createTeamClickedIntent(false, TEAM_INCOMING_ID, ctx, callType,
                teamId, roomId, accounts, teamName);
        show(TEAM_INCOMING_ID, build(teamName, "邀请你加入群通话", tap, false));
    }
}
