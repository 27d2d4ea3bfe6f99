/*
 * Stand-in for the app's servers: phact.example (base path /phact/), which the app asks for the
 * band configuration (init-settings) and sends warranty records to (warranty).
 */
package standin.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PhactStandIn {
    public static final String HOST = "phact.example";

    private int bandConfigVersion;
    private JsonArray bands;
    /** The last warranty record received for each MAC address. */
    private final Map<String, Map<String, String>> warranties = new LinkedHashMap<>();

    void register(StandInServer server) {
        server.route(HOST, "GET", "/phact/init-settings", this::initSettings);
        server.route(HOST, "POST", "/phact/warranty", this::warranty);
    }

    /**
     * Seeds the band configuration init-settings answers: its version and the ring models as a
     * JSON array of band config rows (bandId, broadcastName, firmwareType, logo, features...).
     */
    public synchronized void setBandConfig(int version, String bandsJson) {
        bandConfigVersion = version;
        bands = JsonParser.parseString(bandsJson).getAsJsonArray();
    }

    public synchronized Map<String, String> warranty(String mac) {
        return warranties.get(mac);
    }

    public synchronized Map<String, Map<String, String>> warranties() {
        return new LinkedHashMap<>(warranties);
    }

    /**
     * The bands go out only when the app's version (v) is older than the one held.
     */
    private synchronized StandInServer.Reply initSettings(StandInRequest request) {
        if (bands == null) {
            return StandInServer.Reply.json(404, Map.of("status", 404, "message", "no band config"));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", 0);
        reply.put("version", bandConfigVersion);
        String asked = request.query.get("v");
        if (asked == null || Integer.parseInt(asked) < bandConfigVersion) {
            reply.put("bands", bands);
        }
        return StandInServer.Reply.json(200, reply);
    }

    private synchronized StandInServer.Reply warranty(StandInRequest request) {
        String mac = request.form.get("mac");
        if (mac == null || mac.isEmpty()) {
            return StandInServer.Reply.json(400, Map.of("status", 400, "message", "mac missing"));
        }
        Map<String, String> record = new LinkedHashMap<>(request.form);
        warranties.put(mac, record);
        return StandInServer.Reply.json(200, Map.of("status", 0, "data", record));
    }
}
