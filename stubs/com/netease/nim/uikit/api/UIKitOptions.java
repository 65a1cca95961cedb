// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public String appCacheDir;
    /** Bubble backgrounds of received and sent messages (0: none). */
    public int messageLeftBackground;
    public int messageRightBackground;
    /** Messages loaded per page. */
    public int messageCountLoadOnce = 20;
}
