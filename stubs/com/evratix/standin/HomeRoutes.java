// Stand-in for the app's own server: following between users, and the follow flags and friend count that the
// user records carry for the user who asks (friends follow each other).
package com.evratix.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void install(final AppServer s) {
        final Set<String> follows = ConcurrentHashMap.newKeySet(); // "follower>followed"
        s.route("PUT api/v2/user/followings", r -> {
            follows.add(s.me(r).get("user_id") + ">" + target(s, r).get("user_id"));
            return null;
        });
        s.route("DELETE api/v2/user/followings", r -> {
            follows.remove(s.me(r).get("user_id") + ">" + target(s, r).get("user_id"));
            return null;
        });
        final AppServer.Handler users = s.handlerOf("GET api/v2/users");
        s.route("GET api/v2/users", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object user : (List<?>) users.handle(r)) {
                out.add(seenBy(follows, r.userId, (Map<?, ?>) user));
            }
            return out;
        });
        final AppServer.Handler me = s.handlerOf("GET api/v2/user");
        s.route("GET api/v2/user", r -> seenBy(follows, r.userId, (Map<?, ?>) me.handle(r)));
    }

    private static Map<String, Object> target(AppServer s, AppServer.Request r) {
        Map<String, Object> user = r.get("user_id") == null ? null : s.findUser(r.get("user_id"));
        if (user == null) {
            throw new AppServer.Failure(404, "用户不存在");
        }
        return user;
    }

    /** A copy of the user's record with whether the viewer follows it and it the viewer, and its friend count. */
    private static Map<String, Object> seenBy(Set<String> follows, Long viewer, Map<?, ?> user) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : user.entrySet()) {
            copy.put(String.valueOf(e.getKey()), e.getValue());
        }
        Object id = user.get("user_id");
        // friends (made by a request the other approved) count as following each other too
        copy.put("following", follows.contains(viewer + ">" + id) || Boolean.TRUE.equals(user.get("following")));
        copy.put("follower", follows.contains(id + ">" + viewer) || Boolean.TRUE.equals(user.get("follower")));
        int friends = 0;
        for (String f : follows) {
            if (f.startsWith(id + ">") && follows.contains(f.substring(f.indexOf('>') + 1) + ">" + id)) {
                friends++;
            }
        }
        copy.put("friends_count", friends);
        return copy;
    }
}
