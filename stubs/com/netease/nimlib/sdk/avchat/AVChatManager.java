// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.InMemoryServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCallback;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nrtc.video.render.IVideoRender;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls without media: who calls whom, accepted or not. The callee is told of the call and the other
 * party of a hang-up through the observers of the logged-in account (NIMClient.peer().avChat() acts as
 * another account). getInstance() is the logged-in account's side.
 */
public class AVChatManager {
    private static final AVChatManager local = new AVChatManager(null);
    private final String account;
    private final Map<String, IVideoRender> remoteRenders = new HashMap<>();

    public AVChatManager(String account) {
        this.account = account;
    }

    public static AVChatManager getInstance() {
        return local;
    }

    private String me() {
        return account != null ? account : InMemoryServer.account();
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        InMemoryServer.observe("incomingCall", observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        InMemoryServer.observe("hangUp", observer, register);
    }

    /** Told when the callee accepts. */
    public void observeCalleeAckNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        InMemoryServer.observe("calleeAck", observer, register);
    }

    private static <T> void fail(AVChatCallback<T> callback, int code) {
        if (callback != null) {
            callback.onFailed(code);
        }
    }

    private static <T> void ok(AVChatCallback<T> callback, T value) {
        if (callback != null) {
            callback.onSuccess(value);
        }
    }

    /** A call of this account's that is going on (or one without the account: null). */
    private InMemoryServer.Call find(long chatId) {
        InMemoryServer.Call c = InMemoryServer.calls().get(chatId);
        return c != null && (me().equals(c.caller) || me().equals(c.callee)) ? c : null;
    }

    public void call2(String callee, AVChatType type, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
        String me = me();
        if (me == null) {
            fail(callback, ResponseCode.RES_UNLOGIN);
            return;
        }
        String extra = option == null ? null : option.extendMessage;
        InMemoryServer.Call c = new InMemoryServer.Call(InMemoryServer.nextId(), me, callee);
        synchronized (InMemoryServer.class) {
            InMemoryServer.calls().put(c.id, c);
        }
        ok(callback, new AVChatData(callee, c.id, type, extra));
        InMemoryServer.emit(callee, "incomingCall", new AVChatData(me, c.id, type, extra));
    }

    public void accept2(long chatId, AVChatCallback<Void> callback) {
        InMemoryServer.Call c;
        synchronized (InMemoryServer.class) {
            c = me() == null ? null : find(chatId);
            if (c == null || !me().equals(c.callee)) {
                fail(callback, ResponseCode.RES_ENONEXIST);
                return;
            }
            c.accepted = true;
        }
        ok(callback, null);
        InMemoryServer.emit(c.caller, "calleeAck", new AVChatCommonEvent(AVChatEventType.CALLEE_ACK_AGREE, c.callee, chatId));
    }

    /** Ends (or declines) the call; the other party is told. */
    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        InMemoryServer.Call c;
        synchronized (InMemoryServer.class) {
            c = me() == null ? null : find(chatId);
            if (c == null) {
                fail(callback, ResponseCode.RES_ENONEXIST);
                return;
            }
            InMemoryServer.calls().remove(chatId);
        }
        ok(callback, null);
        String other = me().equals(c.caller) ? c.callee : c.caller;
        InMemoryServer.emit(other, "hangUp", new AVChatCommonEvent(AVChatEventType.PEER_HANG_UP, me(), chatId));
    }

    /** The call this account takes part in (made by it, or accepted), else 0. */
    public long getCurrentChatId() {
        String me = me();
        synchronized (InMemoryServer.class) {
            for (InMemoryServer.Call c : InMemoryServer.calls().values()) {
                if (me != null && (me.equals(c.caller) || (me.equals(c.callee) && c.accepted))) {
                    return c.id;
                }
            }
        }
        return 0;
    }

    /** A command (e.g. 9: busy) is kept with the call and handed to the other party's control observers. */
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        InMemoryServer.Call c;
        synchronized (InMemoryServer.class) {
            c = me() == null ? null : find(chatId);
            if (c != null) {
                c.commands.add(command);
            }
        }
        if (c == null) {
            fail(callback, ResponseCode.RES_ENONEXIST);
            return;
        }
        ok(callback, null);
        InMemoryServer.emit(me().equals(c.caller) ? c.callee : c.caller, "control",
                new AVChatCommonEvent(AVChatEventType.CONTROL_COMMAND, me(), chatId, command));
    }

    /** Told of the other party's control commands (the event's command). */
    public void observeControlNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        InMemoryServer.observe("control", observer, register);
    }

    /** Attaches (render null: detaches) the view for the account's video; true when it is in the current call. */
    public boolean setupRemoteVideoRender(String account, IVideoRender render, boolean mirror, int scalingType) {
        if (render == null) {
            remoteRenders.remove(account);
        } else {
            remoteRenders.put(account, render);
        }
        InMemoryServer.Call c = InMemoryServer.calls().get(getCurrentChatId());
        return c != null && account != null && (account.equals(c.caller) || account.equals(c.callee));
    }

    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private final java.util.Set<String> remoteAudioMuted = new java.util.HashSet<>();

    /** No media here: the switches only keep their state. */
    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public void muteRemoteAudio(String account, boolean mute) {
        if (mute) {
            remoteAudioMuted.add(account);
        } else {
            remoteAudioMuted.remove(account);
        }
    }

    public boolean isRemoteAudioMuted(String account) {
        return remoteAudioMuted.contains(account);
    }

    /** Enters the team-call room (made by the first one in); the others in it are told. */
    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        String me = me();
        if (me == null) {
            fail(callback, ResponseCode.RES_UNLOGIN);
            return;
        }
        java.util.List<String> others;
        synchronized (InMemoryServer.class) {
            java.util.Set<String> room = InMemoryServer.rooms().get(roomName);
            if (room == null) {
                InMemoryServer.rooms().put(roomName, room = new java.util.LinkedHashSet<>());
            }
            others = new java.util.ArrayList<>(room);
            room.add(me);
        }
        ok(callback, new AVChatData(me, 0, type, roomName));
        for (String other : others) {
            InMemoryServer.emit(other, "room", new AVChatCommonEvent(AVChatEventType.USER_JOINED, me, 0));
        }
    }

    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        String me = me();
        java.util.List<String> others;
        synchronized (InMemoryServer.class) {
            java.util.Set<String> room = InMemoryServer.rooms().get(roomName);
            if (me == null || room == null || !room.remove(me)) {
                fail(callback, ResponseCode.RES_ENONEXIST);
                return;
            }
            others = new java.util.ArrayList<>(room);
        }
        ok(callback, null);
        for (String other : others) {
            InMemoryServer.emit(other, "room", new AVChatCommonEvent(AVChatEventType.USER_LEAVE, me, 0));
        }
    }

    /** Who is in the room now. */
    public java.util.List<String> getRoomMembers(String roomName) {
        synchronized (InMemoryServer.class) {
            java.util.Set<String> room = InMemoryServer.rooms().get(roomName);
            return room == null ? new java.util.ArrayList<String>() : new java.util.ArrayList<>(room);
        }
    }

    /** Told when someone enters (USER_JOINED) or leaves (USER_LEAVE) a room this account is in. */
    public void observeRoomMembers(Observer<AVChatCommonEvent> observer, boolean register) {
        InMemoryServer.observe("room", observer, register);
    }
}
