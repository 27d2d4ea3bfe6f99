/*
 * Builds the byte packets for alarm queries and settings through PacketBuilder; queries carry no
 * payload and setters pack their arguments as payload bytes.
 */
package app.ble.command;

public abstract class AlarmCommand {

    public static byte[] queryAlarm() {
        return PacketBuilder.buildEmptyPacket(2, 9);
    }

    public static byte[] setAlarm(byte start, byte end) {
        return PacketBuilder.buildPacket(2, 15, new byte[]{start, end});
    }

    public static byte[] setAlarmDuration(int duration) {
        // Zero and negative durations are sent as 0, and the cast keeps only the low eight bits of
        // larger values.
        if (duration <= 0) {
            duration = 0;
        }

        return PacketBuilder.buildPacket(1, 6, new byte[]{(byte) duration});
    }

    public static byte[] setAlarmEnabled(boolean enable) {
        return PacketBuilder.buildPacket(1, 9, new byte[]{(byte) (enable ? 1 : 0)});
    }

    public static byte[] queryAlarmList() {
        return PacketBuilder.buildEmptyPacket(2, 6);
    }
}
