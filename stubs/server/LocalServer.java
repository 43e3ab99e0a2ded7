/* Stand-in for the CMS web API and the admin (my-apps) API: one HTTP server on 127.0.0.1 over a JSON data file. */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** CMS API under /api/, admin API under /admin/. Tokens live until logout or account deletion. */
public final class LocalServer {
    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, String> cmsSessions = new HashMap<>();
    private final Map<String, JsonObject> adminSessions = new HashMap<>();

    private LocalServer(File dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile.toPath())).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free port with the data file (stubs/server/data.json when null). */
    public static LocalServer start(File dataFile) throws IOException {
        return new LocalServer(dataFile != null ? dataFile : new File("stubs/server/data.json"));
    }

    public String cmsUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public String adminUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/admin/";
    }

    public void stop() {
        http.stop(0);
    }

    private static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    private static Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return new Reply(code, o);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            params.putAll(parse(body));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? null : auth.startsWith("Bearer ") ? auth.substring(7) : auth;
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                if (path.startsWith("/api/")) {
                    reply = cms(ex.getRequestMethod(), path.substring(5), params, token);
                } else if (path.startsWith("/admin/")) {
                    reply = admin(ex.getRequestMethod(), path.substring(7), params, token);
                } else {
                    reply = error(404, "not found");
                }
            }
        } catch (RuntimeException e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        byte[] out = new Gson().toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(reply.code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply cms(String method, String path, Map<String, String> params, String token) {
        if (method.equals("POST") && path.equals("token")) {
            for (JsonElement account : array("accounts")) {
                JsonObject app = find(account.getAsJsonObject().getAsJsonArray("apps"), "clientId", params.get("client_id"));
                if (app != null && app.get("clientSecret").getAsString().equals(params.get("client_secret"))
                        && find(array("users"), "id", app.get("user_id").getAsString()) != null) {
                    String issued = UUID.randomUUID().toString();
                    cmsSessions.put(issued, app.get("user_id").getAsString());
                    JsonObject o = new JsonObject();
                    o.addProperty("access_token", issued);
                    o.addProperty("token_type", "Bearer");
                    o.addProperty("expires_in", 3600);
                    return new Reply(200, o);
                }
            }
            return error(401, "invalid client");
        }
        String userId = token == null ? null : cmsSessions.get(token);
        if (userId == null) {
            return error(401, "invalid token");
        }
        String[] parts = path.split("/");
        switch (method + " " + parts[0]) {
            case "GET init":
            case "GET settings":
                return new Reply(200, data.get(parts[0]));
            case "GET categories":
                return new Reply(200, array("categories"));
            case "GET pages":
            case "GET posts": {
                JsonArray items = array(parts[0]);
                if (parts.length > 1) {
                    JsonObject item = find(items, "id", parts[1]);
                    return item != null ? new Reply(200, item) : error(404, "no such item");
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : items) {
                    JsonObject brief = e.getAsJsonObject().deepCopy();
                    brief.remove("content");
                    list.add(brief);
                }
                return new Reply(200, list);
            }
            case "GET tags":
                return new Reply(200, tags(params));
            case "POST users": {
                if (parts.length < 2 || !parts[1].equals(userId)) {
                    return error(403, "not your profile");
                }
                JsonObject user = find(array("users"), "id", userId);
                params.forEach((k, v) -> {
                    if (!k.equals("id")) {
                        user.addProperty(k, v);
                    }
                });
                return new Reply(200, user);
            }
            case "POST logout":
                cmsSessions.remove(token);
                return status("Logged out");
            case "DELETE account":
                array("users").remove(find(array("users"), "id", userId));
                cmsSessions.values().removeIf(userId::equals);
                return status("Account deleted");
            default:
                return error(404, "not found");
        }
    }

    private static Reply status(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", message);
        return new Reply(200, o);
    }

    private JsonArray tags(Map<String, String> params) {
        String search = params.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        int perPage = Integer.parseInt(params.getOrDefault("per_page", "10"));
        int skip = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * perPage;
        JsonArray out = new JsonArray();
        for (JsonElement e : array("tags")) {
            JsonObject tag = e.getAsJsonObject();
            if (tag.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search)
                    || tag.get("slug").getAsString().contains(search)) {
                if (skip-- <= 0 && out.size() < perPage) {
                    out.add(tag);
                }
            }
        }
        return out;
    }

    private Reply admin(String method, String path, Map<String, String> params, String token) {
        if (method.equals("POST") && path.equals("login")) {
            JsonObject account = find(array("accounts"), "email", params.get("email"));
            if (account == null || !account.get("password").getAsString().equals(params.get("password"))) {
                return error(401, "invalid login");
            }
            String issued = UUID.randomUUID().toString();
            adminSessions.put(issued, account);
            JsonObject o = new JsonObject();
            o.addProperty("token", issued);
            return new Reply(200, o);
        }
        JsonObject account = token == null ? null : adminSessions.get(token);
        if (account == null) {
            return error(401, "invalid token");
        }
        JsonArray apps = account.getAsJsonArray("apps");
        if (method.equals("GET") && path.equals("apps")) {
            String search = params.getOrDefault("search", "").toLowerCase(Locale.ROOT);
            int pageSize = data.get("page_size").getAsInt();
            int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
            JsonArray matching = new JsonArray();
            for (JsonElement e : apps) {
                if (e.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                    matching.add(e);
                }
            }
            JsonArray pageItems = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(matching.size(), page * pageSize); i++) {
                pageItems.add(matching.get(i));
            }
            JsonObject o = new JsonObject();
            o.add("data", pageItems);
            o.addProperty("current_page", page);
            o.addProperty("last_page", Math.max(1, (matching.size() + pageSize - 1) / pageSize));
            o.addProperty("total", matching.size());
            return new Reply(200, o);
        }
        if (method.equals("POST") && path.equals("apps/refresh")) {
            int refreshed = 0;
            for (JsonElement e : apps) {
                if (e.getAsJsonObject().get("selfHosted").getAsBoolean()) {
                    e.getAsJsonObject().addProperty("refreshedAt", Instant.now().toString());
                    refreshed++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("message", "Self-hosted apps refreshed");
            o.addProperty("refreshed", refreshed);
            return new Reply(200, o);
        }
        return error(404, "not found");
    }
}
