/*
 * Stand-in for the app's servers (phact.example, pollux.example, rigel.example, and later the
 * others the app names): a small HTTP server on 127.0.0.1, on a free port, that the app reaches
 * when its server_base_url setting (app.prefs.ServerSettings) holds baseUrl(). Each host is a
 * class of its own that keeps what it is sent and answers from that; a later host registers its
 * routes the same way.
 */
package standin.servers;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    /**
     * Answers one request of a route.
     */
    public interface Route {
        Reply handle(StandInRequest request) throws IOException;
    }

    /**
     * An HTTP reply: code, content type and body bytes.
     */
    public static final class Reply {
        private static final Gson GSON = new Gson();

        final int code;
        final String contentType;
        final byte[] body;

        public Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int code, Object body) {
            return new Reply(code, "application/json; charset=utf-8",
                    GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Host name, then "METHOD /path", then the route. */
    private final Map<String, Map<String, Route>> hosts = new LinkedHashMap<>();
    private final List<StandInRequest> received = new CopyOnWriteArrayList<>();

    private final PhactStandIn phact = new PhactStandIn();
    private final PolluxStandIn pollux = new PolluxStandIn();
    private final RigelStandIn rigel = new RigelStandIn();
    private final FirmwareStandIn firmware = new FirmwareStandIn();
    private final StravaStandIn strava = new StravaStandIn();
    private final CdnStandIn cdn = new CdnStandIn();
    private final DifyStandIn dify = new DifyStandIn();

    private HttpServer server;
    private ExecutorService executor;

    public StandInServer() {
        phact.register(this);
        pollux.register(this);
        rigel.register(this);
        firmware.register(this);
        strava.register(this);
        cdn.register(this);
        dify.register(this);
    }

    /**
     * A path ending in * answers every path that starts with what comes before the *.
     */
    public synchronized void route(String host, String method, String path, Route route) {
        hosts.computeIfAbsent(host, h -> new LinkedHashMap<>()).put(method + " " + path, route);
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /**
     * The value for the app's server_base_url setting, e.g. http://127.0.0.1:40123.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Every request received so far, in order.
     */
    public List<StandInRequest> received() {
        return new ArrayList<>(received);
    }

    /**
     * The requests received for one path, e.g. "/phact/warranty".
     */
    public List<StandInRequest> received(String path) {
        List<StandInRequest> list = new ArrayList<>();
        for (StandInRequest request : received) {
            if (request.path.equals(path)) {
                list.add(request);
            }
        }
        return list;
    }

    public FirmwareStandIn firmware() {
        return firmware;
    }

    public DifyStandIn dify() {
        return dify;
    }

    public StravaStandIn strava() {
        return strava;
    }

    public PhactStandIn phact() {
        return phact;
    }

    public PolluxStandIn pollux() {
        return pollux;
    }

    public RigelStandIn rigel() {
        return rigel;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            StandInRequest request = StandInRequest.read(exchange);
            received.add(request);
            Route route = findRoute(request);
            reply = route == null
                    ? Reply.json(404, Map.of("status", 404, "message", "no route for " + request.method + " " + request.path))
                    : route.handle(request);
        } catch (RuntimeException | IOException e) {
            reply = Reply.json(500, Map.of("status", 500, "message", String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /**
     * By the host the request was meant for (X-Forwarded-Host from the app's rewrite, or Host);
     * a request to the bare address is matched by its path on any host.
     */
    private synchronized Route findRoute(StandInRequest request) {
        String key = request.method + " " + request.path;
        Map<String, Route> routes = hosts.get(request.host);
        if (routes != null) {
            return match(routes, key);
        }
        for (Map<String, Route> hostRoutes : hosts.values()) {
            Route route = match(hostRoutes, key);
            if (route != null) {
                return route;
            }
        }
        return null;
    }

    /**
     * The route of exactly "METHOD /path", else the first whose key ends in * and begins the key.
     */
    private static Route match(Map<String, Route> routes, String key) {
        Route route = routes.get(key);
        if (route != null) {
            return route;
        }
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String pattern = entry.getKey();
            if (pattern.endsWith("*") && key.startsWith(pattern.substring(0, pattern.length() - 1))) {
                return entry.getValue();
            }
        }
        return null;
    }
}
