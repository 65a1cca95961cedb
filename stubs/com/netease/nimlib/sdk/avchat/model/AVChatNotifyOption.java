// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
    /** Handed to the callee as AVChatData.getExtra(). */
    public String extendMessage;
}
