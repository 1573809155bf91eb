// Stand-in for the app's company server: a loopback HTTP server answering the app's paths from in-memory tables.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start it with {@link #start()} (from a test) or {@link #main} (by hand). It listens on 127.0.0.1 at the
 * port and context path of the app's {@code server_url} string, parses form-urlencoded and multipart
 * requests, answers JSON envelopes computed from its tables, and serves stored files under
 * {@code <context>files/<name>}. Payments are never made here: a recharge stays unpaid.
 */
public final class StandInServer {

    public static final String DEFAULT_URL = "http://127.0.0.1:18080/fallapp-main-hotbird/";

    private static StandInServer running;

    private final String baseUrl;
    private final String context;
    private final Store db;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Api.Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StandInServer(String baseUrl) throws IOException {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        URI uri = URI.create(this.baseUrl);
        this.context = uri.getPath();
        this.db = new Store(this.baseUrl);
        new AccountApi(db).routes(routes);
        new DriverApi(db).routes(routes);
        new OrderApi(db).routes(routes);
        new WalletApi(db).routes(routes);
        new ContentApi(db).routes(routes);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server at the app's configured address, or answers the one already running in this JVM. */
    public static synchronized StandInServer start() {
        return start(configuredUrl());
    }

    /** Starts the server at the given base URL (http://127.0.0.1:PORT/CONTEXT/), or answers the running one. */
    public static synchronized StandInServer start(String baseUrl) {
        if (running == null) {
            try {
                running = new StandInServer(baseUrl);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server cannot listen at " + baseUrl, e);
            }
        }
        return running;
    }

    public void stop() {
        synchronized (StandInServer.class) {
            http.stop(0);
            pool.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    /** The address the app talks to, ending in '/'. */
    public String baseUrl() {
        return baseUrl;
    }

    /** A copy of the table's rows as they are now (empty when the table does not exist). */
    public List<Map<String, String>> table(String name) {
        synchronized (db) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> row : db.t(name)) {
                out.add(new LinkedHashMap<>(row));
            }
            return out;
        }
    }

    /** Changes one column of a row, as the company's back office does (the side outside this app). */
    public void put(String table, String id, String column, String value) {
        synchronized (db) {
            db.byId(table, id).put(column, value);
        }
    }

    /** The last code "sent" by SMS to the phone (register, login, reset or delivery code), or null. */
    public String lastCode(String phone) {
        synchronized (db) {
            List<Map<String, String>> codes = db.where("verify_code", "phone", phone);
            return codes.isEmpty() ? null : Store.get(codes.get(codes.size() - 1), "code");
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? args[0] : configuredUrl());
        System.out.println("stand-in server listening at " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** server_url from src/main/res/values/strings.xml under the working directory, else the default. */
    static String configuredUrl() {
        File f = new File("src/main/res/values/strings.xml");
        try {
            if (f.isFile()) {
                Matcher m = Pattern.compile("<string name=\"server_url\">\\s*([^<\\s]+)\\s*</string>")
                        .matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                if (m.find()) {
                    return m.group(1);
                }
            }
        } catch (IOException e) {
            System.out.println("[standin] cannot read " + f + ": " + e);
        }
        return DEFAULT_URL;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // "$" may come literally or as %24.
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), "UTF-8");
            if (path.startsWith(context)) {
                path = path.substring(context.length());
            }
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            Req r = parse(ex, path);
            Api.Route route = routes.get(path);
            Object out;
            byte[] body;
            synchronized (db) { // the reply is serialised before another request may change the rows it holds
                out = route == null ? Api.fail("接口不存在: " + path) : route.handle(r);
                body = (out instanceof String ? (String) out : gson.toJson(out)).getBytes(StandardCharsets.UTF_8);
            }
            if (out instanceof String) {
                System.out.println("[standin] " + ex.getRequestMethod() + " " + path + " -> html");
                send(ex, "text/html;charset=utf-8", body);
            } else {
                Map<?, ?> m = (Map<?, ?>) out;
                System.out.println("[standin] " + ex.getRequestMethod() + " " + path + " " + r.fields
                        + (r.files.isEmpty() ? "" : " files=" + r.files.keySet())
                        + " -> success=" + m.get("success") + " text=" + m.get("text"));
                send(ex, "application/json;charset=utf-8", body);
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
            send(ex, "application/json;charset=utf-8",
                    gson.toJson(Api.fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (db) {
            data = db.files.get(name);
        }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String lower = name.toLowerCase();
        send(ex, lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? "image/jpeg" : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", data);
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    /** Query string and body fields, for form-urlencoded and multipart/form-data bodies alike. */
    private static Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req(path);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, r);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, boundary(type), r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    private static void parseForm(String s, Req r) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            r.fields.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart body without boundary");
    }

    /** Splits the body at "--boundary" lines; each part is headers, a blank line, then its bytes. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null;
            String fileName = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                }
            }
            if (name != null) {
                if (fileName != null) {
                    r.files.put(name, content);
                    r.fileNames.put(name, fileName);
                } else {
                    r.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String header, String attr) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + attr + "=\"([^\"]*)\"").matcher(header);
        if (!m.find()) {
            return null;
        }
        return m.group(1).replace("%22", "\"").replace("%0A", "\n").replace("%0D", "\r");
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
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
}
