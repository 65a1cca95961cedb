// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    /** Whether the message counts as unread for its receivers. */
    public boolean enableUnreadCount = true;
    /** Kept with the message; the stand-in pushes nothing. */
    public boolean enablePush = true;
}
