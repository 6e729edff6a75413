/*
 * Stand-in for the app's content server, which cannot be had: a small working replacement (JDK only).
 * It answers the endpoints that the app calls, as JSON keyed by the field names of the app's parsers,
 * computed from the data of each *Api class and from the request (ids, paging, login string).
 * Start: java stubserver.ContentServer [port]   (the app's setting server_url points at it).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class ContentServer {

    public static final int DEFAULT_PORT = 18424;

    /** One request: its path without extension, its query and form values, its body. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;

        Request(String path, Map<String, String> params, byte[] body) {
            this.path = path;
            this.params = params;
            this.body = body;
        }

        public String get(String name) {
            String v = params.get(name.toLowerCase());
            return v == null ? "" : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** Answers one endpoint: the reply body (JSON or HTML), or null where the request is another Api class's. */
    public interface Api {
        String handle(Request request) throws Exception;
    }

    private final Map<String, java.util.List<Api>> routes = new ConcurrentHashMap<>();
    private final Map<String, String> contentTypes = new ConcurrentHashMap<>();
    private HttpServer server;
    public final int port;
    /** The address (path and query) of each request, as a server's access log keeps them. */
    public final java.util.List<String> addresses = new java.util.concurrent.CopyOnWriteArrayList<>();

    public ContentServer(int port) {
        this.port = port;
        CoreApi.register(this);
        ListsApi.register(this);
        ModuleApi.register(this);
        WebApi.register(this);
        DetailApi.register(this);
        AccountApi.register(this);
        ActionApi.register(this);
        BackgroundApi.register(this);
    }

    /**
     * Registers a JSON endpoint, path without extension, e.g. "/content/ZIDList". Several Api classes may
     * register one path: each answers null for what is not its own, and the first answer wins.
     */
    public void route(String path, Api api) {
        routes.computeIfAbsent(path.toLowerCase(), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(api);
    }

    /** Registers an endpoint whose reply is HTML. */
    public void page(String path, Api api) {
        route(path, api);
        contentTypes.put(path.toLowerCase(), "text/html; charset=utf-8");
    }

    /** The base address, as the app's server_url setting names it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public ContentServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            addresses.add(ex.getRequestURI().toString());
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.startsWith("/pic/")) {
                send(ex, 200, "image/png", picture(path.substring(5)));
                return;
            }
            String key = path.contains(".") ? path.substring(0, path.lastIndexOf('.')) : path;
            String reply = null;
            Request request = new Request(key, params, body);
            for (Api api : routes.getOrDefault(key.toLowerCase(), java.util.List.of())) {
                reply = api.handle(request);
                if (reply != null) {
                    break;
                }
            }
            if (reply == null) {
                send(ex, 404, "text/plain", ("no such page: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String ct = contentTypes.getOrDefault(key.toLowerCase(), "application/json; charset=utf-8");
            send(ex, 200, ct, reply.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8").toLowerCase(), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                into.put(k.toLowerCase(), v);
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** A placeholder picture: one solid shape whose colour comes from the name, e.g. /pic/zid3_64x64.png. */
    static byte[] picture(String name) throws IOException {
        int w = 64, h = 64;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)x(\\d+)").matcher(name);
        if (m.find()) {
            w = Math.max(1, Math.min(1024, Integer.parseInt(m.group(1))));
            h = Math.max(1, Math.min(1024, Integer.parseInt(m.group(2))));
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f));
        g.fillOval(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new ContentServer(port).start();
        System.out.println("content server on http://127.0.0.1:" + port);
    }
}
