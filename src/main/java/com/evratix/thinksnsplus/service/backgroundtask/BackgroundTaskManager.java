/*
 * Lazily created singleton that wraps one BackgroundTaskHandler and injects it from the app
 * component in its constructor; addBackgroundRequestTask forwards to that handler. getInstance is
 * synchronized, so concurrent first calls still create one instance.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.content.Context;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;

/**
 * Queues background requests; its one handler runs them.
 */
public class BackgroundTaskManager {
    private static BackgroundTaskManager sInstance;
    private final BackgroundTaskHandler mHandler;

    private BackgroundTaskManager() {
        mHandler = new BackgroundTaskHandler();
        // Must happen before any task is added, as the handler's DAO and repositories are null
        // until injected.
        AppApplication.AppComponentHolder.getAppComponent().inject(mHandler);
    }

    public static synchronized BackgroundTaskManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BackgroundTaskManager();
        }
        return sInstance;
    }

    public void addBackgroundRequestTask(BackgroundRequestTaskBean task) {
        mHandler.addBackgroundRequestTask(task);
    }
}
