// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatEventType {
    PEER_HANG_UP, CALLEE_ACK_AGREE, CONTROL_COMMAND, USER_JOINED, USER_LEAVE
}
