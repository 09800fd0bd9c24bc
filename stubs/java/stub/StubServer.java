/*
 * Answers the app's REST routes from a Store over plain HTTP, one request per connection: every
 * reply closes the connection rather than keeping it alive as HTTP/1.1 servers may.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stub backend: a small working replacement for the app's Odoo-style REST server, which can't be
 * had here. It serves on 127.0.0.1 (the app's R.string.DOMAIN_URL) from the records of a JSON
 * data file (see Store): login and password reset, search_read, create, write, unlink, and the
 * call/ methods that the CallMethods classes register. GET files/<name> serves a file of the
 * data's "files" folder (beside the data file), such as a document a record names.
 *
 * Run: java -cp gson.jar:classes stub.StubServer stubs/sample-data.json [port]
 */
public class StubServer {
    /** A call/<model>/<method> route: args of the query, the logged-in user (null if none). */
    public interface CallMethod {
        JsonElement call(Store store, JsonArray args, JsonObject user);
    }

    /** What a model's search_read answers beside the asked fields: computed values or flags. */
    public interface ReadHook {
        void extend(Store store, JsonObject answer, JsonObject user);
    }

    public static final int DEFAULT_PORT = 8069;
    private static final Pattern PARAM = Pattern.compile("(?:^|&)(domain|fields|order|limit|offset|values|ids|args|context)=");

    private final Store store;
    private final ServerSocket socket;
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final Future<?> acceptor;
    private final Map<String, CallMethod> methods = new HashMap<>();
    private final Map<String, ReadHook> readHooks = new HashMap<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> verified = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private Path files;

    public StubServer(Store store, int port) throws IOException {
        this.store = store;
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        HomeCalls.register(this);
        MembersCalls.register(this);
        MemberSectionsCalls.register(this);
        BulletinCalls.register(this);
        DirectoryCalls.register(this);
        acceptor = workers.submit(this::acceptLoop);
    }

    public static StubServer start(Path dataFile, int port) throws IOException {
        StubServer server = new StubServer(new Store(Files.readString(dataFile)), port);
        server.files = dataFile.toAbsolutePath().resolveSibling("files");
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        start(Path.of(args[0]), port);
        System.out.println("Stub backend on http://127.0.0.1:" + port + "/ with " + args[0]);
    }

    public Store store() {
        return store;
    }

    /** The address the server answers on, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    public void register(String model, String method, CallMethod callMethod) {
        methods.put(model + "/" + method, callMethod);
    }

    public void registerRead(String model, ReadHook hook) {
        readHooks.put(model, hook);
    }

    /** The last verification code made for a login (also printed on the console). */
    public String verificationCode(String login) {
        return codes.get(login);
    }

