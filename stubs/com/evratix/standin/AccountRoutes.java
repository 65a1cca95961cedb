// Stand-in server routes for the account screens: the signed-in user's profile, the area list, accounts made for
// third-party identities, and the wallet.
package com.evratix.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AccountRoutes {
    /** The area list: {id, parent id, name}, parents first; the hot cities are marked by id. */
    private static final Object[][] AREAS = {
            {1L, 0L, "中国"}, {2L, 1L, "北京"}, {3L, 1L, "上海"}, {4L, 1L, "广东"}, {5L, 4L, "广州"},
            {6L, 4L, "深圳"}, {7L, 1L, "浙江"}, {8L, 7L, "杭州"}, {9L, 0L, "日本"}, {10L, 9L, "东京"}};
    private static final List<Long> HOT = java.util.Arrays.asList(2L, 3L, 6L, 8L);

    private AccountRoutes() {
    }

    static void install(AppServer s) {
        Map<Long, Map<String, Object>> areas = new LinkedHashMap<>();
        for (Object[] a : AREAS) {
            Map<String, Object> area = new LinkedHashMap<>();
            Map<String, Object> parent = areas.get((Long) a[1]);
            area.put("id", a[0]);
            area.put("pid", a[1]);
            area.put("name", a[2]);
            area.put("path", parent == null ? a[2] : parent.get("path") + " " + a[2]);
            area.put("has_children", false);
            if (parent != null) {
                parent.put("has_children", true);
            }
            areas.put((Long) a[0], area);
        }
        s.route("GET api/v2/locations/hots", r -> {
            List<Object> hot = new ArrayList<>();
            for (Long id : HOT) {
                hot.add(areas.get(id));
            }
            return hot;
        });
        s.route("GET api/v2/locations/areas", r -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> area : areas.values()) {
                if (String.valueOf(area.get("pid")).equals(r.get("pid"))) {
                    found.add(area);
                }
            }
            return found;
        });
        s.route("GET api/v2/locations/search", r -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> area : areas.values()) {
                if (r.get("name") != null && !r.get("name").isEmpty() && ((String) area.get("name")).contains(r.get("name"))) {
                    found.add(area);
                }
            }
            return found;
        });

        s.route("PATCH api/v2/user", r -> {
            Map<String, Object> me = s.me(r);
            String name = r.get("name");
            if (name != null && !name.equals(me.get("name"))) {
                checkNewName(s, name);
                me.put("name", name);
            }
            if (r.get("sex") != null) {
                me.put("sex", Integer.parseInt(r.get("sex")));
            }
            if (r.get("location") != null) {
                me.put("location", r.get("location"));
            }
            if (r.get("bio") != null) {
                me.put("intro", r.get("bio"));
            }
            return null;
        });

        // third-party identities ("provider:access token") bound to an account
        Map<String, Long> bound = new ConcurrentHashMap<>();
        for (String provider : new String[]{"qq", "weibo", "wechat"}) {
            s.route("POST api/v2/socialite/" + provider, r -> {
                Long id = bound.get(provider + ":" + accessToken(r));
                if (id == null) {
                    throw new AppServer.Failure(404, "该账号未绑定");
                }
                return s.newToken(s.users.get(id));
            });
            s.route("PATCH api/v2/socialite/" + provider, r -> {
                String key = provider + ":" + accessToken(r);
                if (bound.containsKey(key)) {
                    throw new AppServer.Failure(422, "该账号已绑定");
                }
                checkNewName(s, r.get("name"));
                Map<String, Object> user = s.newUser(r.get("name"), null, null);
                bound.put(key, (Long) user.get("user_id"));
                return s.newToken(user);
            });
        }

        Map<Long, Long> balances = new ConcurrentHashMap<>();
        s.route("GET api/v2/wallet", r -> wallet(balances, (Long) s.me(r).get("user_id")));
        s.route("POST api/v2/wallet/recharge", r -> {
            Long id = (Long) s.me(r).get("user_id");
            long amount = r.get("amount") == null ? 0 : Long.parseLong(r.get("amount"));
            if (amount <= 0) {
                throw new AppServer.Failure(422, "金额错误");
            }
            balances.merge(id, amount, Long::sum);
            return wallet(balances, id);
        });
    }

    private static void checkNewName(AppServer s, String name) {
        if (name == null || name.isEmpty()) {
            throw new AppServer.Failure(422, "请输入用户名");
        }
        if (s.findUser(name) != null) {
            throw new AppServer.Failure(422, "用户名已被占用");
        }
    }

    private static String accessToken(AppServer.Request r) {
        if (r.get("access_token") == null || r.get("access_token").isEmpty()) {
            throw new AppServer.Failure(422, "缺少 access_token");
        }
        return r.get("access_token");
    }

    private static Map<String, Object> wallet(Map<Long, Long> balances, Long userId) {
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("balance", balances.getOrDefault(userId, 0L));
        return wallet;
    }
}
