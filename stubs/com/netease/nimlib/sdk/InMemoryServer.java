// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the IM server and each account's local store would hold: every account has its own copy of each
 * message (as every device has its own database), its recent contacts, blacklist and mutes; teams are
 * shared. One account at a time is logged in on this device (the "local" client); observers belong to
 * it. Callers that read or change the state synchronize on this class.
 */
public final class InMemoryServer {
    private static Context app;
    private static String storageRoot;
    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static final Map<String, List<IMMessage>> messages = new HashMap<>();
    private static final Map<String, Map<String, RecentContact>> recents = new HashMap<>();
    private static final Map<String, Team> teams = new LinkedHashMap<>();
    private static final Map<String, Set<String>> sets = new HashMap<>();
    private static final Map<Long, Call> calls = new HashMap<>();
    private static final Map<String, Set<String>> rooms = new HashMap<>();
    private static final Map<String, List<Observer>> observers = new HashMap<>();
    private static long lastTime;
    private static long lastId = 10000;
    private static Handler main;

    private InMemoryServer() {
    }

    /** A new application (a fresh process) starts from an empty state. */
    static synchronized void start(Context context, SDKOptions options) {
        Context ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (ctx != app) {
            app = ctx;
            account = null;
            status = StatusCode.UNLOGIN;
            messages.clear();
            recents.clear();
            teams.clear();
            sets.clear();
            calls.clear();
            rooms.clear();
            observers.clear();
        }
        storageRoot = options != null && !TextUtils.isEmpty(options.sdkStorageRootPath)
                ? options.sdkStorageRootPath : new File(ctx.getCacheDir(), "nim").getPath();
    }

    public static synchronized String storageRoot() {
        return storageRoot;
    }

    /** The account logged in on this device, or null. */
    public static synchronized String account() {
        return status == StatusCode.LOGINED ? account : null;
    }

    public static synchronized StatusCode status() {
        return status;
    }

    public static void setStatus(String acc, StatusCode code) {
        synchronized (InMemoryServer.class) {
            account = acc;
            status = code;
        }
        emit(null, "status", code);
    }

    /** The local store of one account (live list, in the order stored). */
    public static synchronized List<IMMessage> messagesOf(String acc) {
        List<IMMessage> list = messages.get(acc);
        if (list == null) {
            messages.put(acc, list = new ArrayList<>());
        }
        return list;
    }

    /** One account's recent contacts, keyed by sessionType/sessionId. */
    public static synchronized Map<String, RecentContact> recentsOf(String acc) {
        Map<String, RecentContact> map = recents.get(acc);
        if (map == null) {
            recents.put(acc, map = new LinkedHashMap<>());
        }
        return map;
    }

    public static synchronized Map<String, Team> teams() {
        return teams;
    }

    /** A named set of accounts kept for one account, e.g. its blacklist. */
    public static synchronized Set<String> set(String name, String acc) {
        String key = name + "/" + acc;
        Set<String> set = sets.get(key);
        if (set == null) {
            sets.put(key, set = new HashSet<>());
        }
        return set;
    }

    /** A call between two accounts (see AVChatManager), until one of them hangs up. */
    public static final class Call {
        public final long id;
        public final String caller;
        public final String callee;
        public boolean accepted;
        /** Control commands sent in the call (e.g. 9: busy), in order. */
        public final List<Byte> commands = new ArrayList<>();

        public Call(long id, String caller, String callee) {
            this.id = id;
            this.caller = caller;
            this.callee = callee;
        }
    }

    public static synchronized Map<Long, Call> calls() {
        return calls;
    }

    /** Who is in each team-call room, by room name. */
    public static synchronized Map<String, Set<String>> rooms() {
        return rooms;
    }

    /** A strictly increasing time stamp, so that messages keep their order. */
    public static synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    /** Numeric ids (teams, calls), as the app parses team ids as numbers. */
    public static synchronized long nextId() {
        return ++lastId;
    }

    /** A deep copy, as each store and each reader gets its own objects. */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T copy(T o) {
        if (o == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(o);
            out.close();
            return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            throw new IllegalStateException("not serializable: " + o.getClass(), e);
        }
    }

    public static synchronized void observe(String event, Observer<?> observer, boolean register) {
        if (observer == null) {
            return;
        }
        List<Observer> list = observers.get(event);
        if (list == null) {
            observers.put(event, list = new ArrayList<>());
        }
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    /**
     * Hands an event to the local client's observers when it is meant for the logged-in account (to is
     * null: for the local client whoever is logged in). Observers run on the main thread.
     */
    @SuppressWarnings("unchecked")
    public static void emit(String to, String event, final Object data) {
        final List<Observer> list;
        synchronized (InMemoryServer.class) {
            if (to != null && !to.equals(account())) {
                return;
            }
            List<Observer> registered = observers.get(event);
            if (registered == null || registered.isEmpty()) {
                return;
            }
            list = new ArrayList<>(registered);
            if (main == null || main.getLooper() != Looper.getMainLooper()) {
                main = new Handler(Looper.getMainLooper());
            }
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                for (Observer o : list) {
                    o.onEvent(data);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            main.post(run);
        }
    }
}
