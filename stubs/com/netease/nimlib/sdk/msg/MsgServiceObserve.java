// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InMemoryServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.List;

/** Events for the logged-in account; see MsgService for when each one is sent. */
public class MsgServiceObserve {
    /**
     * A plain class here, unlike the SDK's interface got through NIMClient.getService; each method
     * passes the observer and register flag to InMemoryServer under its own event key.
     */
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        InMemoryServer.observe("receive", observer, register);
    }

    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        InMemoryServer.observe("receipt", observer, register);
    }

    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        InMemoryServer.observe("progress", observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        InMemoryServer.observe("msgStatus", observer, register);
    }

    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        InMemoryServer.observe("revoke", observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        InMemoryServer.observe("custom", observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        InMemoryServer.observe("recent", observer, register);
    }
}
