package com.evratix.thinksnsplus.base;

import com.evratix.standin.AppServer;

/**
 * Robolectric runs the app under this name: it starts the server stand-in on this machine and points the app's
 * setting at it, then starts the app itself.
 */
public class TestAppApplication extends AppApplication {
    public static AppServer sServer;

    @Override
    public void onCreate() {
        if (sServer == null) {
            try {
                sServer = new AppServer();
                System.setProperty(SERVER_URL_SETTING, sServer.start());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // each test's app is a fresh process: no IM helper, background queue, screens or calls of an earlier app, and
        // ButterKnife's click debouncing open (one test's pending re-enable must not carry over)
        com.evratix.thinksnsplus.modules.chat.nim.init.TSNIMHelper.instance = null;
        com.evratix.common.utils.ActivityHandler.getActivityStack().clear();
        com.evratix.thinksnsplus.modules.chat.avchat.AVChatKit.setSessionActive(false);
        com.evratix.thinksnsplus.modules.chat.avchat.TSAVChatProfile.INSTANCE.setActive(false);
        com.evratix.thinksnsplus.modules.chat.teamavchat.util.TeamAVChatProfile.getInstance().setTeamAVChatting(false);
        try {
            java.lang.reflect.Field queue = com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager.class
                    .getDeclaredField("sInstance");
            queue.setAccessible(true);
            queue.set(null, null);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
