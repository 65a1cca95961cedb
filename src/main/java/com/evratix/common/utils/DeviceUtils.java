/*
 * Device helpers that take a Context: screen measures, external storage space, the soft keyboard,
 * and this app's system settings page. Each call reads the current system state, and nothing is
 * cached.
 */
package com.evratix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The status bar's height in px, from the system dimension (0 if there is none). */
    public static int getStatuBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name. getIdentifier returns 0
        // when no such resource exists, which is why the id is checked.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Free space of the external storage in MB. */
    public static long getSDCardAvailableSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Integer division truncates: 1.9 MB of free space is reported as 1.
        return stat.getAvailableBytes() / (1024 * 1024);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        // A null context or view returns without touching the keyboard.
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the keyboard when show is true, else hides it. */
    public static void toggleSoftKeyboard(Context context, boolean show) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only an Activity has a focused view to aim at. Any other context falls through to
        // toggling.
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            if (show) imm.showSoftInput(focus, InputMethodManager.SHOW_FORCED);
            else imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            return;
        }
        // With no focused view, toggleSoftInput flips the keyboard's current state rather than
        // setting it to shown or hidden.
        if (show) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        else imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /** Opens the system settings page of this app (where permissions are granted). */
    public static void openAppDetail(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a context that is not an Activity, such as the
        // Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
