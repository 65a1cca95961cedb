/*
 * Converts density-independent pixels to screen pixels.
 */
package com.evratix.common.utils;

import android.content.Context;

public final class ConvertUtils {
    private ConvertUtils() {
    }

    /** dp to px, rounded. */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds the value: 3 dp at density 1.5 is 4.5, which becomes
        // 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
