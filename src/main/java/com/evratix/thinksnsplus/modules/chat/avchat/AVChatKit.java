/*
 * Static holder for the audio/video call module: context, current account, user and team providers
 * and options shared across the module, plus call-SDK observers. setOptions stores the options and
 * registers the incoming-call, hang-up and team-call observers, and stopObserving unregisters
 * them. setContext must run first, because the foreground check and both observers read context.
 * An incoming call is shown in-app when the app is in front, as a system notification when it is
 * not, or rejected when the phone or another chat is busy.
 */
package com.evratix.thinksnsplus.modules.chat.avchat;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.util.SparseArray;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.avchat.config.AVChatOptions;
import com.evratix.thinksnsplus.modules.chat.avchat.model.ITeamDataProvider;
import com.evratix.thinksnsplus.modules.chat.avchat.model.IUserInfoProvider;
import com.evratix.thinksnsplus.modules.chat.avchat.notification.AVChatNotification;
import com.evratix.thinksnsplus.modules.chat.avchat.notification.NotificationClickReceiver;
import com.evratix.thinksnsplus.modules.chat.avchat.notification.TSAVChatNotification;
import com.evratix.thinksnsplus.modules.chat.avchat.receiver.PhoneCallStateObserver;
import com.evratix.thinksnsplus.modules.chat.nim.init.TSNIMHelper;
import com.evratix.thinksnsplus.modules.chat.teamavchat.TeamAvChatFragment;
import com.evratix.thinksnsplus.modules.chat.teamavchat.util.TeamAVChatProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * 音视频模块初始化、注销接口
 */

public class AVChatKit {

    public static Context context;

    public static String currentAccount;

    public static IUserInfoProvider userInfoProvider;

    public static ITeamDataProvider teamDataProvider;

    public static AVChatOptions options;

    public static final String logTag = "AVChatKit";

    /**
     * SparseArray keys notifications by int id.
     */
    public static SparseArray<Notification> notifications = new SparseArray<>();

    /**
     * Read by AVChatProfile.showIncomingCall, which keeps retrying while this is true.
     */
    public static boolean sessionActive;

    public static void setSessionActive(boolean active) {
        sessionActive = active;
    }

    public static Context getContext() {
        return context;
    }

    public static SparseArray<Notification> getNotifications() {
        return notifications;
    }

