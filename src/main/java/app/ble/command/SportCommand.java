/*
 * Builds the sport mode query and a setter that sends a start and end byte pair, both on kind 7.
 */
package app.ble.command;

public abstract class SportCommand {

    public static byte[] querySportMode() {
        return PacketBuilder.buildEmptyPacket(7, 12);
    }

    public static byte[] setSportMode(byte start, byte end) {
        return PacketBuilder.buildPacket(7, 14, new byte[]{start, end});
    }
}
