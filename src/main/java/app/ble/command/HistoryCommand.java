/*
 * Builds history data requests; the by-day form sends the day's value as the first byte and 0 as
 * the second.
 */
package app.ble.command;

import com.caltenex.ble.conn.type.CRPHistoryDay;

public abstract class HistoryCommand {

    public static byte[] requestHistoryData(byte history, byte second) {
        return PacketBuilder.buildPacket(2, 27, new byte[]{history, second});
    }

    public static byte[] requestHistoryByDay(CRPHistoryDay day) {
        return requestHistoryData(day.getValue(), (byte) 0);
    }
}
