/*
 * Shows short toasts; the resource-id overload looks up its string and hands it to the text
 * overload.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String message) {
        // Built on the application context, so the toast keeps no reference to a passed activity.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }
}
