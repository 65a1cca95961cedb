// Stand-in for the app's own server, part two: friends. Friend requests and their messages, the remark, phones,
// description, card picture and feed permissions each user keeps for another, blacklists and user search, in
// memory, so that what one user sends the other reads. Users come back with the fields as the asking user sees them.
// Two users becoming friends are each told so through the IM stand-in (custom notification 10).
package com.evratix.standin;

import com.netease.nimlib.sdk.InMemoryServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class FriendRoutes {
    private final AppServer s;
    /** What one user keeps about another: keyed "me:other". */
    private final Map<String, Map<String, Object>> relations = new HashMap<>();
    private final List<Map<String, Object>> requests = new ArrayList<>();
    /** Unread notices per user and type, e.g. "friend" for new friend requests. */
    private final Map<Long, Map<String, Integer>> counts = new HashMap<>();
    private long nextRequestId = 1;

    private FriendRoutes(AppServer server) {
        s = server;
    }

    static void install(AppServer s) {
        new FriendRoutes(s).routes();
    }

    private synchronized Map<String, Object> rel(long me, long other) {
        return relations.computeIfAbsent(me + ":" + other, k -> {
            Map<String, Object> r = new HashMap<>();
            r.put("friend", false);
            r.put("black", false);
            r.put("look_me", 0);
            r.put("look_its", 0);
            return r;
        });
    }

    private boolean friends(long me, long other) {
        return Boolean.TRUE.equals(rel(me, other).get("friend"));
    }

    /** A copy of the user as the asking user sees it. */
    private Map<String, Object> seenBy(Long me, Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        if (me == null) {
            return copy;
        }
        Map<String, Object> r = rel(me, (Long) user.get("user_id"));
        copy.put("follower", r.get("friend"));
        copy.put("following", r.get("friend"));
        copy.put("is_friend", Boolean.TRUE.equals(r.get("friend")) ? 1 : 0);
        copy.put("blacked", r.get("black"));
        for (String key : new String[]{"remake", "remake_phone", "remake_bio", "remake_pic", "look_me", "look_its"}) {
            copy.put(key, r.get(key));
        }
        return copy;
    }

    private long target(AppServer.Request r) {
        Map<String, Object> user = r.get("target") == null ? null : s.findUser(r.get("target"));
        if (user == null) {
            throw new AppServer.Failure(404, "用户不存在");
        }
        return (Long) user.get("user_id");
    }

    private static int intOf(String value, int fallback) {
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** Both users are friends, each with the permissions and remark given on the request they agreed to. */
    private void befriend(Map<String, Object> request, long agreeing, AppServer.Request agree) {
        long from = (Long) request.get("from");
        Map<String, Object> fromSide = rel(from, agreeing);
        fromSide.put("friend", true);
        fromSide.put("look_me", request.get("look_me"));
        fromSide.put("look_its", request.get("look_its"));
        fromSide.put("remake", request.get("remake"));
        Map<String, Object> mySide = rel(agreeing, from);
        mySide.put("friend", true);
        if (agree != null) {
            mySide.put("look_me", intOf(agree.get("look_me"), 0));
            mySide.put("look_its", intOf(agree.get("look_its"), 0));
            mySide.put("remake", agree.get("remake"));
        }
        request.put("status", 1);
        request.put("updated_at", now());
        friendNotice(10, from, agreeing);
        friendNotice(10, agreeing, from);
    }

    /** Tells the user "to", through the IM, that "from" is now a friend (custom notification 10) or has removed it (11). */
    private static void friendNotice(int id, long from, long to) {
        CustomNotification notice = new CustomNotification();
        notice.setFromAccount(String.valueOf(from));
        notice.setSessionId(String.valueOf(to));
        notice.setSessionType(SessionTypeEnum.P2P);
        notice.setContent("{\"id\":" + id + ",\"from\":\"" + from + "\",\"target\":\"" + to + "\"}");
        InMemoryServer.emit(String.valueOf(to), "custom", notice);
    }

    private synchronized Map<String, Object> pendingRequest(long from, long to) {
        for (Map<String, Object> request : requests) {
            if (request.get("from").equals(from) && request.get("to").equals(to) && request.get("status").equals(0)) {
                return request;
            }
        }
        return null;
    }

    private Map<String, Object> requestSeenBy(long me, Map<String, Object> request) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", request.get("id"));
        out.put("status", request.get("status"));
        out.put("is_send", request.get("from").equals(me));
        out.put("type", request.get("type"));
        out.put("updated_at", request.get("updated_at"));
        out.put("user", seenBy(me, s.users.get((Long) request.get("from"))));
        out.put("targets", seenBy(me, s.users.get((Long) request.get("to"))));
        List<Map<String, Object>> content = new ArrayList<>();
        for (Map<String, Object> message : (List<Map<String, Object>>) request.get("content")) {
            Map<String, Object> m = new LinkedHashMap<>(message);
            m.put("user", seenBy(me, s.users.get((Long) message.get("user_id"))));
            content.add(m);
        }
        out.put("content", content);
        return out;
    }

    private static Map<String, Object> message(long userId, String body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", userId);
        m.put("body", body);
        return m;
    }

    private static Map<String, Object> json(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    @SuppressWarnings("unchecked")
    private void routes() {
        // users as the asking user sees them, wherever they are looked up
        AppServer.Handler users = s.handlerOf("GET api/v2/users");
        s.route("GET api/v2/users", r -> {
            List<Map<String, Object>> seen = new ArrayList<>();
            for (Map<String, Object> user : (List<Map<String, Object>>) users.handle(r)) {
                seen.add(seenBy(r.userId, user));
            }
            return seen;
        });
        s.route("GET api/v2/user/search", r -> {
            String keyword = r.get("keyword") == null ? "" : r.get("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> user : s.users.values()) {
                if (String.valueOf(user.get("name")).contains(keyword) || keyword.equals(user.get("phone"))) {
                    found.add(seenBy(r.userId, user));
                }
            }
            int offset = intOf(r.get("offset"), 0), limit = intOf(r.get("limit"), found.size());
            return found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()));
        });
        s.route("POST api/v2/friends/requests", r -> {
            long me = (Long) s.me(r).get("user_id"), to = target(r);
            if (me == to) {
                throw new AppServer.Failure(422, "不能添加自己为好友");
            }
            synchronized (this) {
                if (Boolean.TRUE.equals(rel(to, me).get("black"))) {
                    throw new AppServer.Failure(403, "对方拒绝了你的申请");
                }
                Map<String, Object> theirs = pendingRequest(to, me);
                if (friends(to, me) || theirs != null) {
                    // they asked first, or still count this user as a friend: both are friends now
                    Map<String, Object> request = theirs != null ? theirs : new HashMap<>();
                    if (theirs == null) {
                        request.put("from", to);
                        request.put("look_me", rel(to, me).get("look_me"));
                        request.put("look_its", rel(to, me).get("look_its"));
                        request.put("remake", rel(to, me).get("remake"));
                    }
                    befriend(request, me, r);
                    return json(203, "添加成功");
                }
                Map<String, Object> request = pendingRequest(me, to);
                if (request == null) {
                    request = new HashMap<>();
                    request.put("id", nextRequestId++);
                    request.put("from", me);
                    request.put("to", to);
                    request.put("status", 0);
                    request.put("content", new ArrayList<Map<String, Object>>());
                    requests.add(0, request);
                }
                request.put("type", r.get("type"));
                request.put("remake", r.get("remake"));
                request.put("look_me", intOf(r.get("look_me"), 0));
                request.put("look_its", intOf(r.get("look_its"), 0));
                request.put("limit", intOf(r.get("limit"), 1));
                request.put("updated_at", now());
                ((List<Map<String, Object>>) request.get("content")).add(message(me, r.get("content")));
                counts.computeIfAbsent(to, k -> new HashMap<>()).merge("friend", 1, Integer::sum);
            }
            return json(201, "发送成功");
        });
        s.route("PUT api/v2/friends/requests/agree", r -> {
            long me = (Long) s.me(r).get("user_id");
            synchronized (this) {
                for (Map<String, Object> request : requests) {
                    if (String.valueOf(request.get("id")).equals(r.get("id")) && request.get("to").equals(me)) {
                        befriend(request, me, r);
                        return json(200, "添加成功");
                    }
                }
            }
            throw new AppServer.Failure(404, "好友申请不存在");
        });
        s.route("GET api/v2/friends/requests", r -> {
            long me = (Long) s.me(r).get("user_id");
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (this) {
                for (Map<String, Object> request : requests) {
                    if (request.get("from").equals(me) || request.get("to").equals(me)) {
                        mine.add(requestSeenBy(me, request));
                    }
                }
            }
            int offset = intOf(r.get("offset"), 0);
            return mine.subList(Math.min(offset, mine.size()), mine.size());
        });
        s.route("POST api/v2/friends/requests/reply", r -> {
            long me = (Long) s.me(r).get("user_id");
            synchronized (this) {
                for (Map<String, Object> request : requests) {
                    if (String.valueOf(request.get("id")).equals(r.get("id"))
                            && (request.get("from").equals(me) || request.get("to").equals(me))) {
                        ((List<Map<String, Object>>) request.get("content")).add(message(me, r.get("content")));
                        request.put("updated_at", now());
                        return null;
                    }
                }
            }
            throw new AppServer.Failure(404, "好友申请不存在");
        });
        s.route("PUT api/v2/friends/extra", r -> {
            Map<String, Object> rel = rel((Long) s.me(r).get("user_id"), target(r));
            String phones = r.get("remake_phone");
            rel.put("remake", r.get("remake"));
            rel.put("remake_phone", phones == null || phones.isEmpty() ? new ArrayList<>() : Arrays.asList(phones.split(",")));
            rel.put("remake_bio", r.get("remake_bio"));
            rel.put("remake_pic", r.get("remake_pic"));
            return null;
        });
        s.route("PUT api/v2/friends/authority", r -> {
            long me = (Long) s.me(r).get("user_id"), to = target(r);
            if (!friends(me, to)) {
                throw new AppServer.Failure(422, "对方还不是你的好友");
            }
            rel(me, to).put("look_me", intOf(r.get("look_me"), 0));
            rel(me, to).put("look_its", intOf(r.get("look_its"), 0));
            return null;
        });
        // what the target allows the asking user
        s.route("GET api/v2/friends/authority", r -> {
            Map<String, Object> theirs = rel(target(r), (Long) s.me(r).get("user_id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("look_me", theirs.get("look_me"));
            out.put("look_its", theirs.get("look_its"));
            return out;
        });
        // the pictures of the target's posts that the feeds part keeps, newest first
        s.route("GET api/v2/friends/attach", r -> {
            AppServer.Request posts = new AppServer.Request();
            posts.userId = r.userId;
            posts.params.put("user", String.valueOf(target(r)));
            List<Object> attach = new ArrayList<>();
            for (Object feed : (List<?>) s.handlerOf("GET api/v2/feeds").handle(posts)) {
                for (Object image : (List<?>) ((Map<?, ?>) feed).get("images")) {
                    attach.add(Collections.singletonMap("img", image));
                }
            }
            return attach;
        });
        s.route("DELETE api/v2/friends", r -> {
            long me = (Long) s.me(r).get("user_id"), to = target(r);
            rel(me, to).put("friend", false);
            rel(to, me).put("friend", false);
            friendNotice(11, me, to);
            return null;
        });
        s.route("PUT api/v2/friends/star", r -> {
            rel((Long) s.me(r).get("user_id"), target(r)).put("star", Boolean.parseBoolean(r.get("star")));
            return json(200, "");
        });
        s.route("PATCH api/v2/user/counts", r -> {
            synchronized (this) {
                counts.computeIfAbsent((Long) s.me(r).get("user_id"), k -> new HashMap<>()).put(r.get("type"), 0);
            }
            return null;
        });
        s.route("POST api/v2/user/blacks", r -> black(r, true));
        s.route("DELETE api/v2/user/blacks", r -> black(r, false));
        s.route("GET api/v2/user/blacks", r -> {
            long me = (Long) s.me(r).get("user_id");
            List<Map<String, Object>> listed = new ArrayList<>();
            for (Map<String, Object> user : s.users.values()) {
                if (Boolean.TRUE.equals(rel(me, (Long) user.get("user_id")).get("black"))) {
                    listed.add(seenBy(me, user));
                }
            }
            int offset = intOf(r.get("offset"), 0);
            return listed.subList(Math.min(offset, listed.size()), listed.size());
        });
    }

    /** Puts the target on or off the asking user's blacklist, here and on the IM server (whose messages it refuses). */
    private Object black(AppServer.Request r, boolean on) {
        long me = (Long) s.me(r).get("user_id"), to = target(r);
        rel(me, to).put("black", on);
        synchronized (InMemoryServer.class) {
            if (on) {
                InMemoryServer.set("black", String.valueOf(me)).add(String.valueOf(to));
            } else {
                InMemoryServer.set("black", String.valueOf(me)).remove(String.valueOf(to));
            }
        }
        return null;
    }
}
