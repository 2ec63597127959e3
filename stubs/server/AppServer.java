package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the app's back end (the server is not to be had): a small HTTP server on
 * 127.0.0.1 that stores what the app's APIs send and answers from what it stored.
 * <ul>
 * <li>api/sync/{achievement,plan,statistical,weight}/push and /pull: versioned rows per key, as
 * the app's sync bodies carry them; a push older than the stored row comes back as a conflict.</li>
 * <li>bp/user/me/storage[/{key}]: a key-value store.</li>
 * <li>Any other path: POST and PUT store the JSON body under the path and answer
 * {"meta":{"code":0,"message":"ok"},"data":body}; GET answers the last body stored there, or a
 * file put with {@link #putFile}, or 404.</li>
 * </ul>
 * {@link #start()} sets the system property "justfit.server.url", which the app's base URLs read.
 */
public final class AppServer {
    public static final String URL_PROPERTY = "justfit.server.url";

    /** One request as received: method, path (with query) and body text. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private static final Gson GSON = new Gson();
    private static final int PAGE = 100;

    private final HttpServer http;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, JsonObject>> rows = new HashMap<>();
    private final Map<String, JsonElement> documents = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long clock = 0;

    private AppServer(HttpServer http) {
        this.http = http;
    }

    /** Starts a server on a free port of 127.0.0.1 and points the app's base URLs at it. */
    public static AppServer start() throws IOException {
        return start(0);
    }

    /** Starts the server on the given port of 127.0.0.1 (0: a free one), e.g. the event tracker's. */
    public static AppServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AppServer server = new AppServer(http);
        http.createContext("/", server::handle);
        http.start();
        System.setProperty(URL_PROPERTY, server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Serves bytes at path (for downloads). */
    public synchronized void putFile(String path, byte[] bytes) {
        files.put(trim(path), bytes);
    }

    /** The rows stored for a sync kind, keyed as the server keys them. */
    public synchronized Map<String, JsonObject> rows(String kind) {
        return new TreeMap<>(rows.computeIfAbsent(kind, k -> new HashMap<>()));
    }

    private static String trim(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        return path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = trim(exchange.getRequestURI().getPath());
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        requests.add(new Request(method, query == null ? path : path + "?" + query, body));
        try {
            synchronized (this) {
                if (path.startsWith("api/sync/")) {
                    String[] parts = path.split("/");
                    if (parts.length == 4 && parts[3].equals("push")) {
                        reply(exchange, 200, push(parts[2], parse(body)));
                        return;
                    }
                    if (parts.length == 4 && parts[3].equals("pull")) {
                        reply(exchange, 200, pull(parts[2], parse(body)));
                        return;
                    }
                }
                if (path.startsWith("bp/user/me/storage")) {
                    storage(exchange, method, path, body);
                    return;
                }
                if (method.equals("GET")) {
                    byte[] file = files.get(path);
                    if (file != null) {
                        send(exchange, 200, "application/octet-stream", file);
                    } else if (documents.containsKey(path)) {
                        reply(exchange, 200, documents.get(path));
                    } else {
                        reply(exchange, 404, envelope(404, "not found", JsonNull.INSTANCE));
                    }
                    return;
                }
                JsonElement stored = parse(body);
                documents.put(path, stored);
                reply(exchange, 200, envelope(0, "ok", stored));
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, envelope(400, String.valueOf(e.getMessage()), JsonNull.INSTANCE));
        }
    }

    private void storage(HttpExchange exchange, String method, String path, String body) throws IOException {
        String key = path.length() > "bp/user/me/storage/".length()
                ? path.substring("bp/user/me/storage/".length()) : null;
        if (method.equals("GET")) {
            JsonElement value = key == null ? null : documents.get("storage/" + key);
            if (value == null) {
                reply(exchange, 404, envelope(404, "not found", JsonNull.INSTANCE));
            } else {
                reply(exchange, 200, envelope(0, "ok", value));
            }
            return;
        }
        JsonElement value = parse(body);
        if (key == null && value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            for (String name : new String[] {"content_key", "contentKey", "key"}) {
                if (object.has(name)) key = object.get(name).getAsString();
            }
        }
        if (key == null) {
            reply(exchange, 400, envelope(400, "no content key", JsonNull.INSTANCE));
            return;
        }
        documents.put("storage/" + key, value);
        reply(exchange, 200, envelope(0, "ok", value));
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("meta", meta);
        out.add("data", data);
        return out;
    }

    /** The list field of each sync kind and the fields that make a row's key. */
    private static String[] keyFields(String kind) {
        switch (kind) {
            case "achievement": return new String[] {"achievement_type", "achievement_value"};
            case "plan": return new String[] {"path"};
            case "statistical":
            case "weight": return new String[] {"date"};
            default: throw new IllegalArgumentException("unknown sync kind " + kind);
        }
    }

    private static String keyOf(JsonObject row, String[] fields) {
        StringBuilder key = new StringBuilder();
        for (String field : fields) {
            if (key.length() > 0) key.append('/');
            key.append(row.has(field) ? row.get(field).getAsString() : "");
        }
        return key.toString();
    }

    private static int intOf(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private JsonObject push(String kind, JsonElement body) {
        String[] fields = keyFields(kind);
        Map<String, JsonObject> table = rows.computeIfAbsent(kind, k -> new HashMap<>());
        JsonArray versions = new JsonArray();
        JsonArray conflicts = new JsonArray();
        JsonElement list = body.getAsJsonObject().get(kind + "_list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement element : list.getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                String key = keyOf(row, fields);
                JsonObject stored = table.get(key);
                if (stored != null && intOf(row, "version") < intOf(stored, "version")) {
                    conflicts.add(stored);
                    continue;
                }
                int version = Math.max(intOf(row, "version"), stored == null ? 0 : intOf(stored, "version")) + 1;
                row.addProperty("version", version);
                row.addProperty("updated_at", ++clock);
                if (!row.has("deleted_at") || row.get("deleted_at").isJsonNull()) {
                    row.addProperty("deleted_at", 0);
                }
                table.put(key, row);
                JsonObject entry = new JsonObject();
                for (String field : fields) entry.add(field, row.get(field));
                entry.addProperty("version", version);
                versions.add(entry);
            }
        }
        JsonObject out = new JsonObject();
        out.add("version", versions);
        out.add("err_" + kind, new JsonArray());
        out.add(kind + "_list", conflicts);
        return out;
    }

    private JsonObject pull(String kind, JsonElement body) {
        keyFields(kind);
        long lastSync = body.isJsonObject() && body.getAsJsonObject().has("last_sync")
                ? body.getAsJsonObject().get("last_sync").getAsLong() : 0L;
        List<JsonObject> newer = new ArrayList<>();
        for (JsonObject row : rows.computeIfAbsent(kind, k -> new HashMap<>()).values()) {
            if (row.get("updated_at").getAsLong() > lastSync) newer.add(row);
        }
        newer.sort((a, b) -> Long.compare(a.get("updated_at").getAsLong(), b.get("updated_at").getAsLong()));
        JsonArray page = new JsonArray();
        for (int i = 0; i < Math.min(PAGE, newer.size()); i++) page.add(newer.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("last_count", Math.max(0, newer.size() - PAGE));
        out.add(kind + "_list", page);
        return out;
    }

    private static JsonElement parse(String body) {
        if (body == null || body.trim().isEmpty()) return new JsonObject();
        return JsonParser.parseString(body);
    }

    private static void reply(HttpExchange exchange, int code, JsonElement json) throws IOException {
        send(exchange, code, "application/json; charset=UTF-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
