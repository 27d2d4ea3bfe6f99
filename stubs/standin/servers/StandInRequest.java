/*
 * Stand-in for the app's servers: one request the stand-in server received, as the app sent it.
 */
package standin.servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInRequest {
    public final String method;
    /** The host the app meant (phact.example...), or the address it reached. */
    public final String host;
    public final String path;
    public final Map<String, String> query;
    /** Fields of a form-encoded body; empty for other bodies. */
    public final Map<String, String> form;
    public final String body;
    public final Map<String, List<String>> headers;

    private StandInRequest(String method, String host, String path, Map<String, String> query,
                           Map<String, String> form, String body, Map<String, List<String>> headers) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = query;
        this.form = form;
        this.body = body;
        this.headers = headers;
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }

    static StandInRequest read(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, List<String>> headers = new LinkedHashMap<>(exchange.getRequestHeaders());
        String host = exchange.getRequestHeaders().getFirst("X-Forwarded-Host");
        if (host == null) {
            host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                ? decode(body) : Collections.emptyMap();
        return new StandInRequest(exchange.getRequestMethod(), host, exchange.getRequestURI().getPath(),
                decode(exchange.getRequestURI().getRawQuery()), form, body, headers);
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
