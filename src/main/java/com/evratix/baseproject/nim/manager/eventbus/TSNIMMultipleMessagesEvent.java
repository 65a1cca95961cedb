package com.evratix.baseproject.nim.manager.eventbus;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * IM messages that arrived while no chat screen was in front.
 */
public class TSNIMMultipleMessagesEvent {
    private List<IMMessage> messages;

    public List<IMMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<IMMessage> messages) {
        this.messages = messages;
    }
}
