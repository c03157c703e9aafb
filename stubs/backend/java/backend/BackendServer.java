/*
 * Stand-in for the app's HTTP backend (the real server can't be had): plain Java on the JDK's
 * HttpServer and Gson. Every endpoint does the real work on in-memory records seeded from the
 * JSON files in stubs/backend/data; uploads are stored and served again under the path returned.
 * The app names fixed addresses (203.0.113.10:8088, 203.0.113.1:8088); runs reach this server
 * through the JVM's standard proxy setting (http.proxyHost / http.proxyPort), so the server sees
 * the plain path of every request, for every host.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {

    /** One endpoint: answers a request with the object sent back as JSON. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    /** Uploaded and generated files, by the path they are served under (no leading slash). */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger requests = new AtomicInteger();

    public YcRoutes yc;
    public Bilu12Routes bilu12;
    public Bilu35Routes bilu35;
    public Bilu4Routes bilu4;
    public Bilu6Routes bilu6;
    public WuzhengRoutes wuzheng;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        reset();
    }

    /** Drops every record and file and loads the seed data again. */
    public synchronized void reset() {
        routes.clear();
        files.clear();
        requests.set(0);
        yc = new YcRoutes(this);
        bilu12 = new Bilu12Routes(this);
        bilu35 = new Bilu35Routes(this);
        bilu4 = new Bilu4Routes(this);
        bilu6 = new Bilu6Routes(this);
        wuzheng = new WuzhengRoutes(this);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The number of requests served so far. */
    public int requests() {
        return requests.get();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Stores a file and returns the relative path it is served under. */
    public String store(String folder, String name, byte[] content) {
        String path = (folder == null || folder.isEmpty() ? "upload" : folder) + "/"
                + System.nanoTime() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, content);
        return path;
    }

    public byte[] file(String path) {
        return files.get(path.startsWith("/") ? path.substring(1) : path);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.incrementAndGet();
        try {
            Route route = routes.get(path);
            if (route != null) {
                Request request = Request.read(exchange);
                Object reply = route.handle(request);
                send(exchange, 200, "application/json;charset=utf-8",
                        (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file = file(path);
            if (file != null) {
                send(exchange, 200, contentType(path), file);
            } else {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 200, "application/json;charset=utf-8",
                    GSON.toJson(fail("服务器错误：" + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".pdf")) return "application/pdf";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    /** {"code":"1","msg":"成功","data":data} */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "1");
        reply.put("msg", "成功");
        reply.put("data", data);
        return reply;
    }

    /** ok(list), with data left out when the list is empty, as the real server leaves out an empty list. */
    public static Map<String, Object> okList(List<?> list) {
        Map<String, Object> reply = ok(list);
        if (list.isEmpty()) reply.remove("data");
        return reply;
    }

    /** {"code":"0","msg":msg} */
    public static Map<String, Object> fail(String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "0");
        reply.put("msg", msg);
        return reply;
    }

    /** Starts the stand-in alone: port from the first argument, 8088 by default. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("backend stand-in on 127.0.0.1:" + backend.port()
                + " (point http.proxyHost/http.proxyPort at it)");
    }
}
