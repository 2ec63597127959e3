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
 * the app's sync bodies carry them; a push older than the stored row comes back as a conflict. A path that the
 * rights hold gets its plan row (day 0) at the first plan pull.</li>
 * <li>bp/user/me/storage[/{key}]: a key-value store.</li>
 * <li>The push service (app.api2.DeviceRuleApi): device/add, rule/batch_add keeps each rule under its user_token
 * and habit_id, rule/delete removes one (deleting a rule it does not hold succeeds too); the answers' data is "ok".</li>
 * <li>Accounts: api/account/email/send_verify_code mails a four-digit code to a well-formed address (kept here, see
 * {@link #sentCode}) and answers the wait before the next (wait_seconds; a resend within it is refused), api/account/login signs in
 * an anonymous id, an e-mail with its code (a wrong, expired or empty code is refused), a Google id token (its
 * user from its claims) or a Facebook access token with its user's id (an unreadable token is refused),
 * api/account/token/login trades a login token the server issued for a session,
 * bp/user/me/invitation answers 401 to a session token it did not give, bp/user/me/deactivate
 * deletes the session's account, bp/user/email/forgot_password knows only its accounts' e-mails.</li>
 * <li>api/user/s2s_config answers the A/B config that a test PUT there ({} when none); a sign-in's answer carries
 * the rights that api/asset/me/rights holds.</li>
 * <li>api/v3/training-plan/generate-schema and generate-daily-ab-converted (the AI plan) answer what a test PUT there
 * for the profile or day schema that the app sends (see {@link #generated}).</li>
 * <li>api/onboarding/config answers {"config": the config that a test PUT there for the request's path} ({} when none).</li>
 * <li>Any other path: POST and PUT store the JSON body under the path and answer
 * {"meta":{"code":0,"message":"ok"},"data":body}; GET answers the last body stored there, or a
 * file put with {@link #putFile} (one put for one of the query's key=value pairs first; with its ETag; 304 to a
 * request that names it in If-None-Match), or 404.</li>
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
    private final Map<String, Account> accountsByKey = new HashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    private final Map<String, Account> accountsByLoginToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private long clock = 0;

    /** A signed-up account: its uid, e-mail (null for an anonymous one) and session token. */
    private static final class Account {
        final String uid;
        final String email;
        String token;
        boolean isNew = true;

        Account(String uid, String email) {
            this.uid = uid;
            this.email = email;
        }
    }

    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final long CODE_RESEND_MS = 60 * 1000L;
    private static final String SESSION_HEADER = "X-BytePower-Session-Token";

    private AppServer(HttpServer http) {
        this.http = http;
    }

    /**
     * Starts a server on 127.0.0.1 and points the app's base URLs at it: on the port that the setting already names
     * (an earlier server's, free again after its stop(): the app's Retrofits keep the address of their first call), else
     * on a free one.
     */
    public static AppServer start() throws IOException {
        String url = System.getProperty(URL_PROPERTY);
        if (url != null) {
            try {
                return start(java.net.URI.create(url).getPort());
            } catch (IOException | IllegalArgumentException taken) {
                // another process holds it now
            }
        }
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

    /** Serves bytes at path (for downloads); a path given as "path?key=value" serves a GET whose query holds key=value. */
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
                if (path.startsWith("api/account/") || path.startsWith("bp/user/me/invitation")
                        || path.startsWith("bp/user/me/deactivate") || path.startsWith("bp/user/email/")) {
                    account(exchange, path, parse(body));
                    return;
                }
                if (path.equals("device/add") || path.startsWith("rule/")) {
                    reply(exchange, 200, pushRules(path, parse(body)));
                    return;
                }
                if (path.equals("api/onboarding/config")) {
                    // a path's onboarding config: a test's PUT {"path", "config"} keeps it, a POST {"path"} answers {"config"}
                    JsonObject in = parse(body).getAsJsonObject();
                    String key = path + "/" + in.get("path").getAsString();
                    if (method.equals("PUT")) documents.put(key, in.get("config"));
                    JsonObject out = new JsonObject();
                    out.add("config", documents.containsKey(key) ? documents.get(key) : new JsonObject());
                    reply(exchange, 200, out);
                    return;
                }
                if (path.equals("api/user/s2s_config") && method.equals("POST")) {
                    // the account's A/B config for any audience: the issues a test PUT here ({} when none)
                    JsonElement config = documents.get(path);
                    reply(exchange, 200, envelope(0, "ok", config == null ? new JsonObject() : config));
                    return;
                }
                if (path.startsWith("api/v3/training-plan/generate-") && method.equals("POST")) {
                    reply(exchange, 200, generated(path, parse(body).getAsJsonObject()));
                    return;
                }
                if (path.startsWith("bp/user/me/storage")) {
                    storage(exchange, method, path, body);
                    return;
                }
                if (method.equals("GET")) {
                    byte[] file = files.get(path);
                    for (String pair : query == null ? new String[0] : query.split("&")) {
                        if (files.containsKey(path + "?" + pair)) file = files.get(path + "?" + pair);
                    }
                    if (file != null) {
                        // A file's tag is its content's hash: a download that names it (If-None-Match) has it already.
                        String tag = "\"" + Integer.toHexString(java.util.Arrays.hashCode(file)) + "\"";
                        boolean unchanged = tag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"));
                        exchange.getResponseHeaders().set("ETag", tag);
                        send(exchange, unchanged ? 304 : 200, "application/octet-stream", unchanged ? new byte[0] : file);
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

    /**
     * The AI plan's generation is the back end's own: it answers what a test PUT at the path. generate-schema: the training
     * schema put there, made for the profile that the request sends (its user_profile.original_profile);
     * generate-daily-ab-converted: of the [{"day_schema", "answer"}] put there, the answer to the day schema sent.
     */
    private JsonObject generated(String path, JsonObject request) {
        JsonElement put = documents.get(path);
        if (path.endsWith("/generate-schema") && put != null && put.isJsonObject()) {
            JsonObject profile = new JsonObject();
            for (String name : request.keySet()) profile.add(name, member(request, name));
            JsonObject schema = put.getAsJsonObject().deepCopy();
            schema.add("user_profile", new JsonObject());
            schema.getAsJsonObject("user_profile").add("original_profile", profile);
            JsonObject data = new JsonObject();
            data.add("training_schema", schema);
            return envelope(0, "ok", data);
        }
        if (path.endsWith("/generate-daily-ab-converted") && put != null && put.isJsonArray()) {
            for (JsonElement day : put.getAsJsonArray()) {
                JsonObject entry = day.getAsJsonObject();
                if (entry.get("day_schema").equals(member(request, "day_schema"))) return envelope(0, "ok", entry.get("answer"));
            }
        }
        return envelope(404, "not found", JsonNull.INSTANCE);
    }

    /** A request's member; one that is no primitive comes as its JSON text (the signing, app.helpers2.AppHelpers). */
    private static JsonElement member(JsonObject request, String name) {
        JsonElement value = request.get(name);
        String text = value != null && value.isJsonPrimitive() ? value.getAsString().trim() : "";
        return text.startsWith("{") || text.startsWith("[") ? JsonParser.parseString(text) : value;
    }

    private final Map<String, Map<String, JsonObject>> rules = new HashMap<>();

    /** The rules of one device token, by habit id. */
    public synchronized Map<String, JsonObject> rules(String userToken) {
        return new TreeMap<>(rules.computeIfAbsent(userToken, k -> new HashMap<>()));
    }

    private JsonObject pushRules(String path, JsonElement body) {
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (path.equals("rule/batch_add") && request.has("list")) {
            for (JsonElement element : request.getAsJsonArray("list")) {
                JsonObject rule = element.getAsJsonObject();
                rules.computeIfAbsent(rule.get("user_token").getAsString(), k -> new HashMap<>())
                        .put(rule.get("habit_id").getAsString(), rule);
            }
        } else if (path.equals("rule/delete")) {
            Map<String, JsonObject> own = rules.get(request.get("user_token").getAsString());
            if (own != null) own.remove(request.get("habit_id").getAsString());
        } else if (!path.equals("device/add")) {
            return envelope(404, "not found", new com.google.gson.JsonPrimitive(""));
        }
        return envelope(0, "ok", new com.google.gson.JsonPrimitive("ok"));
    }

    private void storage(HttpExchange exchange, String method, String path, String body) throws IOException {
        String key = path.length() > "bp/user/me/storage/".length()
                ? path.substring("bp/user/me/storage/".length()) : null;
        if (method.equals("GET")) {
            JsonElement value = key == null ? null : documents.get("storage/" + key);
            if (value == null) {
                reply(exchange, 404, envelope(404, "item_not_found", JsonNull.INSTANCE));
            } else {
                // The stored body ({"category", "content_value"}) under "storage", as the app reads it.
                JsonObject out = new JsonObject();
                out.add("storage", value);
                reply(exchange, 200, out);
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

    /** The last code mailed to this address, as the user would read it (null: none sent). */
    public synchronized String sentCode(String email) {
        return codes.get(email == null ? null : email.trim().toLowerCase(java.util.Locale.ROOT));
    }

    /** A login token (as a web sign-in link carries one) for the account with this e-mail, made on first use. */
    public synchronized String issueLoginToken(String email) {
        Account account = accountsByKey.computeIfAbsent("email:" + email.trim().toLowerCase(java.util.Locale.ROOT),
                key -> new Account(newId(), key.substring("email:".length())));
        String token = newId();
        accountsByLoginToken.put(token, account);
        return token;
    }

    private String newId() {
        return new java.math.BigInteger(128, random).toString(16);
    }

    private void account(HttpExchange exchange, String path, JsonElement body) throws IOException {
        JsonObject in = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        Account session = accountsByToken.get(exchange.getRequestHeaders().getFirst(SESSION_HEADER));
        switch (path) {
            case "api/account/email/send_verify_code": {
                String email = normalized(find(in, "email", "text"));
                if (email.isEmpty()) {
                    reply(exchange, 400, error("account.email_empty", "Please enter your email"));
                    return;
                }
                if (!email.matches("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+")) {
                    reply(exchange, 400, error("account.email_invalid", "Please enter a valid email"));
                    return;
                }
                long now = System.currentTimeMillis();
                Long sent = codeTimes.get(email);
                if (sent != null && now - sent < CODE_RESEND_MS) {
                    JsonObject out = error("account.code_too_frequent", "Please wait before requesting another code");
                    out.addProperty("wait_seconds", (CODE_RESEND_MS - (now - sent) + 999) / 1000);
                    reply(exchange, 429, out);
                    return;
                }
                codes.put(email, String.format(java.util.Locale.ROOT, "%04d", random.nextInt(10000)));
                codeTimes.put(email, now);
                JsonObject out = new JsonObject();
                out.addProperty("message", "A code was sent to " + email);
                out.addProperty("wait_seconds", CODE_RESEND_MS / 1000);
                reply(exchange, 200, out);
                return;
            }
            case "api/account/login": {
                String anonymousId = find(in, "anonymous_id");
                if (anonymousId != null && !anonymousId.isEmpty()) {
                    reply(exchange, 200, signedIn(accountsByKey.computeIfAbsent("anonymous:" + anonymousId,
                            key -> new Account(newId(), null))));
                    return;
                }
                if (in.has("google_login") || in.has("facebook_login")) {
                    Account social = socialAccount(in);
                    if (social == null) {
                        reply(exchange, 401, error("account.token_invalid", "The sign-in could not be verified"));
                    } else {
                        reply(exchange, 200, signedIn(social));
                    }
                    return;
                }
                String email = normalized(find(in, "email", "email_address"));
                if (email.isEmpty()) {
                    reply(exchange, 400, error("account.login_unsupported", "Unsupported sign-in"));
                    return;
                }
                String code = find(in, "code", "verify_code", "verification_code");
                String expected = codes.get(email);
                Long sent = codeTimes.get(email);
                if (code == null || code.trim().isEmpty()) {
                    reply(exchange, 400, error("account.code_empty", "Please enter the code"));
                } else if (expected == null || !expected.equals(code.trim())) {
                    reply(exchange, 400, error("account.code_invalid", "The code is incorrect"));
                } else if (System.currentTimeMillis() - sent > CODE_LIFETIME_MS) {
                    reply(exchange, 400, error("account.code_out_of_date", "The code has expired"));
                } else {
                    // a used code ends its resend wait: the next sign-in may ask for a new one at once
                    codes.remove(email);
                    codeTimes.remove(email);
                    reply(exchange, 200, signedIn(accountsByKey.computeIfAbsent("email:" + email,
                            key -> new Account(newId(), email))));
                }
                return;
            }
            case "api/account/token/login": {
                Account account = accountsByLoginToken.remove(find(in, "login_token"));
                if (account == null) {
                    reply(exchange, 401, error("account.token_invalid", "The sign-in link is no longer valid"));
                    return;
                }
                JsonObject out = signedIn(account);
                out.addProperty("session_token", account.token);
                out.addProperty("user_id", account.uid);
                reply(exchange, 200, out);
                return;
            }
            case "bp/user/email/forgot_password": {
                String email = normalized(find(in, "email"));
                if (!accountsByKey.containsKey("email:" + email)) {
                    reply(exchange, 404, error("account.email_not_found", "No account uses this email"));
                } else {
                    reply(exchange, 200, envelope(0, "ok", JsonNull.INSTANCE));
                }
                return;
            }
            default:
                break;
        }
        if (session == null) {
            reply(exchange, 401, error("account.session_invalid", "Please sign in again"));
        } else if (path.equals("bp/user/me/deactivate")) {
            accountsByToken.remove(session.token);
            accountsByKey.values().remove(session);
            reply(exchange, 200, envelope(0, "ok", JsonNull.INSTANCE));
        } else {
            reply(exchange, 200, envelope(0, "ok", new JsonObject()));
        }
    }

    /**
     * The account of a Google or Facebook sign-in, made on first use; null for a token it can't read. Google's id token
     * (a JWT) names its user in its claims (sub, email), which the stand-in reads without Google's keys; Facebook's
     * access token comes with its user's id (uid), which the stand-in takes as the app sends it.
     */
    private Account socialAccount(JsonObject in) {
        JsonObject google = in.has("google_login") && in.get("google_login").isJsonObject() ? in.getAsJsonObject("google_login") : null;
        if (google != null) {
            String[] parts = String.valueOf(find(google, "id_token")).split("\\.");
            JsonObject claims;
            try {
                claims = parts.length == 3 ? JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[1]),
                        java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject() : null;
            } catch (RuntimeException e) {
                claims = null;
            }
            String subject = claims == null ? null : find(claims, "sub");
            if (subject == null || subject.isEmpty()) return null;
            String email = find(claims, "email");
            return accountsByKey.computeIfAbsent("google:" + subject, key -> new Account(newId(), email));
        }
        JsonObject facebook = in.has("facebook_login") && in.get("facebook_login").isJsonObject() ? in.getAsJsonObject("facebook_login") : null;
        String uid = facebook == null ? null : find(facebook, "uid");
        String token = facebook == null ? null : find(facebook, "access_token");
        if (uid == null || uid.isEmpty() || token == null || token.isEmpty()) return null;
        return accountsByKey.computeIfAbsent("facebook:" + uid, key -> new Account(newId(), null));
    }

    /** A new session for the account: {"data":{"uid","session":{"token"}},"user":{...},"rights":{...}}. */
    private JsonObject signedIn(Account account) {
        if (account.token != null) accountsByToken.remove(account.token);
        account.token = newId();
        accountsByToken.put(account.token, account);
        JsonObject session = new JsonObject();
        session.addProperty("token", account.token);
        JsonObject data = new JsonObject();
        data.addProperty("uid", account.uid);
        data.add("session", session);
        JsonObject userSession = new JsonObject();
        userSession.addProperty("session_token", account.token);
        JsonObject user = new JsonObject();
        user.addProperty("uid", account.uid);
        user.addProperty("is_new_user", account.isNew);
        user.add("session", userSession);
        if (account.email != null) {
            JsonObject email = new JsonObject();
            email.addProperty("email_address", account.email);
            email.addProperty("verified", true);
            user.add("email", email);
        }
        account.isNew = false;
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("user", user);
        // the account's rights (what api/asset/me/rights holds), as a sign-in answers them
        if (documents.containsKey("api/asset/me/rights")) out.add("rights", documents.get("api/asset/me/rights"));
        return out;
    }

    private static String normalized(String email) {
        return email == null ? "" : email.trim().toLowerCase(java.util.Locale.ROOT);
    }

    /** The first string value under one of the names, looked up through nested objects. */
    private static String find(JsonObject object, String... names) {
        for (String name : names) {
            JsonElement value = object.get(name);
            if (value != null && value.isJsonPrimitive()) return value.getAsString();
        }
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getValue().isJsonObject()) {
                String found = find(entry.getValue().getAsJsonObject(), names);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("error", error);
        return out;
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
        if (kind.equals("plan")) newPlans();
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

    /**
     * A path that the rights hold (api/asset/me/rights) has a plan on the server: one not yet made is made at the first
     * plan pull, at day 0 with no reminder days or pictures, as a plan row that the app pushes stands.
     */
    private void newPlans() {
        JsonElement rights = documents.get("api/asset/me/rights");
        JsonElement paths = rights != null && rights.isJsonObject() ? rights.getAsJsonObject().get("paths") : null;
        if (paths == null || !paths.isJsonArray()) return;
        Map<String, JsonObject> table = rows.computeIfAbsent("plan", k -> new HashMap<>());
        for (JsonElement element : paths.getAsJsonArray()) {
            String path = element.getAsJsonObject().get("path").getAsString();
            if (table.containsKey(path)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("path", path);
            row.addProperty("finish_day", 0);
            row.add("reminder_info", new JsonObject());
            row.add("picture_info", new JsonArray());
            row.addProperty("version", 1);
            row.addProperty("updated_at", ++clock);
            row.addProperty("deleted_at", 0);
            table.put(path, row);
        }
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
