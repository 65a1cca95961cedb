// Stand-in for the app's own server, part: search. Type "chat" finds the asking user's friends whose name or
// remark holds the keyword, as the users lookup shows them to that user (friendship is kept by the friend routes).
// The information search finds the server's articles whose title or text holds the keyword (any case).
package com.evratix.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SearchRoutes {
    private SearchRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(AppServer s) {
        s.route("GET api/v2/search", r -> {
            Map<String, Object> me = s.me(r);
            String keyword = r.get("keyword") == null ? "" : r.get("keyword").toLowerCase();
            StringBuilder ids = new StringBuilder();
            for (Long id : s.users.keySet()) {
                if (!id.equals(me.get("user_id"))) {
                    ids.append(ids.length() == 0 ? "" : ",").append(id);
                }
            }
            List<Map<String, Object>> friends = new ArrayList<>();
            if (ids.length() > 0) {
                AppServer.Request lookup = new AppServer.Request();
                lookup.userId = r.userId;
                lookup.params.put("id", ids.toString());
                for (Map<String, Object> user : (List<Map<String, Object>>) s.handlerOf("GET api/v2/users").handle(lookup)) {
                    if ("1".equals(String.valueOf(user.get("is_friend")))
                            && (holds(user.get("name"), keyword) || holds(user.get("remake"), keyword))) {
                        friends.add(user);
                    }
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("friend", friends);
            result.put("group", "");
            result.put("record", "");
            return result;
        });
        s.route("GET api/v2/news", r -> {
            String keyword = r.get("keyword") == null ? "" : r.get("keyword").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> article : s.articles) {
                if (holds(article.get("title"), keyword) || holds(article.get("content"), keyword)) {
                    found.add(article);
                }
            }
            return found;
        });
    }

    private static boolean holds(Object text, String keyword) {
        return text != null && !keyword.isEmpty() && text.toString().toLowerCase().contains(keyword);
    }
}
