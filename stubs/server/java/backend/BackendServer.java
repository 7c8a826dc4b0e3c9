// Stands in for the app's backend: the HTTP side (JDK HttpServer). Every path the app calls lives
// under /dashboard; uploaded photos and news pictures are files under /xxfb/upload/. Parameters arrive
// DES-encrypted (hex) in the query, the urlencoded form or multipart parts; JSON replies go back
// encrypted. The data and the rules live in Store.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class BackendServer {

    private static final String API = "/dashboard";
    private static final String FILES = "/xxfb/upload";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Des des = new Des();
    private final Store store;
    private final HttpServer server;
    private final ExecutorService pool;

    private BackendServer(int port, PrintStream out) throws IOException {
        System.setProperty("java.awt.headless", "true");
        store = new Store(out);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (Exception e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port); captcha and SMS codes are written to out. */
    public static BackendServer start(int port, PrintStream out) {
        try {
            return new BackendServer(port, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static BackendServer start(int port) {
        return start(port, System.out);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081, System.out);
        System.out.println(server.host());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** What the app's police.host property is set to. */
    public String host() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The release /personal/versionUpdate reports; isForce "2" makes the app's dialog non-cancellable. */
    public void setVersion(String version, String isForce) {
        store.setVersion(version, isForce);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        if (path.startsWith(FILES + "/")) {
            Store.Upload file = store.file(path.substring(FILES.length()));
            if (file == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, file.contentType, file.bytes);
            }
            return;
        }
        if (!path.startsWith(API + "/")) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String api = path.substring(API.length());
        if (api.equals("/captcha/imgCaptchaCode")) {
            // The key is kept exactly as it stands in the raw query: no decoding at all.
            String key = rawQueryValue(exchange.getRequestURI().getRawQuery(), "imgCaptchaKey");
            send(exchange, 200, "image/png", Images.captcha(store.newCaptcha(key)));
            return;
        }
        byte[] icon = store.icon(api);
        if (icon != null) {
            send(exchange, 200, "image/png", icon);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        Store.Upload[] upload = new Store.Upload[1];
        readQuery(exchange.getRequestURI().getRawQuery(), params, false);
        readBody(exchange, params, upload);
        Store.Reply reply = store.call(api, params, upload[0]);
        if (reply == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("code", reply.code);
        json.addProperty("message", reply.message);
        if (reply.data != null) {
            json.add("data", reply.data);
        }
        String body;
        try {
            body = des.encrypt(gson.toJson(json));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        send(exchange, 200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private void readBody(HttpExchange exchange, Map<String, String> params, Store.Upload[] upload) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            readQuery(new String(body, StandardCharsets.ISO_8859_1), params, true);
        } else if (lower.startsWith("multipart/form-data")) {
            readMultipart(body, boundary(type), params, upload);
        }
    }

    /** name=value pairs; %XX is decoded, '+' becomes a space only in a form body. */
    private void readQuery(String raw, Map<String, String> params, boolean plusIsSpace) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!plusIsSpace) {
                name = name.replace("+", "%2B");
                value = value.replace("+", "%2B");
            }
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), decrypt(URLDecoder.decode(value, StandardCharsets.UTF_8)));
        }
    }

    private static String rawQueryValue(String raw, String name) {
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return "";
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    private void readMultipart(byte[] body, String boundary, Map<String, String> params, Store.Upload[] upload) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int contentEnd = Math.max(headerEnd + 4, next - 2); // the CRLF before the delimiter
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, contentEnd);
                String name = headerParam(headers, "name");
                String filename = headerParam(headers, "filename");
                if (filename != null) {
                    String partType = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            partType = line.substring("content-type:".length()).trim();
                        }
                    }
                    if ("a_PicPath".equals(name) && content.length > 0) {
                        upload[0] = new Store.Upload(filename, partType, content);
                    }
                } else if (name != null) {
                    params.put(name, decrypt(new String(content, StandardCharsets.UTF_8)));
                }
            }
            pos = next;
        }
    }

    /** The value of name="…" in a Content-Disposition header, or null. */
    private static String headerParam(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String part : line.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) {
                    String v = p.substring(name.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A value that doesn't decrypt (e.g. the plain id=117 on getStatement) is kept as it came. */
    private String decrypt(String value) {
        if (value.isEmpty()) {
            return value;
        }
        try {
            return des.decrypt(value);
        } catch (Exception e) {
            return value;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }
}
