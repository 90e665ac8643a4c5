/*
 * Stand-in for the app's backend (the account, question-bank, course, live, news and video servers the
 * app calls under several hosts). The real backend is not available; this small HTTP server answers
 * every endpoint the app calls, from an in-memory store seeded from the JSON files in
 * stubs/server/data, computing each answer from the request and the store.
 *
 * The app reaches it through NetUtil's OkHttp client when the system property "server.url" is set:
 * https://mobile.exam-app.example/a/b.do is then sent to <url()>/mobile.exam-app.example/a/b.do, so
 * the first path segment here is always the original host. Payment, VIP and purchase checks stay in
 * force: nothing is paid until a test calls markPaid.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One endpoint: computes the answer (an object sent as JSON, or a {@link Reply}). */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A request: its method, original host, path below the host, and query + form parameters. */
    static class Req {
        final String method;
        final String host;
        final String path;
        final Map<String, String> params;
        final Map<String, String> headers = new HashMap<>();

        Req(String method, String host, String path, Map<String, String> params) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.params = params;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        int intParam(String name, int dflt) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The path segments after the given prefix, e.g. "/user/a/b.do" after "/user/" -> [a, b]. */
        List<String> tail(String prefix) {
            List<String> parts = new ArrayList<>();
            for (String part : path.substring(prefix.length()).split("/")) {
                parts.add(part.endsWith(".do") ? part.substring(0, part.length() - 3) : part);
            }
            return parts;
        }
    }

    /** An answer that is not plain JSON. */
    static class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply html(String title, String body) {
            String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1>" + body + "</body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(Object body, String header, String value) {
            Reply reply = new Reply(200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            reply.headers.put(header, value);
            return reply;
        }
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    final Path dataDir;
    /** Products bought per user ("course:12", "live:3", "accurate", "vip", "book:7"). */
    final Map<String, Set<String>> purchases = new ConcurrentHashMap<>();
    final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());

    final Accounts accounts;
    final Home home;
    final Topics topics;
    final LiveRooms liveRooms;
    final Media media;
    final Community community;

    private StandInServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("server.port", 0)), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        accounts = new Accounts(this);
        home = new Home(this);
        topics = new Topics(this);
        liveRooms = new LiveRooms(this);
        media = new Media(this, home.data);
        community = new Community(this);
    }

    /** Starts a server on a free port (or -Dserver.port) with the seed data of stubs/server/data (or -Dserver.data). */
    public static StandInServer start() {
        return start(Paths.get(System.getProperty("server.data", "stubs/server/data")));
    }

    public static StandInServer start(Path dataDir) {
        try {
            StandInServer server = new StandInServer(dataDir);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    /** The base URL to put in the "server.url" property. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start();
        System.out.println("stand-in server at " + server.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- Java API for tests

    /** Marks a product bought by the user; the only way anything becomes paid. */
    public void markPaid(String username, String product) {
        purchases.computeIfAbsent(username, k -> ConcurrentHashMap.newKeySet()).add(product);
    }

    boolean paid(String username, String product) {
        return purchases.getOrDefault(username, Collections.emptySet()).contains(product);
    }

    /** Every request received, as "METHOD host/path". */
    public List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    public void addUser(String username, String rawPassword) {
        accounts.addUser(username, rawPassword);
    }

    /** A user's stored record (username, name, gender, password md5, bindPhoneNumber, boundDevice, ...). */
    public JsonObject getUser(String username) {
        JsonObject user = accounts.find(username);
        return user == null ? null : user.deepCopy();
    }

    /** Changes a stored user field, e.g. boundDevice, bindPhoneNumber, audition / auditionExpired. */
    public void setUserField(String username, String field, Object value) {
        accounts.find(username).add(field, GSON.toJsonTree(value));
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastSmsCode(String phone) {
        return accounts.smsCodes.get(phone);
    }

    /** A carrier one-key token that stands for the phone. */
    public String carrierToken(String phone) {
        return accounts.issueToken(phone);
    }

    /** Complaints received: each {contact, content, productType, username}. */
    public List<Map<String, String>> complaints() {
        return new ArrayList<>(home.complaints);
    }

    /** Question error reports: each {questionId, chapterId, username, content}. */
    public List<Map<String, String>> feedbacks() {
        return new ArrayList<>(topics.feedbacks);
    }

    /** Chapters shared, as "username/productType/chapterId". */
    public List<String> shareRecords() {
        return new ArrayList<>(topics.shares);
    }

    /** The wrong questions the server keeps for the user's product, ascending. */
    public List<Integer> wrongsOf(String username, String productType) {
        return community.wrongsOf(username, productType);
    }

    /** The live-lesson right queries received, as "username/liveId/phone" (phone "" when none). */
    public List<String> liveRoleQueries() {
        return new ArrayList<>(home.liveRoleQueries);
    }

    /** Makes /app/version.do offer the given versionCode. */
    public void offerVersion(int versionCode) {
        home.data.getAsJsonObject("version").addProperty("versionCode", versionCode);
    }

    public boolean isBooked(String username, String liveId) {
        return home.bookings.getOrDefault(username, Collections.emptySet()).contains(liveId);
    }

    /** Daily-training tests handed in, as "username/testId/score". */
    public List<String> dailyTrainSubmissions() {
        return new ArrayList<>(topics.submissionLog);
    }

    public void addRoom(String roomId, String password, String name, String status) {
        liveRooms.addRoom(roomId, password, name, status);
    }

    /** The chat texts of a live room, oldest first. */
    public List<String> chatOf(String roomId) {
        return liveRooms.chatOf(roomId);
    }

    public Integer evaluationOf(String username, String liveId) {
        return liveRooms.evaluations.get(username + "/" + liveId);
    }

    public int enterTimesOf(String username, String liveId) {
        return liveRooms.enterTimes.getOrDefault(username + "/" + liveId, 0);
    }

    // ---------------------------------------------------------------- dispatcher

    void on(String hostAndPath, Handler handler) {
        routes.put(hostAndPath, handler);
    }

    /** For endpoints with values in the path: every path below the prefix. */
    void onPrefix(String hostAndPathPrefix, Handler handler) {
        prefixRoutes.put(hostAndPathPrefix, handler);
    }

    JsonObject load(String file) {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed data " + file, e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            int slash = rawPath.indexOf('/', 1);
            String host = slash < 0 ? rawPath.substring(1) : rawPath.substring(1, slash);
            String path = slash < 0 ? "/" : decode(rawPath.substring(slash));
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equals(exchange.getRequestMethod())) {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
                }
            }
            Req req = new Req(exchange.getRequestMethod(), host, path, params);
            exchange.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            requestLog.add(req.method + " " + host + path);
            Handler handler = routes.get(host + path);
            if (handler == null) {
                for (Map.Entry<String, Handler> entry : prefixRoutes.entrySet()) {
                    if ((host + path).startsWith(entry.getKey())) {
                        handler = entry.getValue();
                        break;
                    }
                }
            }
            Object answer = handler == null ? null : handler.handle(req);
            if (answer == null) {
                reply = new Reply(404, "text/plain", ("no such endpoint: " + host + path).getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof Reply) {
                reply = (Reply) answer;
            } else {
                String json = answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer);
                reply = new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq).replace('+', ' '));
            into.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1).replace("+", "%20")));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
