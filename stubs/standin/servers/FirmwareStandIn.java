/*
 * Stand-in for the app's servers: firmware.example, the firmware server FirmwareChecker asks for
 * the latest firmware of a ring's line (api/firmware/latest?version&type) and downloads the image
 * from (the url in that answer). A run seeds the firmware it offers with setFirmware.
 */
package standin.servers;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FirmwareStandIn {
    public static final String HOST = "firmware.example";

    private StandInServer server;
    private Map<String, Object> firmware;
    private byte[] image;

    void register(StandInServer server) {
        this.server = server;
        server.route(HOST, "GET", "/api/firmware/latest", this::latest);
    }

    /**
     * Offers one firmware: its version, upgrade type (0 badge, 2 forced), chip platform, release
     * notes and image, served at /files/{version}.bin.
     */
    public synchronized void setFirmware(String version, int type, int mcu, String log, String logEn, byte[] image) {
        this.image = image;
        String path = "/files/" + version + ".bin";
        firmware = new LinkedHashMap<>();
        firmware.put("code", 0);
        firmware.put("message", "ok");
        firmware.put("version", version);
        firmware.put("type", type);
        firmware.put("mcu", mcu);
        firmware.put("log", log);
        firmware.put("log_en", logEn);
        firmware.put("size", image.length);
        firmware.put("md5", md5(image));
        firmware.put("url", "https://" + HOST + path);
        server.route(HOST, "GET", path, request -> new StandInServer.Reply(200, "application/octet-stream", image()));
    }

    private synchronized byte[] image() {
        return image;
    }

    private synchronized StandInServer.Reply latest(StandInRequest request) {
        if (firmware == null) {
            return StandInServer.Reply.json(200, Map.of("code", 1, "message", "no firmware"));
        }
        return StandInServer.Reply.json(200, firmware);
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
