package standin.service;

import com.gallatro.sah.classes.Account;
import com.gallatro.sah.classes.Order;
import com.gallatro.sah.classes.Payment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import standin.billing.Billing;
import standin.instagram.InstagramServer;

/**
 * Stand-in for the app's coin and order service, served on loopback from its own data: the
 * endpoints of RetrofitApi, answering with the JSON of the model classes. Accounts, coins, orders
 * and payments live in memory, seeded from data.json beside this file; coins are charged and
 * credited by the app's own rules.
 */
public final class CoinService {
    /** The lucky wheel's prizes in general coins; gift/wheel accepts only these. */
    public static final int[] WHEEL_PRIZES = {5, 10, 20, 30, 50, 100};
    /** coin/exchange rate: general coins per follow coin, both ways. */
    public static final int EXCHANGE_RATE = 2;
    private static final Path DATA = Paths.get("stubs/standin/service/data.json");
    private static final Gson GSON = new Gson();

    private static CoinService instance;
    private final HttpServer server;
    private JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, String> orderOwner = new HashMap<>();
    private final Map<String, JsonArray> payments = new HashMap<>();
    private final Set<String> usedPurchases = new HashSet<>();
    private int lastOrder;

    /** A stored account (the keys of Account) and the days the service keeps beside it. */
    private static final class User {
        JsonObject a;
        LocalDate dailyDay, giftDay, countDay = LocalDate.now();
        final Set<String> done = new HashSet<>();
    }

    /** Ends a call with an HTTP status and no body. */
    private static final class Status extends RuntimeException {
        final int code;

