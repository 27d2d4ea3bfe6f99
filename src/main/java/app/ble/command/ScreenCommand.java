/*
 * Builds screen packets: payloadless queries for time, settings and brightness, a start and end
 * time pair, an always-on flag and a brightness byte.
 */
package app.ble.command;

public abstract class ScreenCommand {

    public static byte[] queryScreenTime() {
        return PacketBuilder.buildEmptyPacket(2, 11);
    }

    public static byte[] setScreenTime(byte start, byte end) {
        return PacketBuilder.buildPacket(2, 17, new byte[]{start, end});
    }

    public static byte[] setScreenBrightness(int value) {
        // Zero and negative values are sent as 0, and values above 255 keep only their low eight
        // bits.
        if (value <= 0) {
            value = 0;
        }

        return PacketBuilder.buildPacket(1, 8, new byte[]{(byte) value});
    }

    public static byte[] setScreenAlwaysOn(boolean enable) {
        return PacketBuilder.buildPacket(1, 11, new byte[]{(byte) (enable ? 1 : 0)});
    }

    public static byte[] queryScreenSettings() {
        return PacketBuilder.buildEmptyPacket(2, 37);
    }

    public static byte[] queryScreenBrightness() {
        return PacketBuilder.buildEmptyPacket(2, 8);
    }
}
