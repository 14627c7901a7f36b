package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server (the one behind {@code NetApi}), which cannot be had here: a
 * plain JDK HTTP server on 127.0.0.1 that keeps everything in memory ({@link Db}).
 * <p>
 * Every endpoint under {@code /wu-app} answers the envelope the app's {@code OKCallback} reads:
 * {@code {"code": 1, "msg": "...", "data": ...}} on success, another code with a message on an
 * error. Calls that need a log-in read the {@code token} header: none gives code 2, an unknown one
 * code 5, the two codes the app treats as "log in again". The areas of the app register their
 * endpoints with {@link #route}. Any other PUT stores an object (the Aliyun OSS uploads, whose
 * endpoint {@code QUERY_OSS_AUTOGRAPH} names as this server) and GET serves it back.
 * <p>
 * {@link #start()} starts one server per process on a free port and points the app at it through
 * the system property {@code netapi.host}, which {@code NetApi.HOST} reads.
 */
public final class AppServer {

    /** The path the app's {@code NetApi.HOST} ends with. */
    public static final String BASE_PATH = "/wu-app";

    /** One endpoint: computes the reply's data from the request, or throws an {@link ApiException}. */
    public interface Handler {
        Object handle(Request request);
    }

    private static AppServer instance;

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    /** The whole state of the server. */
    public final Db db = new Db();

    /**
     * Starts the server of this process (once) and points {@code NetApi} at it. Tests and the start
     * command call this before the app first touches {@code NetApi}.
     */
    public static synchronized AppServer start() {
        if (instance == null) {
            try {
                instance = new AppServer();
            } catch (IOException e) {
                throw new IllegalStateException("the server replacement cannot listen", e);
            }
            System.setProperty("netapi.host", instance.hostAndPort() + BASE_PATH);
            System.setProperty("netapi.oss", instance.baseUrl() + "/" + Db.BUCKET);
        }
        return instance;
    }

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        Areas.registerAll(this);
        Areas.seedAll(this);
    }

    /** Forgets everything stored and ships the data again, as a new server would start. */
    public void reset() {
        synchronized (db) {
            db.clear();
            Areas.seedAll(this);
        }
    }

    /** "127.0.0.1:port" of this server. */
    public String hostAndPort() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    /** The address the app reaches this server at, e.g. for OSS. */
    public String baseUrl() {
        return "http://" + hostAndPort();
    }

    /** Registers an endpoint by its path below {@link #BASE_PATH}, e.g. "/api/v1/user/login". */
    public void route(String path, boolean login, Handler handler) {
        routes.put(path, handler);
        needsLogin.put(path, login);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (!path.startsWith(BASE_PATH + "/")) {
                serveObject(exchange, path, body);
                return;
            }
            String route = path.substring(BASE_PATH.length());
            Handler handler = routes.get(route);
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + route).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject reply = new JSONObject();
            synchronized (db) {
                try {
                    Request request = new Request(exchange, body);
                    if (needsLogin.get(route)) {
                        request.userId = db.userIdForToken(request.header("token"));
                    }
                    Object data = handler.handle(request);
                    reply.put("code", 1);
                    reply.put("msg", "成功");
                    reply.put("data", data);
                } catch (ApiException e) {
                    reply.put("code", e.code);
                    reply.put("msg", e.getMessage());
                }
            }
            send(exchange, 200, "application/json;charset=utf-8",
                    JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** PUT stores an object under its path (the bucket part dropped), GET serves it back. */
    private void serveObject(HttpExchange exchange, String path, byte[] body) throws IOException {
        String key = Db.objectKey(path);
        String method = exchange.getRequestMethod();
        if ("PUT".equals(method) || "POST".equals(method)) {
            synchronized (db) {
                db.objects.put(key, body);
            }
            exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            exchange.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
            send(exchange, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] data;
        synchronized (db) {
            data = db.objects.get(key);
        }
        if (data == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/octet-stream", data);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Decodes "a=1&b=2" into the map. */
    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
