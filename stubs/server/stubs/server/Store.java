// Stand-in for the app's server: the in-memory data (seeded content, users, tokens, codes, orders, trips) that tests may read and change.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    /** Seed file, relative to the project dir; the class path copy is "stubs/server/seed.json". */
    public static final String SEED_PATH = "stubs/server/stubs/server/seed.json";

    /** Lifetime in seconds of newly issued access tokens. */
    public volatile long tokenExpires = 7200;

    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Access token to token. */
    public final Map<String, Token> tokens = new ConcurrentHashMap<>();
    /** Verify codes last sent, keyed by the phone number (without area code) or the e-mail address. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Spot purchases and guide bookings by order number. A test sets status "1" to mark one paid. */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Trips by id; each is the saved journey body plus id, uid and status. */
    public final Map<String, Map<String, Object>> trips = new ConcurrentHashMap<>();
    /** Download counts by spot code. */
    public final Map<String, Integer> downloads = new ConcurrentHashMap<>();
    /** Point comments: maps with pointCode, type, uid, user, content, timestamp. */
    public final List<Map<String, Object>> comments = new CopyOnWriteArrayList<>();
    /** Logs, partner applications, e-mail subscriptions, temp positions: what was posted. */
    public final List<Map<String, Object>> posted = new CopyOnWriteArrayList<>();

    /** The seed: countries, cities, spots, points, routes, guides, experts, news, banners... */
    public final Map<String, Object> seed;
    final Media media;
    private final AtomicLong ids = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();

    public static class User {
        public String uid, type, userName, email, mobile, areaCode = "", avatar = "", password, channel = "", openId;
        public String inviteCode, invitedBy, tradeCode, tourStatus = "0", device;
        public double balance;
        public Map<String, Object> bankCard;
        /** Guide application (saveTourist parts) and the guide's cities, spots and uploads. */
        public final Map<String, Object> attest = new LinkedHashMap<>();
        public final Set<String> guideCities = new LinkedHashSet<>();
        public final Map<String, Map<String, Object>> guideSpots = new ConcurrentHashMap<>();
        public final Map<String, Object> uploads = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> cashDraws = new CopyOnWriteArrayList<>();
        /** Starred items as "classify|spotCode|pointCode". */
        public final Set<String> stars = Collections.newSetFromMap(new ConcurrentHashMap<>());
        public final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();
        public final Set<String> readNotices = Collections.newSetFromMap(new ConcurrentHashMap<>());
        public final Set<String> deletedNotices = Collections.newSetFromMap(new ConcurrentHashMap<>());
    }

    public static class Token {
        public String accessToken, refreshToken, uid;
        /** Issue time in milliseconds; lifetime in seconds. */
        public long timestamp, expires;
    }

    public static class Order {
        /** type "S" spot or "C" city purchase (orderType "2"), "B" guide booking (orderType "1"). */
        public String orderNumber, uid, type, touristId, destCode, spotCode, price, name, payChannel;
        /** "0" unpaid, "1" paid. Only a test sets "1"; the pay endpoint never does. */
        public volatile String status = "0";
        public long createTime, payTime, beginTime, endTime;
        public Map<String, Object> booking;
    }

    Store(Map<String, Object> seed) {
        this.seed = seed;
        this.media = new Media(this);
    }

    /** Reads seed.json: system property "meldarix.seed", the class path, or the project dir upwards. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> loadSeed() throws java.io.IOException {
        String prop = System.getProperty("meldarix.seed");
        InputStream in = prop != null ? Files.newInputStream(new File(prop).toPath())
                : Store.class.getClassLoader().getResourceAsStream("stubs/server/seed.json");
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); in == null && dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, SEED_PATH);
            if (f.isFile()) in = Files.newInputStream(f.toPath());
        }
        if (in == null) throw new java.io.FileNotFoundException(SEED_PATH);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return (Map<String, Object>) plain(new JsonParser().parse(r));
        }
    }

    /** A JSON tree as maps, lists, strings, booleans, Long (whole numbers) and Double. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) list.add(plain(x));
            return list;
        }
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) map.put(x.getKey(), plain(x.getValue()));
            return map;
        }
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        if (e.getAsJsonPrimitive().isString()) return e.getAsString();
        double d = e.getAsDouble();
        return d == Math.rint(d) && !e.getAsString().contains(".") ? (Object) e.getAsLong() : d;
    }

    // ---- seed access ----

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String name) {
        Object v = seed.get(name);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    /** The seed entry of the list whose key equals value (compared as text), or null. */
    Map<String, Object> find(String listName, String key, String value) {
        for (Map<String, Object> x : list(listName)) {
            if (value != null && value.equals(str(x.get(key)))) return x;
        }
        return null;
    }

    List<Map<String, Object>> where(String listName, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : list(listName)) {
            if (value != null && value.equals(str(x.get(key)))) out.add(x);
        }
        return out;
    }

    static String str(Object v) {
        return v == null ? null : String.valueOf(v);
    }

    /** The value as a number; 0 when absent or not numeric. */
    static double num(Object v) {
        try {
            return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The time (ms) in the given pattern, as the app shows times. */
    static String date(String pattern, long millis) {
        return new java.text.SimpleDateFormat(pattern).format(new java.util.Date(millis));
    }

    /** The spot, or else the house, of that code (houses open the spot page too). */
    Map<String, Object> spotOrHouse(String code) {
        Map<String, Object> s = find("spots", "code", code);
        return s != null ? s : find("houses", "code", code);
    }

    // ---- users, tokens, codes ----

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A code of the given digits, kept in {@link #codes} under the given phone number or e-mail address. */
    String issueCode(String target, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        codes.put(target, code);
        return code;
    }

    /** True when the code matches the last one sent to target; a used code is dropped. */
    boolean useCode(String target, String code) {
        return target != null && code != null && codes.remove(target, code);
    }

    User newUser(String type) {
        User u = new User();
        u.uid = newId();
        u.type = type;
        u.userName = "T".equals(type) ? "guest" + u.uid : "user" + u.uid;
        u.inviteCode = randomHex(3).toUpperCase();
        users.put(u.uid, u);
        return u;
    }

    Token issueToken(User u) {
        Token t = new Token();
        t.uid = u.uid;
        t.accessToken = randomHex(16);
        t.refreshToken = randomHex(16);
        t.timestamp = System.currentTimeMillis();
        t.expires = tokenExpires;
        tokens.put(t.accessToken, t);
        return t;
    }

    Token byRefreshToken(String refreshToken) {
        for (Token t : tokens.values()) {
            if (refreshToken != null && refreshToken.equals(t.refreshToken)) return t;
        }
        return null;
    }

    User userBy(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (User u : users.values()) {
            String v = "mobile".equals(field) ? u.mobile : "email".equals(field) ? u.email : u.openId;
            if (value.equalsIgnoreCase(String.valueOf(v))) return u;
        }
        return null;
    }

    // ---- purchases ----

    /** Whether the user has a paid order covering this guide's explanation of the spot. */
    boolean bought(User u, Map<String, Object> guide, String spotCode) {
        if (u == null || guide == null) return false;
        Map<String, Object> spot = find("spots", "code", spotCode);
        String city = spot == null ? null : str(spot.get("city"));
        for (Order o : orders.values()) {
            if (!u.uid.equals(o.uid) || !"1".equals(o.status) || !str(guide.get("id")).equals(o.touristId)) continue;
            if ("S".equals(o.type) && spotCode.equals(o.spotCode)) return true;
            if ("C".equals(o.type) && city != null && city.equals(o.destCode)) return true;
        }
        return false;
    }

    String newOrderNumber() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + ids.incrementAndGet();
    }
}