    public static ITeamDataProvider getTeamDataProvider() {
        return teamDataProvider;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    // 判断应用是否处于前台
    public static Boolean isAppForeground() {
        // Scans running processes for the one named after this package; if several match, the last
        // one decides.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Starts as background, so when no process matches, the method returns false.
        boolean isInBackground = true;
        String mProcessName = "empty";
        List<ActivityManager.RunningAppProcessInfo> runningProcess = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcess) {
            if (processInfo.processName.equals(context.getPackageName())) {
                mProcessName = processInfo.processName;
                // Only FOREGROUND or VISIBLE importance counts as in front; every other level,
                // including service and cached states, is treated as background.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    // 后台
                    isInBackground = true;
                } else if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    // 前台
                    isInBackground = false;
                } else {
                    isInBackground = true;
                }
            }
        }
        if (isInBackground) {
            LogUtils.e("后台:" + mProcessName);
        } else {
            LogUtils.e("前台+" + mProcessName);
        }

        return !isInBackground;
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static void stopObserving() {
        setObserving(false);
    }

    /**
     * Setting options also starts observing, so call setContext before this, since the observers
     * need the context.
     */
    public static void setOptions(AVChatOptions avChatOptions) {
        options = avChatOptions;
        setObserving(true);
    }

    public static AVChatOptions getOptions() {
        return options;
    }

    public static void setContext(Context context1) {
        context = context1;
    }

    public static String getCurrentAccount() {

        return currentAccount;
    }

    public static void setCurrentAccount(String currentAccount1) {
        currentAccount = currentAccount1;
    }

    public static void setUserInfoProvider(IUserInfoProvider userInfoProvider1) {
        userInfoProvider = userInfoProvider1;
    }

    public static void setTeamDataProvider(ITeamDataProvider teamDataProvider1) {
        teamDataProvider = teamDataProvider1;
    }

    /**
     * avChatType is passed ahead of source, matching the argument order of startOutgoing.
     */
    public static void startAVChatActivity(Context context, String callerAccount, String receiverAccount, int source, final int avChatType) {
        AVChatActivity.startOutgoing(context, callerAccount, receiverAccount, avChatType, source);
    }

    public static void startTeamAVChat(Context context, boolean isCaller, final boolean isVideo, String tid, String teamOwnerId,
                                       ArrayList<String> teamMembers, String source) {
        TeamAvChatFragment.startTeamAVChat(context, isCaller, isVideo, tid, teamOwnerId, teamMembers, source);
    }


    /**
     * The same flag registers or unregisters the one-to-one incoming-call, hang-up and team-call
     * observers together.
     */
    public static void setObserving(boolean observing) {
        AVChatManager.getInstance().observeIncomingCall(incomingCallObserver, observing);
        AVChatManager.getInstance().observeHangUpNotification(peerHangUpObserver, observing);
        // 设置群视频来电observer
        TeamAVChatProfile.getInstance().registerObserver(observing);
    }

    /**
     * Reacts only to PEER_HANG_UP and does nothing while AVChatActivity is the current activity.
     * Otherwise it drops the incoming-call notification and shows a missed-call one, labelled with
     * the caller's show name or, when no user info exists, the raw account.
     */
    public static Observer<AVChatCommonEvent> peerHangUpObserver = (Observer<AVChatCommonEvent>) avChatCommonEvent -> {
        if (avChatCommonEvent.getEvent() == AVChatEventType.PEER_HANG_UP) {
            if (TSNIMHelper.getInstance().getCurrentActivity() instanceof AVChatActivity) {
                return;
            }

            UserInfoBean callerInfo = TSNIMHelper.getInstance().getUserInfoBean(avChatCommonEvent.getAccount());
            AVChatNotification notification = TSAVChatNotification.Companion.obtain(context);
            notification.init(avChatCommonEvent.getAccount(), callerInfo != null ? callerInfo.getShowName() : avChatCommonEvent.getAccount());
            notification.setCallingNotificationActive(false);
            notification.cancel(AVChatNotification.INCOMING_ID);
            notification.setMissedCallNotificationActive(true);
        }
    };

    /**
     * The call goes ahead only when the phone is idle, no team call is running and the current
     * chat id is 0; otherwise the else branch sends a control command for this call's chat id.
     */
    public static Observer<AVChatData> incomingCallObserver = (Observer<AVChatData>) data -> {
        LogUtils.e("inComingCallObserver   extra: " + data.getExtra());
        if (PhoneCallStateObserver.getInstance().getPhoneCallState() == PhoneCallStateObserver.PhoneCallStateEnum.IDLE
                && !(TeamAVChatProfile.getInstance().isTeamAVChatting() || AVChatManager.getInstance().getCurrentChatId() != 0)) {
            // Returning here neither shows nor rejects the call.
            if (TSNIMHelper.getInstance().getCurrentActivity() instanceof AVChatActivity) {
                return;
            }
            //如果当前APP 处于前台，则弹出当前等待状态，后台则弹出系统的接听提示
            UserInfoBean callerInfo = TSNIMHelper.getInstance().getUserInfoBean(data.getAccount());
            if (isAppForeground()) {
                // With no user info for the caller, nothing is shown in either branch.
                if (callerInfo != null) {
                    TSAVChatProfile.INSTANCE.setActive(true);
                    TSAVChatProfile.INSTANCE.showIncomingCall(data, callerInfo.getShowName(), 0);
                }
            } else {
                if (callerInfo != null) {
                    NotificationClickReceiver.createAVChatClickedIntent(context, data, callerInfo.getShowName());
                }
            }
        } else {
            LogUtils.d("reject incoming call data =" + data.toString() + " as local phone is not idle");
            AVChatManager.getInstance().sendControlCommand(data.getChatId(), (byte) 9, null);
        }
    };
}
