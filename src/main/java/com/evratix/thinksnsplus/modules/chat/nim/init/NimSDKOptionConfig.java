package com.evratix.thinksnsplus.modules.chat.nim.init;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

import java.io.File;

/**
 * The IM SDK's options: its files live under the app's own storage.
 */
public class NimSDKOptionConfig {
    public static SDKOptions getSDKOptions(Context context) {
        return buildSDKOptions(context);
    }

    public static SDKOptions buildSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";
        return options;
    }

    /** The external files folder when there is one, else the internal one. */
    public static String getAppCacheDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getPath();
    }
}