        Status(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    private CoinService() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static synchronized CoinService start() {
        if (instance == null) {
            try {
                instance = new CoinService();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Restores the seed of data.json. */
    public synchronized void reset() {
        try (Reader r = Files.exists(DATA) ? Files.newBufferedReader(DATA, StandardCharsets.UTF_8)
                : new InputStreamReader(CoinService.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        users.clear();
        orders.clear();
        orderOwner.clear();
        payments.clear();
        usedPurchases.clear();
        lastOrder = 0;
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            User u = new User();
            u.a = e.getAsJsonObject().deepCopy();
            users.put(str(u.a, "pk"), u);
        }
        InstagramServer instagram = InstagramServer.start();
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            orderOwner.put(str(o, "order_id"), o.remove("owner").getAsString());
            // The target's picture from the Instagram stand-in: the user's for a follow order, else the post's.
            o.addProperty("image_url", instagram.image(("follow".equals(str(o, "order_type")) ? "u" : "") + str(o, "pk")));
            orders.add(o);
            lastOrder = Math.max(lastOrder, num(o, "id"));
        }
        for (JsonElement e : seed.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            payments.computeIfAbsent(p.remove("owner").getAsString(), k -> new JsonArray()).add(p);
        }
    }

    // ---- for tests ----

    /** The stored account of pk (coins, today's counts), or null. */
    public synchronized Account account(String pk) {
        User u = users.get(pk);
        return u == null ? null : GSON.fromJson(u.a, Account.class);
    }

    public synchronized void setCoins(String pk, int follow, int general) {
        users.get(pk).a.addProperty("follow_coin", follow);
        users.get(pk).a.addProperty("general_coin", general);
    }

    /** The orders pk has placed, oldest first. */
    public synchronized List<Order> orders(String pk) {
        List<Order> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if (pk.equals(orderOwner.get(str(o, "order_id")))) list.add(GSON.fromJson(o, Order.class));
        }
        return list;
    }

    /** The payments of pk, newest first. */
    public synchronized List<Payment> payments(String pk) {
        return GSON.fromJson(payments.getOrDefault(pk, new JsonArray()), new TypeToken<List<Payment>>() { }.getType());
    }

    /**
     * user/login: finds or creates the account of pk (the cookie must be that account's) and issues
     * a fresh token. The answer is an OrderResult.
     */
    public synchronized JsonObject login(String pk, String username, String cookie) {
        if (pk == null || cookie == null || !Arrays.asList(cookie.split(";\\s*")).contains("ds_user_id=" + pk)) {
            return result("The sign-in does not belong to this account", null);
        }
        User u = users.get(pk);
        if (u == null) {
            u = new User();
            u.a = seed.getAsJsonObject("new_account").deepCopy();
            u.a.addProperty("pk", pk);
            users.put(pk, u);
        }
        if (username != null && !username.isEmpty()) u.a.addProperty("username", username);
        u.a.addProperty("token", "tk-" + pk + "-" + UUID.randomUUID());
        return result("success", u);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String answer = "";
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(r);
            String path = ex.getRequestURI().getPath().substring(1);
            synchronized (this) {
                answer = GSON.toJson(answer(path, ex.getRequestHeaders().getFirst("token"),
                        body.isJsonObject() ? body.getAsJsonObject() : new JsonObject()));
            }
        } catch (Status s) {
            code = s.code;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 400;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Object answer(String path, String token, JsonObject b) {
        if (path.equals("splash")) return seed.get("settings");
        if (path.equals("user/login")) return login(str(b, "pk"), str(b, "username"), str(b, "cookie"));
        User u = null;
        for (User x : users.values()) {
            if (token != null && token.equals(str(x.a, "token"))) u = x;
        }
        if (u == null) throw new Status(401);
        JsonObject a = u.a;
        switch (path) {
            case "user/info": {
                roll(u);
                JsonObject user = a.deepCopy(), info = new JsonObject();
                JsonObject daily = seed.getAsJsonObject("daily");
                boolean due = !LocalDate.now().equals(u.dailyDay);
                for (String type : new String[]{"follow", "general"}) {
                    int coin = due ? num(daily, type + "_coin") : 0;
                    add(a, type + "_coin", coin);
                    user.addProperty(type + "_coin", num(a, type + "_coin"));
                    user.addProperty("daily_" + type + "_coin", coin);
                }
                u.dailyDay = LocalDate.now();
                info.add("user", user);
                info.add("settings", seed.get("settings"));
                info.add("versionModel", seed.get("version"));
                return info;
            }
            case "order/set":
                return setOrder(u, b);
            case "order/self": {
                JsonObject model = new JsonObject();
                for (String type : new String[]{"follow", "like", "comment"}) {
                    JsonArray list = new JsonArray();
                    for (JsonObject o : orders) {
                        if (type.equals(str(o, "order_type")) && str(a, "pk").equals(orderOwner.get(str(o, "order_id")))) list.add(o);
                    }
                    model.add(type + "_orders", list);
                }
                return model;
            }
            case "payment/report":
                return payments.getOrDefault(str(a, "pk"), new JsonArray());
            case "order/get": {
                JsonArray list = new JsonArray();
                for (JsonObject o : orders) {
                    String id = str(o, "order_id");
                    if (str(o, "order_type").equals(str(b, "order_type")) && open(o) && !u.done.contains(id)
                            && !str(a, "pk").equals(orderOwner.get(id))) list.add(o);
                }
                return list;
            }
            case "order/do":
                return doOrder(u, b);
            case "shop/products":
                return seed.get("products");
            case "shop/buy":
                return buy(u, b);
            case "coin/exchange": {
                String from = str(b, "from");
                int count = num(b, "count");
                if (count <= 0 || !"general".equals(from) && !"follow".equals(from)) return result("Choose the coins and how many to exchange", u);
                if (from.equals("general") && count % EXCHANGE_RATE != 0) return result("General coins are exchanged in multiples of " + EXCHANGE_RATE, u);
                if (num(a, from + "_coin") < count) return result("Not enough coins", u);
                add(a, from + "_coin", -count);
                if (from.equals("general")) add(a, "follow_coin", count / EXCHANGE_RATE);
                else add(a, "general_coin", count * EXCHANGE_RATE);
                return result("success", u);
            }
            case "coin/transfer": {
                User to = users.get(str(b, "to_pk"));
                String type = str(b, "type");
                int count = num(b, "count");
                if (to == null) return result("This account does not use the app", u);
                if (to == u) return result("You cannot send coins to yourself", u);
                if (count <= 0 || !"general".equals(type) && !"follow".equals(type)) return result("Choose the coins and how many to send", u);
                if (num(a, type + "_coin") < count) return result("Not enough coins", u);
                add(a, type + "_coin", -count);
                add(to.a, type + "_coin", count);
                return result("success", u);
            }
            case "user/best":
                return best(str(b, "order_type"));
            case "gift/wheel": {
                roll(u);
                int coin = num(b, "coin");
                if (!a.get("gift_time").getAsBoolean()) return result("The wheel can be spun once a day", u);
                if (Arrays.stream(WHEEL_PRIZES).noneMatch(p -> p == coin)) return result("This is not a prize of the wheel", u);
                add(a, "general_coin", coin);
                u.giftDay = LocalDate.now();
                return result("success", u);
            }
            default:
                throw new Status(404);
        }
    }

    /** Charges an order as the order screens price it and stores it as Pending. */
    private JsonObject setOrder(User u, JsonObject b) {
        String type = str(b, "order_type");
        if (!"follow".equals(type) && !"like".equals(type) && !"comment".equals(type)) return result("Unknown order type", u);
        JsonObject settings = seed.getAsJsonObject("settings");
        int count = num(b, "order_count"), min = num(settings, "min_" + type);
        if (count < min) return result("An order needs at least " + min, u);
        if (type.equals("comment") && (str(b, "order_value") == null || str(b, "order_value").trim().isEmpty())) return result("Write at least one comment", u);
        int cost = num(settings, "percent_" + type) * count;
        if ("true".equals(str(b, "is_special"))) cost += Math.round(num(settings, "special_order_percent") * cost / 100);
        String coin = type.equals("follow") ? "follow_coin" : "general_coin";
        if (num(u.a, coin) < cost) return result("Not enough coins: this order costs " + cost, u);
        add(u.a, coin, -cost);
        JsonObject o = new JsonObject();
        String id = String.valueOf(++lastOrder);
        o.addProperty("id", id);
        o.addProperty("order_id", id);
        for (String key : new String[]{"pk", "username", "image_url", "order_type", "order_link", "order_value"}) {
            o.addProperty(key, str(b, key));
        }
        o.addProperty("order_count", String.valueOf(count));
        o.addProperty("order_receive", "0");
        o.addProperty("special", "true".equals(str(b, "is_special")));
        o.addProperty("status", "Pending");
        o.addProperty("date", LocalDate.now().toString());
        o.addProperty("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        orders.add(o);
        orderOwner.put(id, str(u.a, "pk"));
        return result("success", u);
    }

    /** Checks the signed report (RequestSigner) and pays the doer: follow 1 follow coin, like 1, comment 2 general. */
    private JsonObject doOrder(User u, JsonObject b) {
        String id = str(b, "order_id"), type = str(b, "order_type"), pn = str(b, "pn");
        JsonObject order = null;
        for (JsonObject o : orders) {
            if (str(o, "order_id").equals(id) && str(o, "order_type").equals(type)) order = o;
        }
        if (order == null) return result("No such order", u);
        int dot = pn == null ? -1 : pn.lastIndexOf('.');
        if (dot < 0 || !pn.substring(dot + 1).equals(hmac(type + "_" + id, pn.substring(0, dot)))) return result("The report is not signed for this order", u);
        if (str(u.a, "pk").equals(orderOwner.get(id))) return result("This is your own order", u);
        if (u.done.contains(id)) return result("You have already done this order", u);
        if (!open(order)) return result("This order is no longer open", u);
        int got = num(order, "order_receive") + 1;
        order.addProperty("order_receive", String.valueOf(got));
        order.addProperty("status", got >= num(order, "order_count") ? "Complete" : "InProgress");
        u.done.add(id);
        roll(u);
        add(u.a, type + "_count", 1);
        add(u.a, type.equals("follow") ? "follow_coin" : "general_coin", type.equals("comment") ? 2 : 1);
        return result("success", u);
    }

    /** Credits a pack bought with a paid purchase token ("paid:<product_id>:<order id>") that the billing stand-in issued, and records the payment. */
    private JsonObject buy(User u, JsonObject b) {
        String id = str(b, "product_id"), token = str(b, "purchase_token");
        JsonObject product = null;
        for (JsonElement t : seed.getAsJsonArray("products")) {
            for (JsonElement p : t.getAsJsonObject().getAsJsonArray("products")) {
                if (str(p.getAsJsonObject(), "id").equals(id)) product = p.getAsJsonObject();
            }
        }
        if (product == null) return result("No such product", u);
        if (token == null || !token.startsWith("paid:" + id + ":") || !Billing.issued(token)) return result("The purchase is not paid", u);
        if (!usedPurchases.add(token)) return result("This purchase has already been used", u);
        add(u.a, str(product, "type") + "_coin", num(product, "coin"));
        JsonObject pay = new JsonObject();
        pay.addProperty("price", num(product, "price"));
        pay.addProperty("date", LocalDate.now().toString());
        pay.addProperty("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        pay.addProperty("type", str(product, "type"));
        pay.addProperty("market_type", str(b, "market"));
        pay.addProperty("coin", num(product, "coin"));
        pay.addProperty("order_id", token.substring(("paid:" + id + ":").length()));
        JsonArray list = payments.computeIfAbsent(str(u.a, "pk"), k -> new JsonArray()), newest = new JsonArray();
        newest.add(pay);
        newest.addAll(list);
        payments.put(str(u.a, "pk"), newest);
        return result("success", u);
    }

    /** Today's ranking by the count of that type (those who did any), with one bonus per place. */
    private JsonObject best(String type) {
        String key = ("follow".equals(type) || "like".equals(type) ? type : "comment") + "_count";
        List<JsonObject> ranked = new ArrayList<>();
        for (User x : users.values()) {
            roll(x);
            if (num(x.a, key) <= 0) continue;
            JsonObject user = new JsonObject();
            for (String k : new String[]{"pk", "username", "profile_pic_url", "follow_count", "like_count", "comment_count"}) {
                if (x.a.has(k)) user.add(k, x.a.get(k));
            }
            ranked.add(user);
        }
        ranked.sort((p, q) -> num(q, key) - num(p, key));
        JsonArray bonuses = seed.getAsJsonArray("bonus"), top = new JsonArray(), bonus = new JsonArray();
        for (int i = 0; i < ranked.size() && i < bonuses.size(); i++) {
            top.add(ranked.get(i));
            JsonObject coin = new JsonObject();
            coin.add("coin", bonuses.get(i));
            bonus.add(coin);
        }
        JsonObject best = new JsonObject();
        best.add("users", top);
        best.add("bonus", bonus);
        return best;
    }

    /** Starts a new day for u: today's counts back to 0, and the wheel's gift time. */
    private static void roll(User u) {
        LocalDate today = LocalDate.now();
        if (!today.equals(u.countDay)) {
            for (String type : new String[]{"follow", "like", "comment"}) u.a.addProperty(type + "_count", 0);
            u.countDay = today;
        }
        u.a.addProperty("gift_time", !today.equals(u.giftDay));
    }

    private static boolean open(JsonObject order) {
        return "Pending".equals(str(order, "status")) || "InProgress".equals(str(order, "status"));
    }

    private static JsonObject result(String message, User u) {
        JsonObject r = new JsonObject();
        r.addProperty("message", message);
        if (u != null) {
            roll(u);
            r.add("user", u.a);
        }
        return r;
    }

    private static String hmac(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int num(JsonObject o, String key) {
        String value = str(o, key);
        return value != null && value.trim().matches("-?\\d{1,9}") ? Integer.parseInt(value.trim()) : 0;
    }

    private static void add(JsonObject o, String key, int delta) {
        o.addProperty(key, num(o, key) + delta);
    }
}
