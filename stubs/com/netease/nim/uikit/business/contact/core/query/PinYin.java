// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

/** Contact search by pinyin needs a table the stand-in has not; init only records that it was asked. */
public class PinYin {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static boolean validate() {
        return context != null;
    }
}
