// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InMemoryServer;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.UUID;

/** Builds messages from the logged-in account; MsgService stamps sender and time again when sending. */
public class MessageBuilder {
    private static IMMessage create(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType) {
        return new IMMessage(UUID.randomUUID().toString(), sessionId, type, msgType, InMemoryServer.now());
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        IMMessage m = create(sessionId, type, MsgTypeEnum.text);
        m.setContent(text);
        return m;
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum type) {
        return create(sessionId, type, MsgTypeEnum.tip);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        IMMessage m = create(sessionId, type, MsgTypeEnum.custom);
        m.setContent(content);
        m.setAttachment(attachment);
        m.setConfig(config);
        return m;
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return fileMessage(sessionId, type, MsgTypeEnum.file, new FileAttachment(), file, displayName);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return fileMessage(sessionId, type, MsgTypeEnum.image, new ImageAttachment(), file, displayName);
    }

    private static IMMessage fileMessage(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType,
                                         FileAttachment a, File file, String displayName) {
        a.setPath(file.getPath());
        a.setSize(file.length());
        a.setDisplayName(displayName != null ? displayName : file.getName());
        IMMessage m = create(sessionId, type, msgType);
        m.setAttachment(a);
        return m;
    }

    /** The same content and attachment, as a new message to another session. */
    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum type) {
        IMMessage m = create(sessionId, type, message.getMsgType());
        m.setContent(message.getContent());
        m.setAttachment(InMemoryServer.copy(message.getAttachment()));
        m.setConfig(InMemoryServer.copy(message.getConfig()));
        return m;
    }

    /** A placeholder at the given time, used as the anchor of a query; it matches no stored message. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        return new IMMessage("", sessionId, type, MsgTypeEnum.text, time);
    }
}
