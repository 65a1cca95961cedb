/*
 * Singleton flag telling whether the call UI is active, cleared automatically 3 seconds after
 * being scheduled. showIncomingCall checks every 200 ms until AVChatKit reports no active session,
 * then schedules that reset and calls onShowIncomingCall, which does nothing here unless
 * overridden.
 */
package com.evratix.thinksnsplus.modules.chat.avchat;

import android.os.Handler;

import com.netease.nim.uikit.common.framework.infra.Handlers;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 观察和控制音视频模块的接口开启和关闭状态
 */

public class AVChatProfile {

    public final String TAG = "AVChatProfile";

    public boolean active = false;

    /**
     * Holder class creates the singleton on first getInstance call.
     */
    public static class InstanceHolder {
        public final static AVChatProfile instance = new AVChatProfile();
    }

    public static void scheduleReset(AVChatProfile profile) {
        profile.postResetTask();
    }

    public static AVChatProfile getInstance() {
        return InstanceHolder.instance;
    }


    public Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            setActive(false);
        }
    };

    private void postResetTask() {
        Handler handler = Handlers.sharedHandler(AVChatKit.getContext());
        // Removing first keeps only one reset pending, so each call restarts the 3000 ms
        // countdown.
        handler.removeCallbacks(resetTask);
        handler.postDelayed(resetTask, 3000);
    }


    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void showIncomingCall(AVChatData data, String callerAccount, int source) {
        Runnable showTask = new Runnable() {
            @Override
            public void run() {
                if (!AVChatKit.isSessionActive()) {
                    AVChatProfile.scheduleReset(AVChatProfile.this);
                    onShowIncomingCall(data, callerAccount, source);
                } else {
                    // While a session stays active, this re-posts itself every 200 ms with no
                    // limit.
                    showIncomingCall(data, callerAccount, source);
                }
            }
        };
        Handlers.sharedHandler(AVChatKit.getContext()).postDelayed(showTask, 200);
    }

    public void onShowIncomingCall(AVChatData data, String callerAccount, int source) {

    }

    /**
     * Drops a pending reset so active stays as it is.
     */
    public void cancelReset() {
        Handlers.sharedHandler(AVChatKit.getContext()).removeCallbacks(resetTask);
    }
}
