// Stand-in for the app's server, its feeds part: posts, their likes, comments and collections, the price of
// commenting, stored files (and covers made of them) and adverts, kept in memory; the user records served carry
// each user's posts count. Registered by AppServer's constructor.
package com.evratix.standin;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps posts, likes, comments, collections, uploaded files, adverts, goods categories and
 * received answers in memory, and registers their handlers on the AppServer given to install. A
 * stored post keeps only image file ids. out builds what the app receives on each read: the author
 * record, image metadata, like and comment counts and lists, and whether the viewer liked or
 * collected the post. Files, posts, likes, comments and categories all draw their ids from one
 * counter, nextId, so a newer item has a larger id. The newest-first sorts and the "after" cursors
 * depend on this. install also replaces the GET api/v2/user and GET api/v2/users handlers with
 * wrappers that add extra.feeds_count. This works because AppServer installs this class after
 * registering those routes.
 */
public final class FeedRoutes {
    private final AppServer s;
    public final Map<Integer, Map<String, Object>> files = new ConcurrentHashMap<>();
    public final Map<Long, Map<String, Object>> feeds = new ConcurrentHashMap<>();
    public final Map<Long, List<Map<String, Object>>> likes = new ConcurrentHashMap<>();
    public final Map<Long, List<Map<String, Object>>> comments = new ConcurrentHashMap<>();
    /** Who collected each post. */
    public final Map<Long, Set<Object>> collects = new ConcurrentHashMap<>();
    final List<Map<String, Object>> adverts = new CopyOnWriteArrayList<>();
    final List<Map<String, Object>> categories = new CopyOnWriteArrayList<>();
    final Map<Long, List<Long>> answers = new ConcurrentHashMap<>();
    private long nextId = 1;
    private static FeedRoutes sLast;

    private FeedRoutes(AppServer server) {
        s = server;
    }

    static void install(AppServer s) {
        FeedRoutes f = new FeedRoutes(s);
        sLast = f;
        s.route("POST api/v2/files", f::storeFile);
        s.route("GET api/v2/feeds", f::list);
        s.route("GET api/v2/feeds/detail", r -> f.out(f.feed(r.get("id")), r.userId));
        s.route("POST api/v2/feeds", f::create);
        s.route("DELETE api/v2/feeds", f::delete);
        s.route("POST api/v2/feeds/like", f::like);
        s.route("DELETE api/v2/feeds/like", f::unlike);
        s.route("GET api/v2/feeds/likes", f::likers);
        s.route("POST api/v2/feeds/comments", f::comment);
        s.route("DELETE api/v2/feeds/comments", f::deleteComment);
        s.route("GET api/v2/feeds/comments", f::commentPage);
        s.route("PUT api/v2/feeds/comment-paid", f::commentPaid);
        s.route("POST api/v2/feeds/collect", r -> f.collect(r, true));
        s.route("DELETE api/v2/feeds/collect", r -> f.collect(r, false));
        s.route("PATCH api/v2/user/cover", f::cover);
        s.route("GET api/v2/shop/categories", r -> f.categories);
        s.route("GET api/v2/qa/received-answers", f::receivedAnswers);
        s.route("DELETE api/v2/qa/received-answers", r -> {
            f.answers.remove((Long) s.me(r).get("user_id"));
            return null;
        });
        s.route("GET api/v2/user/comments", f::receivedComments);
        for (String served : new String[] {"GET api/v2/user", "GET api/v2/users"}) {
            AppServer.Handler users = s.handlerOf(served);
            s.route(served, r -> f.withFeedsCount(users.handle(r)));
        }
    }

