/*
 * Stand-in for the app's web services (CGFMobile.svc and the news REST API), which can't be had here:
 * a small HTTP server on 127.0.0.1 (the JDK's HttpServer, Gson) that answers the calls the app makes
 * from the data in seed.json, and keeps the state changes the app writes.
 * Paths: {baseUrl}/CGFMobile.svc/<Call>[/<id>] for both web-service stacks and {baseUrl}/rest-api/articles
 * for the news; any prefix before the call name is tolerated. Failure is answered as the app reads it:
 * a non-2xx status with an empty body on the Volley calls, ResultCode/Message where the org.json parsers check it.
 * Use: StubServer s = StubServer.start(); s.wsBaseUrl(); s.newsBaseUrl(); s.stop();
 * or run main(port) to serve on a given port.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class StubServer {
    /** The seed, by a path relative to the project's base dir (Maven's working dir for tests). */
    public static final String SEED = "stubs/server/stubserver/seed.json";

    /** A request: the path id after the call name, query and form parameters, headers. */
    public static class Req {
        public final String id; public final Map<String, String> p; public final HttpExchange ex;
        Req(String id, Map<String, String> p, HttpExchange ex) { this.id = id; this.p = p; this.ex = ex; }
        public String s(String k) { return p.get(k); }
        public int i(String k) { return Integer.parseInt(p.get(k).trim()); }
        public int idInt() { return Integer.parseInt(id.trim()); }
    }
    /** Thrown by a handler to answer with a status and an empty body. */
    public static class Fail extends RuntimeException { final int status; public Fail(int status) { super(null, null, false, false); this.status = status; } }

    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
    /** The envelope of every CGFMobile.svc answer plus the payload. */
    public static Map<String, Object> ok(Object... kv) { Map<String, Object> map = m("ResultCode", "OK", "Message", ""); map.putAll(m(kv)); return map; }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Store store;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private StubServer(int port, File seed) throws IOException {
        store = Store.load(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AccountApi.register(routes, store);
        LiveApi.register(routes, store);
        TournamentApi.register(routes, store, this);
        CatalogApi.register(routes, store);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on a free loopback port with the seed at {@link #SEED}. */
    public static StubServer start() throws IOException { return start(0, new File(SEED)); }
    public static StubServer start(int port, File seed) throws IOException { return new StubServer(port, seed); }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    public Store store() { return store; }
    public int port() { return http.getAddress().getPort(); }
    /** http://127.0.0.1:port */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    /** For AppController.WS_BASE_URL and WS_BASE_URL_ID. */
    public String wsBaseUrl() { return baseUrl() + "/CGFMobile.svc"; }
    /** For AppController.CGF_REST_API_URL. */
    public String newsBaseUrl() { return baseUrl() + "/rest-api"; }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200; String body = "";
        try {
            String[] segs = ex.getRequestURI().getRawPath().split("/");
            Function<Req, Object> route = null; String id = "", call = "";
            for (int i = 0; i < segs.length && route == null; i++) {
                route = routes.get(segs[i]);
                call = segs[i];
                if (route != null && i + 1 < segs.length) id = decode(segs[i + 1]);
            }
            if (route == null) throw new Fail(404);
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Object answer;
            synchronized (store) { answer = store.blocked.contains(call) ? m("ResultCode", "BLOCKED", "Message", "Data jsou zablokována") : route.apply(new Req(id, p, ex)); }
            body = answer instanceof String ? (String) answer : gson.toJson(answer);   // a String is an HTML page
        } catch (Fail f) {
            status = f.status;
        } catch (RuntimeException e) {   // missing or malformed parameter
            status = 400;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** Decodes k=v&amp;... ; raw non-ASCII bytes (FindGolfer's unencoded text) are read as UTF-8. */
    static Map<String, String> params(String raw) {
        Map<String, String> p = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return p;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) p.put(decode(kv.substring(0, eq)), decode(kv.substring(eq + 1)));
        }
        return p;
    }
    static String decode(String s) {
        String utf8 = new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        return URLDecoder.decode(utf8.chars().allMatch(c -> c < 128) ? utf8 : utf8.replace("%", "%25"), StandardCharsets.UTF_8);
    }

    /** Serves until killed: java stubserver.StubServer [port] [seed] */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, new File(args.length > 1 ? args[1] : SEED));
        System.out.println("Stand-in web services at " + s.wsBaseUrl() + " and " + s.newsBaseUrl());
    }
}
