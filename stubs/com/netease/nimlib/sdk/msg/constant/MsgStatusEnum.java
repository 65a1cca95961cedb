// Stand-in for the NetEase IM SDK, written for this project (in-process, in-memory; no network).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail
}
