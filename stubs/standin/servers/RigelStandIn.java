/*
 * Stand-in for the app's servers: rigel.example (base path /api/tool/), the licence server that
 * issues the GoMore algorithm key for a ring (create-pkey). This stand-in issues no keys: it
 * refuses every request (status 1, no key), as the licence server does for a ring it does not
 * license. Requests are kept by StandInServer (received("/api/tool/create-pkey")).
 */
package standin.servers;

import java.util.Map;

public final class RigelStandIn {
    public static final String HOST = "rigel.example";

    void register(StandInServer server) {
        server.route(HOST, "POST", "/api/tool/create-pkey", this::createKey);
    }

    private StandInServer.Reply createKey(StandInRequest request) {
        return StandInServer.Reply.json(200, Map.of("status", 1, "message", "no licence for this ring",
                "remaining_amount", "0"));
    }
}
