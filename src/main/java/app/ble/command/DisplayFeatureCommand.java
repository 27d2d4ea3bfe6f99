/*
 * Builds display packets: payloadless queries for features, mode, theme and layout, one-byte mode
 * and theme setters, and a setter for a list of features.
 */
package app.ble.command;

import com.caltenex.ble.conn.type.CRPDisplayFeature;

import java.util.List;

public abstract class DisplayFeatureCommand {

    public static byte[] queryDisplayFeatures() {
        return PacketBuilder.buildEmptyPacket(2, 41);
    }

    public static byte[] setDisplayMode(byte mode) {
        return PacketBuilder.buildPacket(1, 36, new byte[]{mode});
    }

    public static byte[] setDisplayFeatures(List<CRPDisplayFeature> displayFeatureList) {
        // The payload is a count byte followed by one value byte per feature, so three features
        // give [3, v1, v2, v3] and an empty list gives the single byte 0; the count keeps only the
        // low eight bits of the size.
        byte[] data = new byte[displayFeatureList.size() + 1];
        data[0] = (byte) displayFeatureList.size();
        for (int i = 0; i < displayFeatureList.size(); i++) {
            data[i + 1] = displayFeatureList.get(i).getValue();
        }

        return PacketBuilder.buildPacket(1, 38, data);
    }

    public static byte[] queryDisplayMode() {
        return PacketBuilder.buildEmptyPacket(2, 42);
    }

    public static byte[] setDisplayTheme(byte theme) {
        return PacketBuilder.buildPacket(1, 37, new byte[]{theme});
    }

    public static byte[] queryDisplayTheme() {
        return PacketBuilder.buildEmptyPacket(2, 44);
    }

    public static byte[] queryDisplayLayout() {
        return PacketBuilder.buildEmptyPacket(2, 43);
    }
}
