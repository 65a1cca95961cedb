// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.CompletedFuture;
import com.netease.nimlib.sdk.InMemoryServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Messages of one account (the logged-in one, or a peer's, see NIMClient.peer). Sending stores the
 * message in the sender's store and a copy in each receiver's store, updates their recent contacts
 * and hands the copy to the observers when the logged-in account receives it. Reads answer empty
 * while nobody is logged in.
 */
public class MsgService {
    private static final Comparator<IMMessage> BY_TIME = new Comparator<IMMessage>() {
        @Override
        public int compare(IMMessage a, IMMessage b) {
            return Long.compare(a.getTime(), b.getTime());
        }
    };
    private final String account;

    /** account: null for the logged-in account. */
    public MsgService(String account) {
        this.account = account;
    }

    private String me() {
        return account != null ? account : InMemoryServer.account();
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    private static <T> List<T> list(T one) {
        return new ArrayList<>(Collections.singletonList(one));
    }

    /** Who gets a message or notification from this account, or null when it may not send there. */
    private List<String> receivers(String sessionId, SessionTypeEnum type) {
        if (type == SessionTypeEnum.Team) {
            Team team = InMemoryServer.teams().get(sessionId);
            return team != null && team.getMembers().contains(me()) ? new ArrayList<>(team.getMembers()) : null;
        }
        return InMemoryServer.set("black", sessionId).contains(me()) ? null : list(sessionId);
    }

    /** Stores msg for acc (replacing one with its uuid), updates acc's recent contact and returns a copy of it. */
    private static RecentContact store(String acc, IMMessage msg, boolean unread) {
        remove(acc, msg.getUuid());
        InMemoryServer.messagesOf(acc).add(msg);
        String k = key(msg.getSessionId(), msg.getSessionType());
        Map<String, RecentContact> recents = InMemoryServer.recentsOf(acc);
        if (!recents.containsKey(k)) {
            recents.put(k, new RecentContact(msg.getSessionId(), msg.getSessionType()));
        }
        RecentContact rc = recents.get(k);
        rc.update(msg);
        if (unread && (msg.getConfig() == null || msg.getConfig().enableUnreadCount)
                && !InMemoryServer.set("chatting", acc).contains(k)) {
            rc.setUnreadCount(rc.getUnreadCount() + 1);
        }
        return InMemoryServer.copy(rc);
    }

    private static void remove(String acc, String uuid) {
        for (IMMessage m : InMemoryServer.messagesOf(acc)) {
            if (m.getUuid().equals(uuid)) {
                InMemoryServer.messagesOf(acc).remove(m);
                return;
            }
        }
    }

    /** The session's stored messages (live objects), oldest first. */
    private List<IMMessage> session(String sessionId, SessionTypeEnum type) {
        List<IMMessage> out = new ArrayList<>();
        for (IMMessage m : InMemoryServer.messagesOf(me())) {
            if (m.getSessionType() == type && m.getSessionId().equals(sessionId)) {
                out.add(m);
            }
        }
        Collections.sort(out, BY_TIME);
        return out;
    }

    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        String from = me();
        if (from == null) {
            msg.setStatus(MsgStatusEnum.fail);
            return CompletedFuture.fail(ResponseCode.RES_UNLOGIN);
        }
        Map<String, RecentContact> recents = new LinkedHashMap<>();
        Map<String, IMMessage> delivered = new LinkedHashMap<>();
        List<String> receivers;
        synchronized (InMemoryServer.class) {
            msg.setFromAccount(from);
            msg.setTime(InMemoryServer.now());
            if (msg.getAttachment() instanceof FileAttachment) {
                FileAttachment a = (FileAttachment) msg.getAttachment();
                a.setUrl(a.getPath()); // "uploaded": receivers download from the sender's path
            }
            receivers = receivers(msg.getSessionId(), msg.getSessionType());
            msg.setStatus(receivers != null ? MsgStatusEnum.success : MsgStatusEnum.fail);
            recents.put(from, store(from, msg.copyFor(msg.getSessionId(), msg.getSessionType()), false));
            for (String to : receivers != null ? receivers : Collections.<String>emptyList()) {
                if (!to.equals(from)) {
                    boolean p2p = msg.getSessionType() == SessionTypeEnum.P2P;
                    IMMessage copy = msg.copyFor(p2p ? from : msg.getSessionId(), msg.getSessionType());
                    if (copy.getAttachment() instanceof FileAttachment) {
                        ((FileAttachment) copy.getAttachment()).setPath(null);
                    }
                    recents.put(to, store(to, copy, true));
                    delivered.put(to, InMemoryServer.copy(copy));
                }
            }
        }
        InMemoryServer.emit(from, "msgStatus", msg);
        for (Map.Entry<String, RecentContact> e : recents.entrySet()) {
            InMemoryServer.emit(e.getKey(), "recent", list(e.getValue()));
            if (delivered.containsKey(e.getKey())) {
                InMemoryServer.emit(e.getKey(), "receive", list(delivered.get(e.getKey())));
            }
        }
        return receivers != null ? CompletedFuture.<Void>ok(null) : CompletedFuture.<Void>fail(ResponseCode.RES_FORBIDDEN);
    }

    /** Stores the message for this account only; notify hands it to the receive observers too. */
    public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
        String acc = me();
        if (acc == null) {
            return CompletedFuture.fail(ResponseCode.RES_UNLOGIN);
        }
        RecentContact rc;
        synchronized (InMemoryServer.class) {
            rc = store(acc, msg.copyFor(msg.getSessionId(), msg.getSessionType()), false);
        }
        InMemoryServer.emit(acc, "recent", list(rc));
        if (notify) {
            InMemoryServer.emit(acc, "receive", list(InMemoryServer.copy(msg)));
        }
        return CompletedFuture.ok(null);
    }

    /** Up to limit messages (all when limit <= 0) of the anchor's session next to the anchor, the anchor left out. */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                               int limit, boolean asc) {
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<IMMessage> picked = new ArrayList<>();
        synchronized (InMemoryServer.class) {
            for (IMMessage m : session(anchor.getSessionId(), anchor.getSessionType())) {
                if (!m.getUuid().equals(anchor.getUuid())
                        && (old ? m.getTime() <= anchor.getTime() : m.getTime() >= anchor.getTime())) {
                    picked.add(InMemoryServer.copy(m));
                }
            }
        }
        if (limit > 0 && picked.size() > limit) {
            picked = new ArrayList<>(old ? picked.subList(picked.size() - limit, picked.size()) : picked.subList(0, limit));
        }
        if (!asc) {
            Collections.reverse(picked);
        }
        return CompletedFuture.ok(picked);
    }

    /**
     * Messages of the anchor's session older than the anchor (all, for an anchor at time 0) whose content
     * holds keyword, from one of fromAccounts when it is not empty; newest first, at most limit.
     */
    public InvocationFuture<List<IMMessage>> searchMessageHistory(String keyword, List<String> fromAccounts,
                                                                 IMMessage anchor, int limit) {
        List<IMMessage> found = new ArrayList<>();
        synchronized (InMemoryServer.class) {
            List<IMMessage> all = session(anchor.getSessionId(), anchor.getSessionType());
            for (int i = all.size() - 1; i >= 0 && (limit <= 0 || found.size() < limit); i--) {
                IMMessage m = all.get(i);
                if ((anchor.getTime() <= 0 || m.getTime() < anchor.getTime()) && matches(m.getContent(), keyword)
                        && (fromAccounts == null || fromAccounts.isEmpty() || fromAccounts.contains(m.getFromAccount()))) {
                    found.add(InMemoryServer.copy(m));
                }
            }
        }
        return CompletedFuture.ok(found);
    }

    /** Case-insensitive "contains", shared with LuceneService. */
    public static boolean matches(String content, String keyword) {
        return content != null && (keyword == null || content.toLowerCase().contains(keyword.toLowerCase()));
    }

    /** This account's messages (copies), oldest first; LuceneService searches them. */
    public List<IMMessage> queryAllBlock() {
        List<IMMessage> out = new ArrayList<>();
        synchronized (InMemoryServer.class) {
            for (IMMessage m : InMemoryServer.messagesOf(me())) {
                out.add(InMemoryServer.copy(m));
            }
        }
        Collections.sort(out, BY_TIME);
        return out;
    }

    /** Latest first. */
    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> out = new ArrayList<>();
        synchronized (InMemoryServer.class) {
            for (RecentContact rc : InMemoryServer.recentsOf(me()).values()) {
                out.add(InMemoryServer.copy(rc));
            }
        }
        Collections.sort(out, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return out;
    }

    /** Drops the session from the conversation list; its messages stay. */
    public void deleteRecentContact2(String sessionId, SessionTypeEnum type) {
        synchronized (InMemoryServer.class) {
            InMemoryServer.recentsOf(me()).remove(key(sessionId, type));
        }
    }

    /** Deletes the session's messages; the session stays in the conversation list, read. */
    public void clearChattingHistory(String sessionId, SessionTypeEnum type) {
        synchronized (InMemoryServer.class) {
            InMemoryServer.messagesOf(me()).removeAll(session(sessionId, type));
        }
        clearUnreadCount(sessionId, type);
    }

    public void deleteChattingHistory(IMMessage message) {
        synchronized (InMemoryServer.class) {
            remove(me(), message.getUuid());
        }
    }

    /** Stores the message's status, attachment status and attachment (e.g. a renamed path). */
    public void updateIMMessageStatus(IMMessage message) {
        synchronized (InMemoryServer.class) {
            for (IMMessage m : InMemoryServer.messagesOf(me())) {
                if (m.getUuid().equals(message.getUuid())) {
                    m.setStatus(message.getStatus());
                    m.setAttachStatus(message.getAttachStatus());
                    m.setAttachment(InMemoryServer.copy(message.getAttachment()));
                }
            }
        }
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact rc : queryRecentContactsBlock()) {
            total += rc.getUnreadCount();
        }
        return total;
    }

    public void clearUnreadCount(String sessionId, SessionTypeEnum type) {
        synchronized (InMemoryServer.class) {
            RecentContact rc = InMemoryServer.recentsOf(me()).get(key(sessionId, type));
            if (rc != null) {
                rc.setUnreadCount(0);
            }
        }
    }

    /** The session on screen (sessionId null: none): its messages arrive read. */
    public void setChattingAccount(String sessionId, SessionTypeEnum type) {
        synchronized (InMemoryServer.class) {
            Set<String> chatting = InMemoryServer.set("chatting", me());
            chatting.clear();
            if (sessionId != null) {
                chatting.add(key(sessionId, type));
            }
        }
        clearUnreadCount(sessionId, type);
    }

    /** Copies the sender's file to getPathForSave(), which becomes the message's path; observers are told next. */
    public AbortableFuture<Void> downloadAttachment(IMMessage msg, boolean thumb) {
        if (!(msg.getAttachment() instanceof FileAttachment)) {
            return CompletedFuture.fail(ResponseCode.RES_ENONEXIST);
        }
        FileAttachment a = (FileAttachment) msg.getAttachment();
        File target = new File(a.getPathForSave());
        File source = new File(String.valueOf(a.getUrl()));
        try {
            if (!target.exists()) {
                target.getParentFile().mkdirs();
                Files.copy(source.toPath(), target.toPath());
            }
        } catch (Exception e) {
            msg.setAttachStatus(AttachStatusEnum.fail);
            updateIMMessageStatus(msg);
            return CompletedFuture.fail(source.isFile() ? ResponseCode.RES_EXCEPTION : ResponseCode.RES_ENONEXIST);
        }
        a.setPath(target.getPath());
        msg.setAttachStatus(AttachStatusEnum.transferred);
        updateIMMessageStatus(msg);
        // the observers hear of it after the caller's callback, as the message then stands
        final String acc = me();
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            InMemoryServer.emit(acc, "progress", new AttachmentProgress(msg.getUuid(), target.length(), target.length()));
            InMemoryServer.emit(acc, "msgStatus", InMemoryServer.copy(msg));
        });
        return CompletedFuture.ok(null);
    }

    /** Delivered, not stored: to the P2P peer, or to every other member of the team. */
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        List<String> to;
        synchronized (InMemoryServer.class) {
            to = me() == null ? null : receivers(notification.getSessionId(), notification.getSessionType());
        }
        if (to == null) {
            return CompletedFuture.fail(me() == null ? ResponseCode.RES_UNLOGIN : ResponseCode.RES_FORBIDDEN);
        }
        notification.setFromAccount(me());
        for (String acc : to) {
            if (!acc.equals(me())) {
                InMemoryServer.emit(acc, "custom", InMemoryServer.copy(notification));
            }
        }
        return CompletedFuture.ok(null);
    }

    /** Tells the P2P peer that this account has read the session up to message. */
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        InMemoryServer.emit(sessionId, "receipt", list(new MessageReceipt(me(), message.getTime())));
        return CompletedFuture.ok(null);
    }

    /** Whether this account pinned the session to the top of its conversation list. */
    public boolean isStickTopSession(String sessionId, SessionTypeEnum type) {
        synchronized (InMemoryServer.class) {
            return InMemoryServer.set("top", me()).contains(key(sessionId, type));
        }
    }

    public InvocationFuture<Void> addStickTopSession(String sessionId, SessionTypeEnum type, String ext) {
        synchronized (InMemoryServer.class) {
            InMemoryServer.set("top", me()).add(key(sessionId, type));
        }
        return CompletedFuture.ok(null);
    }

    public InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum type, String ext) {
        synchronized (InMemoryServer.class) {
            InMemoryServer.set("top", me()).remove(key(sessionId, type));
        }
        return CompletedFuture.ok(null);
    }
}
