package com.evratix.common.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of live activities. BaseActivity adds each activity when it is created and removes it when it is
 * destroyed.
 */
public final class ActivityHandler {
    private static final ActivityHandler INSTANCE = new ActivityHandler();
    private static final Stack<Activity> sActivityStack = new Stack<>();

    private ActivityHandler() {
    }

    public static ActivityHandler getInstance() {
        return INSTANCE;
    }

    public static Stack<Activity> getActivityStack() {
        return sActivityStack;
    }

    public void addActivity(Activity activity) {
        sActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        sActivityStack.remove(activity);
    }

    /** The activity created last, or null. */
    public Activity currentActivity() {
        return sActivityStack.isEmpty() ? null : sActivityStack.lastElement();
    }

    /** Finishes every activity but the current one. */
    public void finishAllActivityEcepteCurrent() {
        Activity current = currentActivity();
        for (Activity activity : new Stack<Activity>() {{ addAll(sActivityStack); }}) {
            if (activity != current) activity.finish();
        }
    }

    /** Finishes every activity, then ends the process after a short pause. */
    public void AppExitWithSleep() {
        for (Activity activity : new Stack<Activity>() {{ addAll(sActivityStack); }}) activity.finish();
        new Thread(() -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException ignored) {
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }).start();
    }
}
