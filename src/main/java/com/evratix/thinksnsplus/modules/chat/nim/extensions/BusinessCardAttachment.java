package com.evratix.thinksnsplus.modules.chat.nim.extensions;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A business card message: the shared user, who shared it and where (target type 1 for a person, 2 for a group).
 */
public class BusinessCardAttachment implements MsgAttachment {
    private String userId;
    private String fromAccount;
    private String targetAccount;
    private int targetType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setTargetAccount(String targetAccount) {
        this.targetAccount = targetAccount;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
