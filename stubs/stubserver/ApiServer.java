// Stand-in of the app's API server (the @HttpServer host of the request classes in conn/), on the JDK's
// com.sun.net.httpserver, bound to 127.0.0.1. Every @HttpInlet path answers {"code","message","data"} computed from
// the Store; unknown paths answer code 404. GET /page/<kind>/<id> serves the html pages the answers link to and
// GET /uploads/<name> the uploaded pictures and the QR codes it draws. Runs in a plain JVM: java -cp ... stubserver.ApiServer [port].
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** A refusal: answered as {"code": code, "message": message}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();

    private ApiServer(int port) throws IOException {
        AuthApi.register(routes);
        CourseApi.register(routes);
        SubjectApi.register(routes);
        PracticeApi.register(routes);
        DiscoverApi.register(routes);
        MemberApi.register(routes);
        ShopApi.register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub API server on " + s.baseUrl());
        Thread.currentThread().join();
    }

    static JsonObject ok(String message, Object data) {
        JsonObject o = J.o("code", 200, "message", message);
        if (data != null) o.add("data", J.el(data));
        return o;
    }

    static JsonObject ok(String message) {
        return ok(message, null);
    }

    static Fail fail(String message) {
        return new Fail(400, message);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("^interfaces/", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            if (path.startsWith("page/") || path.startsWith("uploads/")) {
                byte[] bytes;
                String type;
                synchronized (store) {
                    if (path.startsWith("uploads/")) {
                        bytes = store.files.get(path.substring(8));
                        type = URLConnection.guessContentTypeFromName(path);
                    } else {
                        String[] p = path.split("/");
                        String html = p.length == 3 ? page(p[1], p[2]) : null;
                        bytes = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
                        type = "text/html; charset=utf-8";
                    }
                }
                if (bytes == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
                return;
            }
            Req r = Req.read(ex, store, path, base);
            JsonObject out;
            synchronized (store) {
                Handler h = routes.get(path);
                try {
                    out = h == null ? J.o("code", 404, "message", "no such path: " + path) : h.handle(r);
                } catch (Fail f) {
                    out = J.o("code", f.code, "message", f.getMessage());
                }
            }
            if (r.outToken != null) ex.getResponseHeaders().set("token", r.outToken);
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", J.o("code", 500, "message", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The html of a page the answers link to: info, notice, news, course, curr (offline course) or explain (question). */
    private String page(String kind, String id) {
        JsonObject o = null;
        String body;
        if (kind.equals("explain")) {
            o = store.question(id);
            body = o == null ? null : "<p>" + J.s(o, "subject") + "</p><p>答案：" + J.s(o, "answer") + "</p><p>解析：" + J.s(o, "explain") + "</p>";
        } else {
            String coll = kind.equals("info") ? "info" : kind.equals("notice") ? "notices" : kind.equals("news") ? "news" : kind.equals("course") ? "courses" : kind.equals("curr") ? "curriculum" : null;
            o = coll == null ? null : store.find(coll, "id", id);
            body = o == null ? null : J.s(o, "content");
        }
        if (body == null) return null;
        return "<html><head><meta charset=\"utf-8\"><title>" + J.s(o, "title") + "</title></head><body>" + body + "</body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
