// Stand-in for the app's own server (not available here): a small in-memory HTTP server on this machine that
// answers the endpoints the app's Retrofit clients declare. What one request stores, the next reads.
package com.evratix.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppServer {
    /** A request as the handlers see it: its query and form or JSON body merged, and who sent it. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public byte[] body;
        public Long userId;

        public String get(String key) {
            return params.get(key);
        }
    }

    /** A refusal with the HTTP status and the message the app shows. */
    public static class Failure extends RuntimeException {
        final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        Object handle(Request request);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;

    final Map<Long, Map<String, Object>> users = new ConcurrentHashMap<>();
    final Map<Long, String> passwords = new ConcurrentHashMap<>();
    final Map<String, Long> tokens = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final List<byte[]> files = new ArrayList<>();
    /** Information articles ({"title": ..., "content": ...}); no screen of the app writes them, a test adds them here. */
    public final List<Map<String, Object>> articles = new CopyOnWriteArrayList<>();
    private long nextUserId = 1;
    private String baseUrl;

    public AppServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        routeUsers();
        routeAuth();
        SearchRoutes.install(this);
        AccountRoutes.install(this);
        FriendRoutes.install(this);
        HomeRoutes.install(this);
        FeedRoutes.install(this);
    }

    /** Starts on a free port of this machine; returns the base URL the app's setting takes. */
    public String start() {
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last verification code sent to a phone or e-mail, as its owner would read it. */
    public String lastCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail);
    }

    void route(String methodAndPath, Handler handler) {
        routes.put(methodAndPath, handler);
    }

    private void routeUsers() {
        route("GET api/v2/users", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            boolean byPhone = r.get("phone") != null;
            for (String key : (byPhone ? r.get("phone") : r.get(r.get("id") != null ? "id" : "name")).split(",")) {
                Map<String, Object> user = byPhone ? findUserByPhone(key.trim()) : findUser(key.trim());
                if (user != null) {
                    found.add(user);
                }
            }
            return found;
        });
        route("GET api/v2/im/users", r -> {
            Map<String, Object> user = me(r);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("message", "");
            info.put("error", 0);
            info.put("accid", String.valueOf(user.get("user_id")));
            info.put("token", UUID.randomUUID().toString());
            info.put("name", user.get("name"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("data", info);
            return bean;
        });
    }

    private void routeAuth() {
        // codes for a phone that has an account (sign-in, new password) and for one that has none (register)
        route("POST api/v2/verifycodes", r -> {
            if (findUserByPhone(r.get("phone")) == null) {
                throw new Failure(404, "该手机号未注册");
            }
            newCode(r.get("phone"));
            return null;
        });
        route("POST api/v2/verifycodes/register", r -> {
            if (findUserByPhone(r.get("phone")) != null) {
                throw new Failure(422, "该手机号已被注册");
            }
            newCode(r.get("phone"));
            return null;
        });
        route("POST api/v2/auth/login", r -> {
            Map<String, Object> user = findUserByPhone(r.get("login"));
            if (user == null) {
                user = findUser(String.valueOf(r.get("login")));
            }
            if (user == null) {
                throw new Failure(404, "用户不存在");
            }
            if (r.get("verifiable_code") != null) {
                checkCode(String.valueOf(user.get("phone")), r.get("verifiable_code"));
            } else if (!passwords.get((Long) user.get("user_id")).equals(r.get("password"))) {
                throw new Failure(422, "密码错误");
            }
            return newToken(user);
        });
        route("POST api/v2/users", r -> {
            checkCode(r.get("phone"), r.get("verifiable_code"));
            if (findUserByPhone(r.get("phone")) != null) {
                throw new Failure(422, "该手机号已被注册");
            }
            if (findUser(r.get("name")) != null) {
                throw new Failure(422, "用户名已被占用");
            }
            return newToken(newUser(r.get("name"), r.get("phone"), r.get("password")));
        });
        route("GET api/v2/user", this::me);
        route("PUT api/v2/user/avatar", r -> {
            Map<String, Object> user = me(r);
            Map<String, Object> avatar = new LinkedHashMap<>();
            avatar.put("url", storeFile(r.body));
            user.put("avatar", avatar);
            return user;
        });
        route("GET files", r -> files.get(Integer.parseInt(r.get("id"))));
        route("PUT api/v2/user/password", r -> {
            Long id = (Long) me(r).get("user_id");
            if (!passwords.get(id).equals(r.get("old_password"))) {
                throw new Failure(422, "原密码错误");
            }
            passwords.put(id, r.get("password"));
            return null;
        });
        route("PUT api/v2/user/retrieve-password", r -> {
            Map<String, Object> user = findUserByPhone(r.get("phone"));
            if (user == null) {
                throw new Failure(404, "用户不存在");
            }
            checkCode(r.get("phone"), r.get("verifiable_code"));
            passwords.put((Long) user.get("user_id"), r.get("password"));
            return null;
        });
    }

    private void checkCode(String target, String code) {
        if (code == null || !code.equals(codes.get(target))) {
            throw new Failure(422, "验证码错误");
        }
        codes.remove(target);
    }

    /** A user by id, IM account (the same id) or name. */
    Map<String, Object> findUser(String idOrName) {
        for (Map<String, Object> user : users.values()) {
            if (String.valueOf(user.get("user_id")).equals(idOrName) || idOrName.equals(user.get("name"))) {
                return user;
            }
        }
        return null;
    }

    Map<String, Object> findUserByPhone(String phone) {
        for (Map<String, Object> user : users.values()) {
            if (phone != null && phone.equals(user.get("phone"))) {
                return user;
            }
        }
        return null;
    }

    synchronized Map<String, Object> newUser(String name, String phone, String password) {
        Map<String, Object> user = new LinkedHashMap<>();
        long id = nextUserId++;
        user.put("user_id", id);
        user.put("name", name);
        user.put("phone", phone);
        user.put("sex", 0);
        user.put("created_at", "2026-01-01 00:00:00");
        user.put("IM", String.valueOf(id));
        users.put(id, user);
        passwords.put(id, password == null ? "" : password);
        return user;
    }

    /** Keeps an uploaded file; answers the URL it is served under. */
    synchronized String storeFile(byte[] bytes) {
        files.add(bytes);
        return baseUrl + "files?id=" + (files.size() - 1);
    }

    Map<String, Object> me(Request request) {
        if (request.userId == null || !users.containsKey(request.userId)) {
            throw new Failure(401, "请先登录");
        }
        return users.get(request.userId);
    }

    Map<String, Object> newToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, (Long) user.get("user_id"));
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("access_token", token);
        auth.put("token_type", "Bearer");
        auth.put("user_id", user.get("user_id"));
        return auth;
    }

    String newCode(String target) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(target, code);
        System.out.println("stand-in server: code " + code + " sent to " + target);
        return code;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        request.body = body;
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && contentType != null && contentType.contains("json")) {
            Map<String, Object> json = GSON.fromJson(new String(body, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
            for (Map.Entry<String, Object> e : json.entrySet()) {
                if (e.getValue() != null) {
                    Object v = e.getValue();
                    request.params.put(e.getKey(), v instanceof Double && (Double) v == Math.floor((Double) v)
                            ? String.valueOf(((Double) v).longValue()) : String.valueOf(v));
                }
            }
        } else if (body.length > 0 && (contentType == null || !contentType.startsWith("image/"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            request.userId = tokens.get(auth.substring(7));
        }
        int status = 200;
        Object result;
        Handler handler = routes.get(exchange.getRequestMethod() + " " + path);
        try {
            if (handler == null) {
                throw new Failure(404, "not found: " + path);
            }
            result = handler.handle(request);
        } catch (Failure failure) {
            status = failure.status;
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("message", failure.getMessage());
            result = error;
        }
        if (result == null && status == 200) {
            status = 204;
        }
        byte[] out = result instanceof byte[] ? (byte[]) result
                : (result == null ? "" : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "application/octet-stream"
                : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException ignored) {
                // UTF-8 is always there
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    Handler handlerOf(String methodAndPath) {
        return routes.get(methodAndPath);
    }

    /** A user's stored record, for tests to put in what other screens' requests would store. */
    public Map<String, Object> user(long id) {
        return users.get(id);
    }
}
