// Stand-in for the PolyBeauty backend (the endpoints of the app's http/HttpUtils): a small JDK
// HTTP server on 127.0.0.1 with an in-memory JSON store loaded from a data file. This file is the
// core: HTTP, request parsing (query, form, multipart), the routing table, the reply envelopes,
// the store, tokens and uploads. Each module's endpoints live in their own file (AccountApi ...)
// and are put into the routing table in the static block below.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.netease.nimlib.local.LocalNim;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** One endpoint: computes its reply (a JSONObject, or a String sent as is) from the request and the store. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Routing table: the path after /api/ (its first segment) to its handler. */
    static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        AccountApi.register(ROUTES);
        ShopApi.register(ROUTES); OrderApi.register(ROUTES);
        MyApi.register(ROUTES); WalletApi.register(ROUTES); HealthApi.register(ROUTES);
        LiveApi.register(ROUTES);
        FindApi.register(ROUTES); StaffApi.register(ROUTES); ExpertApi.register(ROUTES);
        MainApi.register(ROUTES);
        HomeApi.register(ROUTES); AppointApi.register(ROUTES);
        DistributeApi.register(ROUTES);
        // Each module adds its line here, e.g. HomeApi.register(ROUTES);
    }

    private static HttpServer server;
    private static String host;
    private static File uploadDir;
    private static File dataFilesDir;
    private static JSONObject store = new JSONObject();
    private static int uploads;
    static final Random RANDOM = new Random();

    private BackendServer() {
    }

    /**
     * Starts the server once per class loader on a free loopback port, (re)loads the store from
     * dataFile and returns the base URL "http://127.0.0.1:PORT/api/". Called again, it keeps the
     * server and port and only replaces the store with the new file's data. In the data file the
     * text ${host} stands for "http://127.0.0.1:PORT", for URLs served here (e.g. ${host}/files/a.png).
     */
    public static synchronized String start(String dataFile) {
        try {
            if (server == null) {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", BackendServer::serve);
                server.start();
                host = "http://127.0.0.1:" + server.getAddress().getPort();
                uploadDir = Files.createTempDirectory("polybeauty-uploads").toFile();
            }
            File file = new File(dataFile).getAbsoluteFile();
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            store = JSON.parseObject(text.replace("${host}", host), Feature.OrderedField);
            dataFilesDir = new File(file.getParentFile(), "files");
            // the users' IM accounts, registered with the IM as the backend does with the IM server
            JSONArray users = store.getJSONArray("users");
            for (int i = 0; users != null && i < users.size(); i++) {
                JSONObject user = users.getJSONObject(i);
                LocalNim.register(user.getString("accid"), user.getString("nickname"), user.getString("avatar"));
            }
            return host + "/api/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The live store (tables of JSON objects), for tests to read what the endpoints left there. */
    public static synchronized JSONObject store() {
        return store;
    }

    /** "http://127.0.0.1:PORT", the prefix of every URL this server serves. */
    public static String host() {
        return host;
    }

    // ---------------------------------------------------------------- HTTP

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                sendFile(ex, path.substring("/files/".length()));
                return;
            }
            String name = path.startsWith("/api/") ? path.substring("/api/".length()) : "";
            int slash = name.indexOf('/');
            String rest = slash < 0 ? "" : name.substring(slash + 1);
            Handler handler = ROUTES.get(slash < 0 ? name : name.substring(0, slash));
            if (handler == null) {
                System.err.println("[server] no endpoint for " + ex.getRequestMethod() + " " + path);
                send(ex, 404, "text/plain;charset=utf-8", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(ex, rest);
            Object reply;
            synchronized (BackendServer.class) {
                reply = handler.handle(req);
            }
            String text = reply instanceof String ? (String) reply : JSON.toJSONString(reply);
            // A String reply that is a page (goodsDetails ...) goes out as HTML, any other as JSON.
            String type = text.startsWith("<") ? "text/html;charset=utf-8" : "application/json;charset=utf-8";
            send(ex, 200, type, text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** GET /files/NAME: an uploaded file, else a file next to the data file (in its files/ folder). */
    private static void sendFile(HttpExchange ex, String name) throws IOException {
        File file = new File(uploadDir, name);
        if (!file.isFile() && dataFilesDir != null) {
            file = new File(dataFilesDir, name);
        }
        if (name.isEmpty() || name.contains("..") || name.contains("/") || !file.isFile()) {
            send(ex, 404, "text/plain;charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    // ---------------------------------------------------------------- requests

    /** One request: its params (query string, form body or multipart fields) and uploaded files. */
    public static final class Req {
        public final String method;
        /** What follows the endpoint name in the path (e.g. "12" for goodsDetails/12), else "". */
        public final String rest;
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        /** Multipart file parts: part name to the URLs the stored files are served under. */
        public final Map<String, List<String>> files = new LinkedHashMap<>();

        Req(HttpExchange ex, String rest) throws IOException {
            this.method = ex.getRequestMethod();
            this.rest = rest;
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (m.find()) {
                    parseMultipart(body, m.group(1));
                }
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** The first value of a param, or "" when it was not sent. */
        public String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() || values.get(0) == null ? "" : values.get(0);
        }

        /** All values of a param sent more than once (empty when not sent). */
        public List<String> params(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<String>() : values;
        }

        /** URLs of the files uploaded under a part name (empty when none). */
        public List<String> files(String name) {
            List<String> urls = files.get(name);
            return urls == null ? new ArrayList<String>() : urls;
        }

        /** The user of the request's token param, or null when the token is unknown (answer "-1"). */
        public JSONObject user() {
            return userByToken(param("token"));
        }

        private void add(Map<String, List<String>> map, String key, String value) {
            List<String> values = map.get(key);
            if (values == null) {
                values = new ArrayList<>();
                map.put(key, values);
            }
            values.add(value);
        }

        private void parseForm(String text) throws IOException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                add(params, URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) throws IOException {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2;
                int next = indexOf(body, delimiter, start);
                int headEnd = indexOf(body, headerEnd, start);
                if (next < 0 || headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataStart = headEnd + headerEnd.length;
                int dataEnd = Math.max(dataStart, next - 2);
                String name = headerAttr(head, "name");
                String filename = headerAttr(head, "filename");
                if (filename == null) {
                    add(params, name, new String(body, dataStart, dataEnd - dataStart, StandardCharsets.UTF_8));
                } else {
                    add(files, name, saveUpload(filename, body, dataStart, dataEnd - dataStart));
                }
                pos = next;
            }
        }
    }

    private static String headerAttr(String head, String attr) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Stores an uploaded file in the upload folder; returns the URL it is served under. */
    private static synchronized String saveUpload(String filename, byte[] data, int off, int len) throws IOException {
        String safe = filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (++uploads) + "_" + (safe.isEmpty() ? "file" : safe);
        Files.write(new File(uploadDir, name).toPath(), java.util.Arrays.copyOfRange(data, off, off + len));
        return host + "/files/" + name;
    }

    // ---------------------------------------------------------------- store

    /** A table of the store (created empty when the data file has none). */
    public static JSONArray table(String name) {
        JSONArray table = store.getJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            store.put(name, table);
        }
        return table;
    }

    /** The rows of a table, as objects. */
    public static List<JSONObject> rows(String name) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : table(name)) {
            rows.add((JSONObject) row);
        }
        return rows;
    }

    /** The first row whose field equals value (compared as text), or null. */
    public static JSONObject find(String table, String field, Object value) {
        for (JSONObject row : rows(table)) {
            if (String.valueOf(value).equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** One more than the largest number in a table's id field, as text. */
    public static String nextId(String table, String field) {
        int max = 0;
        for (JSONObject row : rows(table)) {
            try {
                max = Math.max(max, Integer.parseInt(row.getString(field)));
            } catch (NumberFormatException notNumber) {
                // ids that are not numbers take no part
            }
        }
        return String.valueOf(max + 1);
    }

    // ---------------------------------------------------------------- tokens

    /** Issues a new session token for a user (table tokens: {token, uid}). */
    public static String issueToken(String uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        table("tokens").add(obj("token", token, "uid", uid));
        return token;
    }

    /** The user a token was issued to, or null when the token is unknown. */
    public static JSONObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JSONObject row = find("tokens", "token", token);
        return row == null ? null : find("users", "uid", row.getString("uid"));
    }

    // ---------------------------------------------------------------- replies

    /** A JSON object of key, value pairs in order. */
    public static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return o;
    }

    /** New style envelope: {state, msg, data}. */
    public static JSONObject reply(String state, String msg, Object data) {
        return obj("state", state, "msg", msg, "data", data);
    }

    /** New style success: state "200". */
    public static JSONObject ok(Object data) {
        return reply("200", "成功", data);
    }

    /** Old style envelope: {status, info}. */
    public static JSONObject old(String status, Object info) {
        return obj("status", status, "info", info);
    }

    /** New style answer to an unknown token: state "-1" (the callers send the user to log in again). */
    public static JSONObject relogin() {
        return reply("-1", "请重新登录", "");
    }

    /** Old style answer to an unknown token: status "-1". */
    public static JSONObject reloginOld() {
        return old("-1", "请重新登录");
    }

    /** A random code of n digits. */
    public static String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) {
            code.append(RANDOM.nextInt(10));
        }
        return code.toString();
    }
}
