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
        // a fresh process starts with ButterKnife's click debouncing open; one test's pending re-enable must not
        // carry over into the next test of the same sandbox
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
