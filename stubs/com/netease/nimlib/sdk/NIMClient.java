// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.lucene.LuceneService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.team.TeamService;

import java.util.Collections;

public class NIMClient {
    /** With saved login info the client logs in by itself, right after the caller has set up. */
    public static void init(Context context, final LoginInfo info, SDKOptions options) {
        InMemoryServer.start(context, options);
        if (info != null && InMemoryServer.status() == StatusCode.UNLOGIN) {
            InMemoryServer.setStatus(null, StatusCode.LOGINING);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (InMemoryServer.status() == StatusCode.LOGINING) {
                        getService(AuthService.class).login(info);
                    }
                }
            });
        }
    }

    public static <T> T getService(Class<T> cls) {
        return service(cls, null);
    }

    public static StatusCode getStatus() {
        return InMemoryServer.status();
    }

    /** The stand-in shows no status-bar notifications, so there is nothing to switch. */
    public static void toggleNotification(boolean on) {
    }

    /**
     * Another device logged in as the given account: its services act as that account, through the same
     * in-memory server, so what it sends reaches this device as it would from the network.
     */
    public static Peer peer(String account) {
        if (account.equals(InMemoryServer.account())) {
            InMemoryServer.emit(account, "clients", Collections.singletonList(new OnlineClient(1, account)));
        }
        return new Peer(account);
    }

    public static final class Peer {
        private final String account;

        Peer(String account) {
            this.account = account;
        }

        public <T> T getService(Class<T> cls) {
            return service(cls, account);
        }

        public AVChatManager avChat() {
            return new AVChatManager(account);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T service(Class<T> cls, String account) {
        Object s;
        if (cls == MsgService.class) {
            s = new MsgService(account);
        } else if (cls == TeamService.class) {
            s = new TeamService(account);
        } else if (cls == FriendService.class) {
            s = new FriendService(account);
        } else if (cls == LuceneService.class) {
            s = new LuceneService(account);
        } else if (cls == AuthService.class && account == null) {
            s = new AuthService();
        } else if (cls == MsgServiceObserve.class && account == null) {
            s = new MsgServiceObserve();
        } else if (cls == AuthServiceObserver.class && account == null) {
            s = new AuthServiceObserver();
        } else {
            throw new IllegalArgumentException("no such service: " + cls);
        }
        return (T) s;
    }
}
