// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

import java.io.Serializable;

/** Something the other party did in a call (account: that party). */
public class AVChatCommonEvent implements Serializable {
    private final AVChatEventType event;
    private final String account;
    private final long chatId;
    private final byte command;

    public AVChatCommonEvent(AVChatEventType event, String account, long chatId) {
        this(event, account, chatId, (byte) 0);
    }

    public AVChatCommonEvent(AVChatEventType event, String account, long chatId, byte command) {
        this.event = event;
        this.account = account;
        this.chatId = chatId;
        this.command = command;
    }

    /** The control command of a CONTROL_COMMAND event. */
    public byte getCommand() {
        return command;
    }

    public AVChatEventType getEvent() {
        return event;
    }

    public String getAccount() {
        return account;
    }

    public long getChatId() {
        return chatId;
    }
}
