/*
 * Stand-in for the app's servers: rigel.example (base path /api/tool/), which issues the GoMore
 * algorithm key for a ring (create-pkey). Each ring (euid) and auth type gets one key, the same
 * on every later request, while the quota of new keys lasts.
 */
package standin.servers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class RigelStandIn {
    public static final String HOST = "rigel.example";

    /** Keys issued, by "authType/euid". */
    private final Map<String, String> keys = new LinkedHashMap<>();
    private int quota = 100;

    void register(StandInServer server) {
        server.route(HOST, "POST", "/api/tool/create-pkey", this::createKey);
    }

    public synchronized void setQuota(int quota) {
        this.quota = quota;
    }

    /**
     * The key issued to a ring (euid) for an auth type, or null.
     */
    public synchronized String key(String authType, String euid) {
        return keys.get(authType + "/" + euid);
    }

    private synchronized StandInServer.Reply createKey(StandInRequest request) {
        String euid = request.form.get("euid");
        if (euid == null || euid.isEmpty()) {
            return StandInServer.Reply.json(200, Map.of("status", 1, "message", "euid missing"));
        }
        String id = request.form.get("auth_type") + "/" + euid;
        String key = keys.get(id);
        if (key == null) {
            if (keys.size() >= quota) {
                return StandInServer.Reply.json(200, Map.of("status", 2, "message", "no keys left",
                        "remaining_amount", "0"));
            }
            key = UUID.randomUUID().toString().replace("-", "");
            keys.put(id, key);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", 0);
        reply.put("key", key);
        reply.put("hash", sha256(key));
        reply.put("remaining_amount", String.valueOf(quota - keys.size()));
        return StandInServer.Reply.json(200, reply);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
