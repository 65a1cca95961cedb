// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.common.framework.infra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Handlers {
    private static Handler shared;

    /** One handler on the main thread, shared by its callers. */
    public static synchronized Handler sharedHandler(Context context) {
        if (shared == null || shared.getLooper() != Looper.getMainLooper()) {
            shared = new Handler(Looper.getMainLooper());
        }
        return shared;
    }
}
