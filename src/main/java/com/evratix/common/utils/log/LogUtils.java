package com.evratix.common.utils.log;

import android.util.Log;

/**
 * Writes the app's debug, info and error lines to logcat under one tag.
 */
public final class LogUtils {
    private static final String TAG = "ThinkSNS";

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
