// Stand-in for the app's server: an in-process HTTP server on 127.0.0.1 that answers the app's REST paths over in-memory data.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start()}, point the app at {@link #url()} (system property "meldarix.server"),
 * stop with {@link #stop()}. Tests read and change the data through {@link #store}.
 */
public class StandInServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    /** One endpoint: answers a JSON map (sent with HTTP 200) or a {@link Reply}. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }
    }

    /** A raw answer: status, content type and bytes. */
    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** 401 with code "20" (token unknown) or "21" (token expired); "22" (guest, sign-in needed) comes with 200. */
    static class AuthFail extends Exception {
        final String code;

        AuthFail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StandInServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        new Accounts(store).register(this);
        new Content(store).register(this);
    }

    /** Binds 127.0.0.1 on a free port, seeds the store from seed.json and starts serving. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(new Store(Store.loadSeed()));
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            Req req = new Req(ex, store);
            reply = route(ex.getRequestMethod(), path, req);
        } catch (AuthFail e) {
            reply = json("22".equals(e.code) ? 200 : 401, fail(e.code, e.getMessage()));
        } catch (Exception e) {
            reply = json(500, fail("99", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String method, String path, Req req) throws Exception {
        if (path.startsWith("res/")) {
            byte[] data = store.media.file(decode(path.substring(4)));
            return data == null ? json(404, fail("404", "no such file"))
                    : new Reply(200, Media.contentType(path), "HEAD".equals(method) ? new byte[0] : data);
        }
        String[] segs = path.split("/");
        Route best = null;
        for (Route route : routes) {
            if (!route.method.equals(method) || route.parts.length != segs.length) continue;
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                match = route.parts[i].startsWith("{") || route.parts[i].equals(segs[i]);
            }
            // a literal path (announcement/size) wins over a pattern (announcement/{id})
            if (match && (best == null || literals(route) > literals(best))) best = route;
        }
        if (best == null) return json(404, fail("404", "no such endpoint: " + method + " " + path));
        for (int i = 0; i < segs.length; i++) {
            if (best.parts[i].startsWith("{")) req.pathVars.put(best.parts[i].replaceAll("[{}]", ""), decode(segs[i]));
        }
        Object out = best.handler.handle(req);
        return out instanceof Reply ? (Reply) out : json(200, out);
    }

    private static int literals(Route route) {
        int n = 0;
        for (String p : route.parts) n += p.startsWith("{") ? 0 : 1;
        return n;
    }

    static Reply json(int status, Object body) {
        return new Reply(status, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---- envelopes and map building ----

    static Map<String, Object> ok(Object data) {
        return m("code", "00", "msg", "success", "data", data);
    }

    static Map<String, Object> ok() {
        return m("code", "00", "msg", "success");
    }

    static Map<String, Object> fail(String code, String msg) {
        return m("code", code, "msg", msg);
    }

    /** A map from alternating keys and values. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** One request: query, JSON or form body, multipart parts, path variables, token. */
    static class Req {
        final String method;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> pathVars = new HashMap<>();
        final Map<String, Object> body = new LinkedHashMap<>();
        /** Multipart parts: name to size in bytes (file parts) or text (plain parts). */
        final Map<String, Object> parts = new LinkedHashMap<>();
        final String authorization;
        final String lang;
        /** This server's address as the client reached it, ending with "/". */
        final String base;
        private final Store store;

        @SuppressWarnings("unchecked")
        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            method = ex.getRequestMethod();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                Multipart.parse(raw, type, parts);
                for (Map.Entry<String, Object> e : parts.entrySet()) {
                    // a text part holding a JSON object (userTourist, pointTourist...) lends its fields too
                    String v = e.getValue() instanceof String ? ((String) e.getValue()).trim() : "";
                    if (v.startsWith("{")) body.putAll((Map<String, Object>) Store.plain(new JsonParser().parse(v)));
                    else if (e.getValue() instanceof String) body.put(e.getKey(), v);
                }
            } else if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    JsonElement tree = new JsonParser().parse(text);
                    body.putAll((Map<String, Object>) Store.plain(tree));
                } else {
                    Map<String, String> form = new HashMap<>();
                    parseForm(text, form);
                    body.putAll(form);
                }
            }
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            String l = query.containsKey("lang") ? query.get("lang") : ex.getRequestHeaders().getFirst("lang");
            lang = l == null ? "zh_CN" : l;
            base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) into.put(decodeForm(pair.substring(0, eq)), decodeForm(pair.substring(eq + 1)));
            }
        }

        private static String decodeForm(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        /** A parameter from the path, then the query, then the body; null when absent or empty. */
        String p(String name) {
            Object v = pathVars.containsKey(name) ? pathVars.get(name)
                    : query.containsKey(name) ? query.get(name) : body.get(name);
            if (v instanceof Number && ((Number) v).doubleValue() == Math.rint(((Number) v).doubleValue())) {
                v = ((Number) v).longValue();
            }
            return v == null || "".equals(String.valueOf(v)) ? null : String.valueOf(v);
        }

        boolean en() {
            return lang.toLowerCase().startsWith("en");
        }

        /** The token's user, or AuthFail (401, code "20" unknown token, "21" expired). */
        Store.User user() throws AuthFail {
            if (authorization == null || authorization.trim().isEmpty()) throw new AuthFail("20", "token invalid");
            String access = authorization.trim();
            int sp = access.lastIndexOf(' ');
            Store.Token token = store.tokens.get(sp >= 0 ? access.substring(sp + 1) : access);
            if (token == null || !store.users.containsKey(token.uid)) throw new AuthFail("20", "token invalid");
            if (System.currentTimeMillis() - token.timestamp > token.expires * 1000) throw new AuthFail("21", "token expired");
            return store.users.get(token.uid);
        }

        /** The token's user, or null for a missing, unknown or expired token. */
        Store.User userOrNull() {
            try {
                return user();
            } catch (AuthFail e) {
                return null;
            }
        }

        /** The user, who must have signed in (type F or P); a guest gets AuthFail "22". */
        Store.User member() throws AuthFail {
            Store.User u = user();
            if ("T".equals(u.type)) throw new AuthFail("22", "login required");
            return u;
        }
    }

    /** Minimal multipart/form-data reader: keeps text parts as text and file parts as their size. */
    static class Multipart {
        static void parse(byte[] raw, String contentType, Map<String, Object> into) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) return;
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
                int headEnd = chunk.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = chunk.substring(0, headEnd);
                String data = chunk.substring(headEnd + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                boolean file = head.contains("filename=");
                into.put(name.group(1), file ? (Object) (long) data.length()
                        : new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