    /** A copy of each served user record with the count of that user's posts kept here (extra.feeds_count). */
    @SuppressWarnings("unchecked")
    private Object withFeedsCount(Object served) {
        if (served instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object user : (List<?>) served) out.add(withFeedsCount(user));
            return out;
        }
        Map<String, Object> user = new LinkedHashMap<>((Map<String, Object>) served);
        long count = feeds.values().stream().filter(feed -> feed.get("user_id").equals(user.get("user_id"))).count();
        user.put("extra", Collections.singletonMap("feeds_count", count));
        return user;
    }

    /** The feeds part of the server last started (for tests that look at what it holds). */
    public static FeedRoutes of(AppServer server) {
        return sLast;
    }

    /** Forgets every post, like, comment and advert (files stay), so that a test starts from an empty feed. */
    public void clear() {
        feeds.clear();
        likes.clear();
        comments.clear();
        collects.clear();
        adverts.clear();
        answers.clear();
    }

    /** A category of goods the shop offers. */
    public void addGoodsCategory(String name) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("id", nextId());
        category.put("name", name);
        categories.add(category);
    }

    /** A post that answers a question of the given user. */
    public void addReceivedAnswer(long userId, long feedId) {
        answers.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(0, feedId);
    }

    private Object receivedAnswers(AppServer.Request r) {
        List<Object> page = new ArrayList<>();
        for (Long id : answers.getOrDefault((Long) s.me(r).get("user_id"), Collections.emptyList())) {
            if (feeds.containsKey(id)) page.add(out(feeds.get(id), r.userId));
        }
        long offset = optNum(r, "offset", 0), limit = optNum(r, "limit", 15);
        return page.subList((int) Math.min(offset, page.size()), (int) Math.min(offset + limit, page.size()));
    }

    /** An advert shown in the friend circle: its link, its kind and its picture (a stored file id, or 0). */
    public void addAdvert(String link, String type, int imageFile) {
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("link", link);
        advert.put("type", type);
        advert.put("image", imageFile);
        adverts.add(advert);
    }

    /** The stored file's bytes. */
    public byte[] file(int id) {
        return (byte[]) files.get(id).get("bytes");
    }

    /** The price of commenting that a post's author set. */
    public Integer commentPaid(long feedId) {
        return (Integer) feeds.get(feedId).get("comment_paid");
    }

    private synchronized long nextId() {
        return nextId++;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long num(AppServer.Request r, String key) {
        String v = r.get(key);
        if (v == null || v.isEmpty()) throw new AppServer.Failure(422, "缺少参数 " + key);
        return Long.parseLong(v);
    }

    private static long optNum(AppServer.Request r, String key, long dflt) {
        String v = r.get(key);
        return v == null || v.isEmpty() ? dflt : Long.parseLong(v);
    }

    private Object storeFile(AppServer.Request r) {
        s.me(r);
        byte[] bytes = Base64.getDecoder().decode(r.get("content"));
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("name", r.get("name"));
        file.put("mime", r.get("mime"));
        file.put("bytes", bytes);
        int w = 0, h = 0;
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new ByteArrayInputStream(bytes));
            if (image != null) {
                w = image.getWidth();
                h = image.getHeight();
            }
        } catch (Exception ignored) {
            // not a picture
        }
        file.put("width", w);
        file.put("height", h);
        int id = (int) nextId();
        files.put(id, file);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", id);
        return answer;
    }

    private Map<String, Object> feed(String id) {
        Map<String, Object> feed = id == null ? null : feeds.get(Long.parseLong(id));
        if (feed == null) throw new AppServer.Failure(404, "动态不存在或已被删除");
        return feed;
    }

    private Map<String, Object> ownFeed(AppServer.Request r, String id) {
        Map<String, Object> feed = feed(id);
        if (!feed.get("user_id").equals(s.me(r).get("user_id"))) throw new AppServer.Failure(403, "只能操作自己的动态");
        return feed;
    }

    private Object list(AppServer.Request r) {
        String type = r.get("type");
        long offset = optNum(r, "offset", 0);
        long limit = optNum(r, "limit", 15);
        String users = r.get("user");
        List<Map<String, Object>> all = new ArrayList<>(feeds.values());
        all.sort((a, b) -> Long.compare((Long) b.get("id"), (Long) a.get("id")));
        List<Object> page = new ArrayList<>();
        int skipped = 0;
        for (Map<String, Object> feed : all) {
            if (users != null && !("," + users + ",").contains("," + feed.get("user_id") + ",")) continue;
            if ("video".equals(type) && feed.get("video") == null) continue;
            if ("collect".equals(type) && (r.userId == null || !collects.getOrDefault(feed.get("id"), Collections.emptySet()).contains(r.userId))) continue;
            if (r.get("search") != null && !String.valueOf(feed.get("feed_content")).contains(r.get("search"))) continue;
            if (skipped++ < offset) continue;
            if (page.size() >= limit) break;
            page.add(out(feed, r.userId));
        }
        if ("friend".equals(type) && offset == 0) {
            for (Map<String, Object> advert : adverts) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("feed_from", -1000);
                row.put("deleted_at", advert.get("link"));
                row.put("feed_content", advert.get("type"));
                row.put("images", (Integer) advert.get("image") == 0 ? Collections.emptyList()
                        : Collections.singletonList(image((Integer) advert.get("image"))));
                page.add(row);
            }
        }
        return page;
    }

    private Map<String, Object> image(int id) {
        Map<String, Object> file = files.get(id);
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("file", id);
        image.put("width", file == null ? 0 : file.get("width"));
        image.put("height", file == null ? 0 : file.get("height"));
        image.put("mime", file == null ? null : file.get("mime"));
        image.put("url", "api/v2/files/" + id);
        return image;
    }

    private Map<String, Object> user(Object id) {
        return id == null ? null : s.users.get((Long) id);
    }

    /** A post as the app gets it, seen by the given user. */
    @SuppressWarnings("unchecked")
    Map<String, Object> out(Map<String, Object> feed, Long viewer) {
        Map<String, Object> o = new LinkedHashMap<>(feed);
        long id = (Long) feed.get("id");
        List<Map<String, Object>> feedLikes = likes.getOrDefault(id, Collections.emptyList());
        List<Map<String, Object>> feedComments = comments.getOrDefault(id, Collections.emptyList());
        o.remove("image_ids");
        o.put("user", user(feed.get("user_id")));
        List<Object> images = new ArrayList<>();
        for (Integer file : (List<Integer>) feed.get("image_ids")) images.add(image(file));
        o.put("images", images);
        o.put("feed_digg_count", feedLikes.size());
        o.put("feed_comment_count", feedComments.size());
        boolean liked = false;
        List<Object> likers = new ArrayList<>();
        for (Map<String, Object> like : feedLikes) {
            liked |= like.get("user_id").equals(viewer);
            Map<String, Object> l = new LinkedHashMap<>(like);
            l.put("user", user(like.get("user_id")));
            likers.add(0, l);
        }
        o.put("has_digg", liked);
        o.put("has_collect", viewer != null && collects.getOrDefault(id, Collections.emptySet()).contains(viewer));
        o.put("likes", likers);
        List<Object> cs = new ArrayList<>();
        for (Map<String, Object> comment : feedComments) cs.add(outComment(comment));
        o.put("comments", cs);
        return o;
    }

    private Map<String, Object> outComment(Map<String, Object> comment) {
        Map<String, Object> c = new LinkedHashMap<>(comment);
        c.put("user", user(comment.get("user_id")));
        c.put("reply_user", user(comment.get("reply_to_user_id")));
        return c;
    }

    private Object create(AppServer.Request r) {
        Map<String, Object> me = s.me(r);
        List<Integer> images = new ArrayList<>();
        if (r.get("images") != null) {
            for (String file : r.get("images").split(",")) {
                if (!files.containsKey(Integer.parseInt(file.trim()))) throw new AppServer.Failure(422, "文件不存在");
                images.add(Integer.parseInt(file.trim()));
            }
        }
        String content = r.get("feed_content");
        if ((content == null || content.trim().isEmpty()) && images.isEmpty() && r.get("video_id") == null) {
            throw new AppServer.Failure(422, "动态内容不能为空");
        }
        long id = nextId();
        Map<String, Object> feed = new LinkedHashMap<>();
        feed.put("id", id);
        feed.put("user_id", me.get("user_id"));
        feed.put("feed_mark", optNum(r, "feed_mark", id));
        feed.put("feed_content", content);
        feed.put("feed_from", (int) optNum(r, "feed_from", 0));
        feed.put("created_at", now());
        feed.put("image_ids", images);
        if (r.get("video_id") != null) {
            Map<String, Object> video = new LinkedHashMap<>();
            int videoId = (int) num(r, "video_id");
            int coverId = (int) optNum(r, "cover_id", 0);
            video.put("video_id", videoId);
            video.put("cover_id", coverId);
            video.put("width", (int) optNum(r, "width", 0));
            video.put("height", (int) optNum(r, "height", 0));
            video.put("url", "api/v2/files/" + videoId);
            Map<String, Object> cover = new LinkedHashMap<>();
            cover.put("url", coverId == 0 ? null : "api/v2/files/" + coverId);
            video.put("cover", cover);
            feed.put("video", video);
        }
        feeds.put(id, feed);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 201);
        answer.put("message", "发布成功");
        answer.put("data", data);
        return answer;
    }

    private Object delete(AppServer.Request r) {
        Map<String, Object> feed = ownFeed(r, r.get("id"));
        feeds.remove((Long) feed.get("id"));
        return null;
    }

    private Object collect(AppServer.Request r, boolean collect) {
        Object me = s.me(r).get("user_id");
        long id = (Long) feed(r.get("feed_id")).get("id");
        Set<Object> users = collects.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
        if (collect ? !users.add(me) : !users.remove(me)) throw new AppServer.Failure(422, collect ? "已收藏" : "未收藏");
        return null;
    }

    /** A stored file becomes the signed-in user's cover. */
    private Object cover(AppServer.Request r) {
        Map<String, Object> me = s.me(r);
        int file = (int) num(r, "file");
        if (!files.containsKey(file)) throw new AppServer.Failure(422, "文件不存在");
        Map<String, Object> cover = new LinkedHashMap<>();
        cover.put("url", "api/v2/files/" + file);
        me.put("cover", cover);
        return null;
    }

    private Object like(AppServer.Request r) {
        Object me = s.me(r).get("user_id");
        long id = (Long) feed(r.get("feed_id")).get("id");
        List<Map<String, Object>> feedLikes = likes.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>());
        for (Map<String, Object> like : feedLikes) {
            if (like.get("user_id").equals(me)) throw new AppServer.Failure(422, "已赞过");
        }
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("id", nextId());
        like.put("user_id", me);
        feedLikes.add(like);
        return null;
    }

    private Object unlike(AppServer.Request r) {
        Object me = s.me(r).get("user_id");
        long id = (Long) feed(r.get("feed_id")).get("id");
        if (!likes.getOrDefault(id, new ArrayList<>()).removeIf(like -> like.get("user_id").equals(me))) {
            throw new AppServer.Failure(422, "未赞过");
        }
        return null;
    }

    private Object likers(AppServer.Request r) {
        long id = (Long) feed(r.get("feed_id")).get("id");
        long after = optNum(r, "after", 0);
        long limit = optNum(r, "limit", 15);
        List<Map<String, Object>> page = new ArrayList<>();
        List<Map<String, Object>> feedLikes = new ArrayList<>(likes.getOrDefault(id, Collections.emptyList()));
        Collections.reverse(feedLikes);
        for (Map<String, Object> like : feedLikes) {
            if (after > 0 && (Long) like.get("id") >= after) continue;
            if (page.size() >= limit) break;
            Map<String, Object> l = new LinkedHashMap<>(like);
            l.put("user", user(like.get("user_id")));
            page.add(l);
        }
        return page;
    }

    private Object comment(AppServer.Request r) {
        Object me = s.me(r).get("user_id");
        long id = (Long) feed(r.get("feed_id")).get("id");
        String body = r.get("body");
        if (body == null || body.trim().isEmpty()) throw new AppServer.Failure(422, "评论内容不能为空");
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", nextId());
        comment.put("user_id", me);
        long replyTo = optNum(r, "reply_user", 0);
        comment.put("reply_to_user_id", replyTo == 0 ? null : replyTo);
        comment.put("body", body);
        comment.put("comment_mark", r.get("comment_mark") == null ? null : Long.parseLong(r.get("comment_mark")));
        comment.put("created_at", now());
        comments.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()).add(comment);
        return outComment(comment);
    }

    private Object deleteComment(AppServer.Request r) {
        Object me = s.me(r).get("user_id");
        Map<String, Object> feed = feed(r.get("feed_id"));
        long commentId = num(r, "comment_id");
        List<Map<String, Object>> feedComments = comments.getOrDefault((Long) feed.get("id"), new ArrayList<>());
        for (Map<String, Object> comment : feedComments) {
            if (comment.get("id").equals(commentId)) {
                if (!comment.get("user_id").equals(me) && !feed.get("user_id").equals(me)) {
                    throw new AppServer.Failure(403, "只能删除自己的评论");
                }
                feedComments.remove(comment);
                return null;
            }
        }
        throw new AppServer.Failure(404, "评论不存在");
    }

    private Object commentPage(AppServer.Request r) {
        long id = (Long) feed(r.get("feed_id")).get("id");
        long after = optNum(r, "after", 0);
        long limit = optNum(r, "limit", 15);
        List<Object> page = new ArrayList<>();
        List<Map<String, Object>> feedComments = new ArrayList<>(comments.getOrDefault(id, Collections.emptyList()));
        Collections.reverse(feedComments);
        for (Map<String, Object> comment : feedComments) {
            if (after > 0 && (Long) comment.get("id") >= after) continue;
            if (page.size() >= limit) break;
            page.add(outComment(comment));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("comments", page);
        return answer;
    }

    private Object commentPaid(AppServer.Request r) {
        Map<String, Object> feed = ownFeed(r, r.get("feed_id"));
        long amount = num(r, "amount");
        if (amount < 0) throw new AppServer.Failure(422, "请输入正确的金额");
        feed.put("comment_paid", (int) amount);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("feed_id", feed.get("id"));
        answer.put("amount", (int) amount);
        return answer;
    }

    /** Others' comments on the signed-in user's posts ("feed", the only kind kept here), newest first, each with its post. */
    private Object receivedComments(AppServer.Request r) {
        Object me = s.me(r).get("user_id");
        long offset = optNum(r, "offset", 0);
        long limit = optNum(r, "limit", 15);
        List<Map<String, Object>> all = new ArrayList<>();
        if (r.get("type") == null || "feed".equals(r.get("type"))) {
            for (Map.Entry<Long, List<Map<String, Object>>> e : comments.entrySet()) {
                Map<String, Object> feed = feeds.get(e.getKey());
                if (feed == null || !me.equals(feed.get("user_id"))) continue;
                for (Map<String, Object> comment : e.getValue()) {
                    if (me.equals(comment.get("user_id"))) continue;
                    Map<String, Object> c = outComment(comment);
                    c.put("feed", out(feed, r.userId));
                    all.add(c);
                }
            }
        }
        all.sort((a, b) -> Long.compare((Long) b.get("id"), (Long) a.get("id")));
        return all.subList((int) Math.min(offset, all.size()), (int) Math.min(offset + limit, all.size()));
    }
}