    public void stop() {
        try {
            socket.close();
            // The port is free only once the accept loop has left accept().
            acceptor.get();
        } catch (IOException | InterruptedException | ExecutionException ignored) {
        }
        workers.shutdownNow();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                workers.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    // ---- HTTP ----

    private void serve(Socket client) {
        try (client) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            String requestLine = line(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (String header = line(in); header != null && !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                if (colon > 0) {
                    headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
                }
            }
            // Only a Content-Length body is read; a chunked request body, which HTTP/1.1 servers
            // must accept, is left unread here, so login and reset requests sent that way see
            // empty params.
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            // The target runs to the last " HTTP/": the app may send spaces and quotes unencoded.
            int space = requestLine.indexOf(' ');
            int end = requestLine.lastIndexOf(" HTTP/");
            String target = requestLine.substring(space + 1, end > space ? end : requestLine.length());
            int status = 200;
            String contentType = "application/json; charset=utf-8";
            Path file = file(target);
            byte[] bytes;
            if (file != null) {
                bytes = Files.readAllBytes(file);
                contentType = contentType(file.getFileName().toString());
            } else {
                JsonObject answer;
                try {
                    answer = route(target, headers.get("authorization"), new String(body, StandardCharsets.UTF_8));
                    if (answer.has("httpStatus")) {
                        status = answer.remove("httpStatus").getAsInt();
                    }
                } catch (RuntimeException e) {
                    answer = error(e.toString());
                }
                bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
            OutputStream out = client.getOutputStream();
            out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + contentType + "\r\n"
                    + "Cache-Control: no-store\r\nConnection: close\r\nContent-Length: " + bytes.length + "\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.write(bytes);
            out.flush();
        } catch (IOException ignored) {
        }
    }

    /** The file a files/<name> target names, when the data's files folder holds it; else null. */
    private Path file(String target) {
        int q = target.indexOf('?');
        String path = decode(q < 0 ? target : target.substring(0, q)).replaceAll("^/+", "");
        if (files == null || !path.startsWith("files/")) {
            return null;
        }
        String name = path.substring("files/".length());
        Path file = files.resolve(name).normalize();
        return !name.contains("/") && file.startsWith(files) && Files.isRegularFile(file) ? file : null;
    }

    private static String contentType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (extension) {
            case "pdf": return "application/pdf";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "txt": return "text/plain; charset=utf-8";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return b == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }

    /** Query parameters; a value runs to the next known parameter, so raw text may hold '&'. */
    static Map<String, String> query(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        Matcher m = PARAM.matcher(query);
        String name = null;
        int start = 0;
        while (m.find()) {
            if (name != null) {
                params.put(name, decode(query.substring(start, m.start())));
            }
            name = m.group(1);
            start = m.end();
        }
        if (name != null) {
            params.put(name, decode(query.substring(start)));
        }
        return params;
    }

    /** Decodes %XX escapes only: raw text keeps its '+' and stray '%'. */
    static String decode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == '%' && i + 2 < bytes.length && isHex(bytes[i + 1]) && isHex(bytes[i + 2])) {
                out.write(Integer.parseInt(new String(bytes, i + 1, 2, StandardCharsets.US_ASCII), 16));
                i += 2;
            } else {
                out.write(bytes[i]);
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static boolean isHex(byte b) {
        return Character.digit(b, 16) >= 0;
    }

    // ---- routes ----

    private JsonObject route(String target, String authorization, String body) {
        int q = target.indexOf('?');
        String path = decode(q < 0 ? target : target.substring(0, q)).replaceAll("^/+", "");
        Map<String, String> params = query(q < 0 ? "" : target.substring(q + 1));
        switch (path) {
            case "user/get_token": return login(params(body));
            case "device/token": return result(true);
            case "forgot_password": return forgotPassword(params(body));
            case "confirm_verification_code": return confirmCode(params(body));
            case "set_password": return setPassword(params(body));
            default: break;
        }
        JsonObject user = null;
        if (authorization != null) {
            user = sessions.get(authorization.replaceFirst("^Bearer\\s+", ""));
            if (user == null) {
                JsonObject denied = error("Invalid or expired access token");
                denied.addProperty("httpStatus", 401);
                return denied;
            }
        }
        String[] parts = path.split("/");
        if (parts.length < 2) {
            return notFound(path);
        }
        String model = parts[1];
        switch (parts[0]) {
            case "search_read": return searchRead(model, parts.length > 2 ? parts[2] : null, params, user);
            case "create": return create(model, params);
            case "write": return write(model, params);
            case "unlink": return unlink(model, params);
            case "call": return call(model, parts.length > 2 ? parts[2] : "", params, user);
            default: return notFound(path);
        }
    }

    private static JsonObject params(String body) {
        JsonObject json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        return json.has("params") ? json.getAsJsonObject("params") : json;
    }

    private JsonObject searchRead(String model, String id, Map<String, String> params, JsonObject user) {
        JsonArray domain = params.containsKey("domain") ? PyLiteral.parse(params.get("domain")).getAsJsonArray() : new JsonArray();
        if (id != null) {
            JsonArray byId = new JsonArray();
            byId.add("id");
            byId.add("=");
            byId.add(Long.parseLong(id));
            domain.add(byId);
        }
        JsonArray fields = params.containsKey("fields") ? PyLiteral.parse(params.get("fields")).getAsJsonArray() : null;
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit").trim()) : 0;
        int offset = params.containsKey("offset") ? Integer.parseInt(params.get("offset").trim()) : 0;
        JsonArray data = new JsonArray();
        for (JsonObject row : store.search(model, domain, params.get("order"), limit, offset)) {
            data.add(store.read(model, row, fields));
        }
        JsonObject answer = success(data);
        if (readHooks.containsKey(model)) {
            readHooks.get(model).extend(store, answer, user);
        }
        return answer;
    }

    private JsonObject create(String model, Map<String, String> params) {
        long id = store.create(model, PyLiteral.parse(params.get("values")).getAsJsonObject());
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        JsonObject answer = success(data);
        answer.addProperty("message", "Record created successfully");
        return answer;
    }

    private JsonObject write(String model, Map<String, String> params) {
        JsonArray ids = ids(params.get("ids"));
        if (!store.write(model, ids, PyLiteral.parse(params.get("values")).getAsJsonObject())) {
            return error("Record does not exist");
        }
        JsonObject answer = success(new com.google.gson.JsonPrimitive(true));
        answer.addProperty("message", "Record updated successfully");
        return answer;
    }

    private JsonObject unlink(String model, Map<String, String> params) {
        if (!store.unlink(model, ids(params.get("ids")))) {
            return error("Record does not exist");
        }
        JsonObject answer = success(new com.google.gson.JsonPrimitive(true));
        answer.addProperty("message", "Record deleted successfully");
        return answer;
    }

    /** ids=[3] or ids=['3']: a list of numbers. */
    private static JsonArray ids(String text) {
        JsonArray ids = new JsonArray();
        for (JsonElement id : PyLiteral.parse(text).getAsJsonArray()) {
            ids.add(Long.parseLong(id.getAsString().trim()));
        }
        return ids;
    }

    private JsonObject call(String model, String method, Map<String, String> params, JsonObject user) {
        CallMethod callMethod = methods.get(model + "/" + method);
        if (callMethod == null) {
            return notFound(model + "/" + method);
        }
        JsonArray args = params.containsKey("args") ? PyLiteral.parse(params.get("args")).getAsJsonArray() : new JsonArray();
        // Some screens read the message of every answer, as create/write/unlink give it.
        JsonObject answer = success(callMethod.call(store, args, user));
        answer.addProperty("message", "Request completed successfully");
        return answer;
    }

    // ---- login and password reset ----

    private JsonObject findUser(String login) {
        for (JsonObject user : store.table("res.users")) {
            if (user.has("login") && user.get("login").getAsString().equalsIgnoreCase(login)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject login(JsonObject params) {
        JsonObject user = findUser(Store.text(params, "username"));
        if (user == null || !user.get("password").getAsString().equals(Store.text(params, "password"))) {
            return result(false);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        JsonObject result = new JsonObject();
        result.addProperty("status", true);
        String key = Store.text(user, "user_key");
        result.add("user_id", user.has(key) ? user.get(key) : user.get("id"));
        result.add("uid", user.get("id"));
        result.addProperty("access_token", token);
        result.addProperty("user_key", key);
        result.addProperty("user_role", Store.text(user, "user_role"));
        result.addProperty("user_name", Store.text(user, "name"));
        result.add("user_prov_id", idOrZero(user, "rel_province_id"));
        result.add("user_comu_id", idOrZero(user, "community_id"));
        result.add("user_inst_id", idOrZero(user, "institution_id"));
        result.add("member_id", idOrZero(user, "member_id"));
        result.addProperty("message", "Login successful");
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private JsonObject forgotPassword(JsonObject params) {
        String login = Store.text(params, "login");
        if (findUser(login) == null) {
            return result(false);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(login, code);
        verified.remove(login);
        // No mail host exists here: the code goes to the console.
        System.out.println("Verification code for " + login + ": " + code);
        return result(true);
    }

    private JsonObject confirmCode(JsonObject params) {
        String login = Store.text(params, "login");
        boolean ok = !Store.text(params, "code").isEmpty() && Store.text(params, "code").equals(codes.get(login));
        if (ok) {
            verified.put(login, true);
            codes.remove(login);
        }
        return result(ok);
    }

    private JsonObject setPassword(JsonObject params) {
        String login = Store.text(params, "login");
        String password = Store.text(params, "password");
        JsonObject user = findUser(login);
        if (user == null || verified.remove(login) == null || password.isEmpty() || !password.equals(Store.text(params, "confirm_password"))) {
            return result(false);
        }
        user.addProperty("password", password);
        return result(true);
    }

    // ---- answers ----

    private static JsonElement idOrZero(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() ? value : new com.google.gson.JsonPrimitive(0);
    }

    private static JsonObject result(boolean status) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    public static JsonObject success(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject notFound(String what) {
        JsonObject answer = error("No such route: " + what);
        answer.addProperty("httpStatus", 404);
        return answer;
    }
}
