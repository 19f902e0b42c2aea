// Stand-in for the shop's API server (http://mapi.shop.example/), which can't be had here.
// It answers every route from data.json (classpath "stub/shopapi/data.json", or the file named by
// the system property "shop.data"); logins and favourites are kept in memory.
package stub.shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ShopApiServer {
    private static final String RESOURCE = "stub/shopapi/data.json";

    /** A logged-in user; favourites are goods ids, guarded by the user's monitor. */
    private static final class User {
        final String name;
        final List<String> favorites = new ArrayList<>();
        User(String name) { this.name = name; }
    }

    /** Thrown by route code to answer with a failure envelope. */
    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Failure(int status, String msg) { super(msg); this.status = status; }
    }

    private final JsonObject data;
    private final Map<String, JsonObject> goodsById = new LinkedHashMap<>();
    private final Map<String, String> categoryNameByCid = new HashMap<>();
    private final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final ExecutorService executor;
    private final HttpServer server;

    private ShopApiServer(int port) throws IOException {
        data = loadData();
        for (JsonElement g : data.getAsJsonArray("goods")) {
            goodsById.put(g.getAsJsonObject().get("id").getAsString(), g.getAsJsonObject());
        }
        for (JsonElement c : data.getAsJsonArray("categories")) {
            categoryNameByCid.put(c.getAsJsonObject().get("cid").getAsString(), c.getAsJsonObject().get("name").getAsString());
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-api-stub");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static ShopApiServer start(int port) {
        try {
            return new ShopApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base url, "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Stops at once and frees the port. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        ShopApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    private static JsonObject loadData() throws IOException {
        String file = System.getProperty("shop.data");
        if (file != null && !file.isEmpty()) {
            try (Reader r = Files.newBufferedReader(Paths.get(file), UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        }
        try (InputStream in = ShopApiServer.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            if (in == null) throw new IOException(RESOURCE + " not found on the classpath");
            return new JsonParser().parse(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            reply = route(q.getOrDefault("r", ""), q);
        } catch (Failure f) {
            reply = envelope(f.status, f.getMessage(), 0, null);
        } catch (RuntimeException e) {
            reply = envelope(500, "server error: " + e, 0, null);
        }
        byte[] body = reply.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8);
            q.putIfAbsent(key, value);
        }
        return q;
    }

    private static JsonObject envelope(int status, String msg, int total, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.addProperty("total", total);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(JsonElement data) { return envelope(0, "ok", 0, data); }

    private static JsonObject ok(JsonArray list, int total) { return envelope(0, "ok", total, list); }

    // ---- routes ----

    private JsonObject route(String r, Map<String, String> q) {
        switch (r) {
            case "home/agg-class": return ok(data.get("categories"));
            case "home/tabs": return ok(data.get("home_tabs"));
            case "goods/list": return goodsList(q);
            case "search/hot-words": return ok(data.get("hot_words"));
            case "search/related": return ok(related(param(q, "keyword")));
            case "app/config": return ok(data.get("app_config"));
            case "app/version": return ok(data.get("latest_version"));
            case "nine/config": return ok(data.get("nine"));
            case "ddq/sessions": return ok(sessions(LocalTime.now().getHour()));
            case "user/login": return login(param(q, "phone"));
            case "user/saving": return ok(userJson(user(q), param(q, "token")));
            case "collect/list": return favorites(user(q));
            case "collect/delete": return deleteFavorites(user(q), param(q, "ids"));
            default: throw new Failure(404, "unknown route: " + r);
        }
    }

    private static String param(Map<String, String> q, String name) {
        return q.getOrDefault(name, "").trim();
    }

    private static int intParam(Map<String, String> q, String name, int def) {
        String v = param(q, name);
        if (v.isEmpty()) return def;
        try {
            int n = Integer.parseInt(v);
            if (n >= 1) return n;
        } catch (NumberFormatException ignored) {
            // fall through
        }
        throw new Failure(1, "参数 " + name + " 无效: " + v);
    }

    private JsonObject goodsList(Map<String, String> q) {
        String tag = param(q, "tag");
        String keyword = param(q, "keyword").toLowerCase(Locale.ROOT);
        String cid = param(q, "cid");
        int page = intParam(q, "page", 1);
        int size = intParam(q, "size", 20);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject g : goodsById.values()) {
            if (!tag.isEmpty() && !g.getAsJsonArray("tags").contains(new JsonPrimitive(tag))) continue;
            // a keyword matches a title, or names the goods' category
            if (!keyword.isEmpty() && !title(g).toLowerCase(Locale.ROOT).contains(keyword)
                    && !keyword.equalsIgnoreCase(categoryNameByCid.get(g.get("cid").getAsString()))) continue;
            if (!cid.isEmpty() && !cid.equals(g.get("cid").getAsString())) continue;
            matches.add(g);
        }
        JsonArray pageRows = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(matches.size(), from + size); i++) pageRows.add(matches.get((int) i));
        return ok(pageRows, matches.size());
    }

    private static String title(JsonObject g) { return g.get("title").getAsString(); }

    private JsonArray related(String keyword) {
        Set<String> words = new LinkedHashSet<>();
        if (!keyword.isEmpty()) {
            String k = keyword.toLowerCase(Locale.ROOT);
            List<String> candidates = new ArrayList<>();
            for (JsonElement w : data.getAsJsonArray("hot_words")) candidates.add(w.getAsJsonObject().get("name").getAsString());
            for (JsonObject g : goodsById.values()) candidates.add(title(g));
            for (String c : candidates) {
                if (words.size() >= 10) break;
                if (c.toLowerCase(Locale.ROOT).contains(k)) words.add(c);
            }
        }
        JsonArray out = new JsonArray();
        words.forEach(out::add);
        return out;
    }

    /** Sessions with hour <= now have started; the latest started one is current (else the first). */
    private JsonArray sessions(int hourNow) {
        JsonArray sessions = data.getAsJsonArray("ddq_sessions");
        int current = 0;
        for (int i = 0; i < sessions.size(); i++) {
            if (sessionHour(sessions.get(i)) <= hourNow) current = i;
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < sessions.size(); i++) {
            JsonObject s = sessions.get(i).getAsJsonObject();
            boolean started = sessionHour(s) <= hourNow;
            JsonObject o = new JsonObject();
            o.addProperty("tag", s.get("tag").getAsString());
            o.addProperty("title", s.get("title").getAsString());
            o.addProperty("state", !started ? "即将开始" : i == current ? "抢购中" : "已开抢");
            o.addProperty("current", i == current);
            out.add(o);
        }
        return out;
    }

    private static int sessionHour(JsonElement session) {
        String title = session.getAsJsonObject().get("title").getAsString();
        return Integer.parseInt(title.substring(0, title.indexOf(':')).trim());
    }

    // ---- users and favourites ----

    private JsonObject login(String phone) {
        if (phone.isEmpty()) throw new Failure(1, "手机号不能为空");
        User u = usersByPhone.computeIfAbsent(phone, p -> {
            User created = new User("用户" + p.substring(Math.max(0, p.length() - 4)));
            for (JsonElement id : data.getAsJsonArray("default_favorites")) created.favorites.add(id.getAsString());
            return created;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, u);
        return ok(userJson(u, token));
    }

    private User user(Map<String, String> q) {
        User u = usersByToken.get(param(q, "token"));
        if (u == null) throw new Failure(401, "未登录或登录已过期");
        return u;
    }

    private JsonObject userJson(User u, String token) {
        BigDecimal saving = BigDecimal.ZERO;
        for (JsonObject g : favoriteGoods(u)) saving = saving.add(new BigDecimal(g.get("coupon").getAsString()));
        JsonObject o = new JsonObject();
        o.addProperty("name", u.name);
        o.addProperty("token", token);
        o.addProperty("saving", saving.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return o;
    }

    /** The user's favourites that still exist in the data file, in order. */
    private List<JsonObject> favoriteGoods(User u) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (u) {
            for (String id : u.favorites) {
                JsonObject g = goodsById.get(id);
                if (g != null) out.add(g);
            }
        }
        return out;
    }

    private JsonObject favorites(User u) {
        JsonArray list = new JsonArray();
        favoriteGoods(u).forEach(list::add);
        return ok(list, list.size());
    }

    private JsonObject deleteFavorites(User u, String ids) {
        List<String> remove = new ArrayList<>();
        for (String id : Arrays.asList(ids.split(","))) if (!id.trim().isEmpty()) remove.add(id.trim());
        synchronized (u) {
            u.favorites.removeAll(remove);
        }
        return favorites(u);
    }
}
