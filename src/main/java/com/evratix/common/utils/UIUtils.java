package com.evratix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class UIUtils {
    private UIUtils() {
    }

    /** The id of the resource of this name and type in the app's package, 0 if none. */
    public static int getResourceByName(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The colour fraction of the way from startColor to endColor, channel by channel (alpha too). */
    public static int getColor(int startColor, int endColor, float fraction) {
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (startColor >>> shift) & 0xff, b = (endColor >>> shift) & 0xff;
            color |= (Math.round(a + (b - a) * fraction) & 0xff) << shift;
        }
        return color;
    }

    /** A copy of the drawable tinted with color; the drawable in the resources stays as it is. */
    public static Drawable tintCompoundDrawables(Context context, int drawableId, int color) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /** The drawable with color applied to the shared drawable state, e.g. to set it back to its first colour. */
    public static Drawable getCompoundDrawables(Context context, int drawableId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public static int getWindowWidth(Activity activity) {
        return activity.getWindow().getDecorView().getWidth() > 0 ? activity.getWindow().getDecorView().getWidth()
                : activity.getResources().getDisplayMetrics().widthPixels;
    }
}
