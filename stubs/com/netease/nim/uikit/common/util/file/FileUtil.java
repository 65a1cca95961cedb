// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.common.util.file;

import java.util.Locale;

public class FileUtil {
    /** e.g. 512 B, 1.50 KB, 2.00 MB. */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[i]);
    }
}
