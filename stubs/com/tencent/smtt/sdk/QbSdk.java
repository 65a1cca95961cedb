// Stand-in for Tencent X5 (TBS) QbSdk, written for this project (the served tbssdk has no file reader).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;

public class QbSdk {
    /**
     * Hands the file to a viewer app for its type; the callback gets "fileReaderOpened", or "error" when the
     * file is missing or no app can show it.
     */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> settings,
                                     ValueCallback<String> callback) {
        File file = filePath == null ? null : new File(filePath);
        String result = "error";
        if (file != null && file.isFile()) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
                result = "fileReaderOpened";
            } catch (RuntimeException e) {
                result = "error";
            }
        }
        if (callback != null) {
            callback.onReceiveValue(result);
        }
        return "error".equals(result) ? -1 : 0;
    }
}
