package standin.instagram;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for Instagram's private API, served on loopback from its own data (data.json beside
 * this file): the paths the app's request classes ask for, user search, media info by shortcode,
 * follow/like/comment (which change the data and record who did them) and accounts/login/ for the
 * sign-in stand-in. Every call but login needs the session cookie "sessionid=s-PK; ds_user_id=PK"
 * that login sets. Pictures are solid-colour PNGs made here under img/.
 */
public final class InstagramServer {
    private static final int PAGE = 3;
    private static InstagramServer instance;
    private final HttpServer server;
    private JsonObject data;

    private InstagramServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        reset();
        server.start();
    }

    public static synchronized InstagramServer start() {
        if (instance == null) {
            try {
                instance = new InstagramServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The URL of the placeholder picture served under img/ for name. */
    public String image(String name) {
        return url() + "img/" + name + ".png";
    }

    /** Restores the seed data. */
    public synchronized void reset() {
        Path file = Paths.get("stubs/standin/instagram/data.json");
        try (Reader in = Files.exists(file) ? Files.newBufferedReader(file)
                : new InputStreamReader(InstagramServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A copy of the stored user (with "following"), or null. */
    public synchronized JsonObject user(String pk) {
        JsonObject u = find("users", "pk", pk);
        return u == null ? null : u.deepCopy();
    }

    /** A copy of the stored media (with "likers" and "comments" once someone acted), or null. */
    public synchronized JsonObject media(String pk) {
        JsonObject m = find("media", "pk", pk);
        return m == null ? null : m.deepCopy();
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body;
        int code = 200;
        if (path.startsWith("img/")) {
            body = png(path);
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            boolean post = ex.getRequestMethod().equals("POST");
            if (post) {
                q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            JsonObject out;
            try {
                synchronized (this) {
                    out = answer(path, post, q, ex);
                }
                if (out != null) {
                    out.addProperty("status", "ok");
                }
            } catch (Fail f) {
                code = f.code;
                out = new JsonObject();
                out.addProperty("message", f.getMessage());
                out.addProperty("status", "fail");
            }
            if (out == null) {
                code = 404;
            }
            body = out == null ? new byte[0] : out.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonObject answer(String path, boolean post, Map<String, String> q, HttpExchange ex) {
        String[] p = path.split("/");
        String a = p[0], b = p.length > 1 ? p[1] : "", c = p.length > 2 ? p[2] : "";
        if (post && path.equals("accounts/login/")) {
            JsonObject u = find("users", "username", q.get("username"));
            if (u == null) {
                throw new Fail(400, "invalid_user");
            }
            if (!str(u, "password").equals(q.get("password"))) {
                throw new Fail(400, "bad_password");
            }
            ex.getResponseHeaders().add("Set-Cookie", "sessionid=s-" + str(u, "pk") + "; Path=/");
            ex.getResponseHeaders().add("Set-Cookie", "ds_user_id=" + str(u, "pk") + "; Path=/");
            return with("logged_in_user", userJson(u));
        }
        JsonObject me = caller(ex.getRequestHeaders().getFirst("Cookie"));
        if (me == null) {
            throw new Fail(403, "login_required");
        }
        if (a.equals("users") && b.equals("search")) {
            JsonArray users = new JsonArray();
            String term = q.getOrDefault("q", "").toLowerCase();
            for (JsonElement u : data.getAsJsonArray("users")) {
                JsonObject o = u.getAsJsonObject();
                if (!term.isEmpty() && (str(o, "username") + " " + str(o, "full_name").toLowerCase()).contains(term)) {
                    users.add(userJson(o));
                }
            }
            JsonObject out = with("users", users);
            out.addProperty("num_results", users.size());
            return out;
        }
        if (a.equals("users") && c.equals("info")) {
            return with("user", userJson(userOf(b)));
        }
        if (a.equals("users") && c.equals("usernameinfo")) {
            JsonObject u = find("users", "username", b);
            if (u == null) {
                throw new Fail(404, "User not found");
            }
            return with("user", userJson(u));
        }
        if (post && a.equals("friendships") && b.equals("create")) {
            JsonObject u = userOf(c);
            if (u == me) {
                throw new Fail(400, "cannot follow yourself");
            }
            if (!has(me.getAsJsonArray("following"), str(u, "pk"))) {
                me.getAsJsonArray("following").add(str(u, "pk"));
            }
            JsonObject status = new JsonObject();
            status.addProperty("following", true);
            return with("friendship_status", status);
        }
        if (a.equals("friendships") && (c.equals("followers") || c.equals("following"))) {
            JsonObject u = visible(me, userOf(b));
            JsonArray users = new JsonArray();
            for (JsonElement o : data.getAsJsonArray("users")) {
                if (c.equals("followers") ? has(o.getAsJsonObject().getAsJsonArray("following"), b)
                        : has(u.getAsJsonArray("following"), str(o.getAsJsonObject(), "pk"))) {
                    users.add(userJson(o.getAsJsonObject()));
                }
            }
            return page("users", users, q.get("max_id"));
        }
        if (a.equals("feed") && b.equals("reels_tray")) {
            JsonArray tray = new JsonArray();
            for (JsonElement pk : me.getAsJsonArray("following")) {
                if (!stories(pk.getAsString()).isEmpty()) {
                    JsonObject entry = with("user", userJson(userOf(pk.getAsString())));
                    entry.addProperty("id", pk.getAsString());
                    tray.add(entry);
                }
            }
            return with("tray", tray);
        }
        if (a.equals("feed") && b.equals("user") && p.length == 3) {
            visible(me, userOf(c));
            JsonArray items = new JsonArray();
            JsonArray all = data.getAsJsonArray("media");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (str(all.get(i).getAsJsonObject(), "owner").equals(c)) {
                    items.add(mediaJson(all.get(i).getAsJsonObject()));
                }
            }
            return page("items", items, q.get("max_id"));
        }
        if (a.equals("feed") && b.equals("user") && p.length == 4 && p[3].equals("reel_media")) {
            visible(me, userOf(c));
            return with("items", stories(c));
        }
        if (a.equals("highlights") && c.equals("highlights_tray")) {
            JsonArray tray = new JsonArray();
            for (JsonElement title : visible(me, userOf(b)).getAsJsonArray("highlights")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", "highlight:" + b + tray.size());
                entry.add("title", title);
                tray.add(entry);
            }
            return with("tray", tray);
        }
        if (a.equals("media") && p.length == 3) {
            JsonObject m = find("media", "pk", b);
            m = m != null ? m : find("media", "code", b);
            if (m == null) {
                throw new Fail(400, "Media not found or unavailable");
            }
            if (c.equals("info")) {
                JsonArray items = new JsonArray();
                items.add(mediaJson(m));
                return with("items", items);
            }
            String who = str(me, "pk");
            if (post && c.equals("like")) {
                if (!has(list(m, "likers"), who)) {
                    list(m, "likers").add(who);
                    m.addProperty("like_count", m.get("like_count").getAsInt() + 1);
                }
                return new JsonObject();
            }
            if (post && c.equals("comment")) {
                String text = q.getOrDefault("comment_text", "");
                if (text.trim().isEmpty()) {
                    throw new Fail(400, "empty comment");
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("user_id", who);
                comment.addProperty("text", text);
                list(m, "comments").add(comment);
                m.addProperty("comment_count", m.get("comment_count").getAsInt() + 1);
                return with("comment", comment);
            }
        }
        return null;
    }

    private JsonObject caller(String cookie) {
        Map<String, String> c = new HashMap<>();
        for (String part : (cookie == null ? "" : cookie).split(";")) {
            String[] kv = part.trim().split("=", 2);
            c.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String pk = c.get("ds_user_id");
        return pk != null && ("s-" + pk).equals(c.get("sessionid")) ? find("users", "pk", pk) : null;
    }

    /** A private user's lists and posts are shown only to the user and to followers. */
    private static JsonObject visible(JsonObject me, JsonObject u) {
        if (u.get("is_private").getAsBoolean() && me != u && !has(me.getAsJsonArray("following"), str(u, "pk"))) {
            throw new Fail(400, "Not authorized to view user");
        }
        return u;
    }

    private JsonObject userOf(String pk) {
        JsonObject u = find("users", "pk", pk);
        if (u == null) {
            throw new Fail(404, "User not found");
        }
        return u;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray stories(String owner) {
        JsonArray items = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("stories")) {
            if (str(s.getAsJsonObject(), "owner").equals(owner)) {
                items.add(mediaJson(s.getAsJsonObject()));
            }
        }
        return items;
    }

    private JsonObject userJson(JsonObject u) {
        String pk = str(u, "pk");
        int followers = 0, media = 0;
        for (JsonElement o : data.getAsJsonArray("users")) {
            followers += has(o.getAsJsonObject().getAsJsonArray("following"), pk) ? 1 : 0;
        }
        for (JsonElement m : data.getAsJsonArray("media")) {
            media += str(m.getAsJsonObject(), "owner").equals(pk) ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        for (String key : new String[]{"pk", "username", "full_name", "biography", "is_private"}) {
            out.add(key, u.get(key));
        }
        out.addProperty("profile_pic_url", image("u" + pk));
        out.addProperty("follower_count", followers);
        out.addProperty("following_count", u.getAsJsonArray("following").size());
        out.addProperty("media_count", media);
        return out;
    }

    private JsonObject mediaJson(JsonObject m) {
        JsonObject out = m.deepCopy();
        for (String key : new String[]{"owner", "carousel", "likers", "comments"}) {
            out.remove(key);
        }
        String pk = str(m, "pk");
        out.add("image_versions2", images(pk));
        if (m.has("carousel")) {
            JsonArray items = new JsonArray();
            for (int i = 1; i <= m.get("carousel").getAsInt(); i++) {
                items.add(with("image_versions2", images(pk + "_" + i)));
            }
            out.add("carousel_media", items);
        }
        out.add("user", userJson(userOf(str(m, "owner"))));
        return out;
    }

    private JsonObject images(String name) {
        JsonObject candidate = new JsonObject();
        candidate.addProperty("url", image(name));
        candidate.addProperty("width", 64);
        candidate.addProperty("height", 64);
        JsonArray candidates = new JsonArray();
        candidates.add(candidate);
        return with("candidates", candidates);
    }

    /** One page of PAGE entries from max_id (an offset); next_max_id only when more follow. */
    private static JsonObject page(String key, JsonArray all, String maxId) {
        int from = maxId == null || maxId.isEmpty() ? 0 : Integer.parseInt(maxId);
        JsonArray part = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + PAGE); i++) {
            part.add(all.get(i));
        }
        JsonObject out = with(key, part);
        if (from + PAGE < all.size()) {
            out.addProperty("next_max_id", String.valueOf(from + PAGE));
        }
        return out;
    }

    private static JsonObject with(String key, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(key, value);
        return out;
    }

    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static boolean has(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static Map<String, String> params(String text) {
        Map<String, String> out = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    /** A 64x64 picture in one colour picked from the name. */
    private static byte[] png(String name) throws IOException {
        // Every picture is a 64x64 PNG in a single colour drawn here on request, where Instagram
        // serves the actual photo.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, name.hashCode() & 0xffffff);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
