/*
 * Builds heart-rate packets: a mode query, a start and end interval pair, and one-byte monitor and
 * alert flags where 1 means enabled.
 */
package app.ble.command;

public abstract class HeartRateCommand {

    public static byte[] queryHeartRateMode() {
        return PacketBuilder.buildEmptyPacket(2, 21);
    }

    public static byte[] setHeartRateInterval(byte start, byte end) {
        return PacketBuilder.buildPacket(2, 22, new byte[]{start, end});
    }

    public static byte[] setHeartRateMonitor(boolean enable) {
        return PacketBuilder.buildPacket(1, 13, new byte[]{(byte) (enable ? 1 : 0)});
    }

    public static byte[] setHeartRateAlert(boolean enable) {
        return PacketBuilder.buildPacket(1, 32, new byte[]{(byte) (enable ? 1 : 0)});
    }
}
