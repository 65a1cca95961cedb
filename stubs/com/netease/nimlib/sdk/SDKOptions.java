// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk;

public class SDKOptions {
    /** Where received files are saved (under "file/"); the app's cache dir when empty. */
    public String sdkStorageRootPath;
}
