// Stand-in for the NetEase IM SDK, written for this project (in-process, in-memory; no network).
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All, Mute
}
