// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A search hit: a session with count matching messages, message being the latest of them. */
public class MsgIndexRecord {
    private final IMMessage message;
    private final int count;

    public MsgIndexRecord(IMMessage message, int count) {
        this.message = message;
        this.count = count;
    }

    public SessionTypeEnum getSessionType() {
        return message.getSessionType();
    }

    public String getSessionId() {
        return message.getSessionId();
    }

    public int getCount() {
        return count;
    }

    public IMMessage getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MsgIndexRecord{" + getSessionType() + "/" + getSessionId() + ", " + count + "}";
    }
}
