/*
 * Pairs one IM message with the profile of its sender so chat code can carry both together. Both
 * fields stay null until their setters are called.
 */
package com.evratix.thinksnsplus.data.beans;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A chat message with the user who sent it.
 */
public class ChatItemBean {
    private IMMessage message;
    private UserInfoBean userInfo;

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
