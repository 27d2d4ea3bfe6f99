/*
 * Stand-in for the app's servers: pollux.example, the customer-service ticket host, which the
 * app asks whether a device has a ticket (api/ticket/isBound) and how many replies are unread
 * (api/ticket/unread). Tickets are opened from the customer-service web page, so a run seeds
 * them here.
 */
package standin.servers;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PolluxStandIn {
    public static final String HOST = "pollux.example";

    /** Unread replies of the ticket of each device id. */
    private final Map<String, Integer> tickets = new LinkedHashMap<>();

    void register(StandInServer server) {
        server.route(HOST, "GET", "/api/ticket/isBound", this::isBound);
        server.route(HOST, "GET", "/api/ticket/unread", this::unread);
    }

    public synchronized void putTicket(String deviceId, int unreadReplies) {
        tickets.put(deviceId, unreadReplies);
    }

    public synchronized Map<String, Integer> tickets() {
        return new LinkedHashMap<>(tickets);
    }

    private synchronized StandInServer.Reply isBound(StandInRequest request) {
        return state(tickets.containsKey(request.query.get("device_id")) ? 1 : 0);
    }

    private synchronized StandInServer.Reply unread(StandInRequest request) {
        return state(tickets.getOrDefault(request.query.get("device_id"), 0));
    }

    private static StandInServer.Reply state(int num) {
        return StandInServer.Reply.json(200, Map.of("status", 0, "state", Map.of("num", num)));
    }
}
