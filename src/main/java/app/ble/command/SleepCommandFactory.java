package app.ble.command;

import com.caltenex.ble.conn.type.CRPHistoryDay;

/**
 * Sleep frames: the per-day history, the list of sleep records and, per record, its details and
 * stages, the chronotype, and the sleep state.
 */
public abstract class SleepCommandFactory {

    public static byte[] queryHistorySleep(CRPHistoryDay historyDay) {
        // One byte: the number of days before today, so today is 0.
        return PacketBuilder.buildPacket(2, 14, new byte[]{historyDay.getValue()});
    }

    /**
     * The ring answers with the start time of each record it holds.
     */
    public static byte[] queryHistorySleepList() {
        return PacketBuilder.buildEmptyPacket(7, 4);
    }

    /**
     * index is the position of the record in the list.
     */
    public static byte[] querySleepDetails(int index) {
        // The cast keeps the low 8 bits, so index must be 0 to 255.
        return PacketBuilder.buildPacket(7, 5, new byte[]{(byte) index});
    }

    /**
     * index is the id from the record's details.
     */
    public static byte[] querySleepInfo(int index) {
        // The same single byte as querySleepDetails, but holding the record's id rather than its
        // list position.
        return PacketBuilder.buildPacket(7, 6, new byte[]{(byte) index});
    }

    public static byte[] querySleepChronotype() {
        return PacketBuilder.buildEmptyPacket(7, 7);
    }

    /**
     * Answered with one byte: asleep or not.
     */
    public static byte[] querySleepStatus() {
        return PacketBuilder.buildEmptyPacket(7, 10);
    }

    /**
     * Answered with two bytes, the second the sleep state.
     */
    public static byte[] querySleepMode() {
        // A kind 2 query, unlike the kind 7 sleep list, details and status queries.
        return PacketBuilder.buildEmptyPacket(2, 48);
    }

    /**
     * Tells the ring the wearer has got up; it answers whether it ended the sleep.
     */
    public static byte[] sendSleepEnd() {
        return PacketBuilder.buildEmptyPacket(7, 11);
    }
}
