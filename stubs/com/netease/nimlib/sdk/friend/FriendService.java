// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.CompletedFuture;
import com.netease.nimlib.sdk.InMemoryServer;
import com.netease.nimlib.sdk.InvocationFuture;

import java.util.Set;

/** One account's blacklist (its messages are refused, see MsgService) and muted P2P sessions. */
public class FriendService {
    private final String account;

    public FriendService(String account) {
        this.account = account;
    }

    private Set<String> set(String name) {
        return InMemoryServer.set(name, account != null ? account : InMemoryServer.account());
    }

    public boolean isNeedMessageNotify(String account) {
        synchronized (InMemoryServer.class) {
            return !set("mute").contains(account);
        }
    }

    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        synchronized (InMemoryServer.class) {
            if (notify) {
                set("mute").remove(account);
            } else {
                set("mute").add(account);
            }
        }
        // The returned future has already succeeded, with no server round trip, unlike the NetEase
        // SDK, whose settings requests go to its server and can fail.
        return CompletedFuture.ok(null);
    }

    public boolean isInBlackList(String account) {
        synchronized (InMemoryServer.class) {
            return set("black").contains(account);
        }
    }

    public InvocationFuture<Void> addToBlackList(String account) {
        synchronized (InMemoryServer.class) {
            set("black").add(account);
        }
        return CompletedFuture.ok(null);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        synchronized (InMemoryServer.class) {
            set("black").remove(account);
        }
        return CompletedFuture.ok(null);
    }
}
