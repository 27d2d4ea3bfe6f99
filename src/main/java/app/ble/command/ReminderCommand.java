/*
 * Builds reminder packets: payloadless queries, a start and end pair, an enable flag and an
 * interval byte.
 */
package app.ble.command;

public abstract class ReminderCommand {

    public static byte[] queryReminder() {
        return PacketBuilder.buildEmptyPacket(2, 10);
    }

    public static byte[] setReminder(byte start, byte end) {
        return PacketBuilder.buildPacket(2, 16, new byte[]{start, end});
    }

    public static byte[] setReminderInterval(int interval) {
        // Negative intervals are sent as 0, and larger values keep only their low eight bits, so
        // 300 is sent as 44.
        if (interval < 0) {
            interval = 0;
        }

        return PacketBuilder.buildPacket(1, 7, new byte[]{(byte) interval});
    }

    public static byte[] setReminderEnabled(boolean enable) {
        return PacketBuilder.buildPacket(1, 10, new byte[]{(byte) (enable ? 1 : 0)});
    }

    public static byte[] queryReminderList() {
        return PacketBuilder.buildEmptyPacket(2, 7);
    }
}
