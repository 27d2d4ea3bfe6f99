/*
 * Builds sleep packets: payloadless mode and data queries, a start and end window pair, a monitor
 * flag and a duration byte.
 */
package app.ble.command;

public abstract class SleepCommand {

    public static byte[] querySleepMode() {
        return PacketBuilder.buildEmptyPacket(2, 25);
    }

    public static byte[] setSleepWindow(byte start, byte end) {
        return PacketBuilder.buildPacket(2, 47, new byte[]{start, end});
    }

    public static byte[] setSleepDuration(int duration) {
        // The duration is cast without clamping, so -1 is sent as 0xFF and 256 as 0.
        return PacketBuilder.buildPacket(1, 39, new byte[]{(byte) duration});
    }

    public static byte[] setSleepMonitor(boolean enable) {
        return PacketBuilder.buildPacket(1, 14, new byte[]{(byte) (enable ? 1 : 0)});
    }

    public static byte[] querySleepData() {
        return PacketBuilder.buildEmptyPacket(2, 45);
    }
}
