package app.ble.command;

import com.caltenex.ble.util.ByteUtils;

import java.util.TimeZone;

/**
 * The ring keeps local wall-clock time as seconds since 1970 with no zone. This turns its
 * timestamps into real epoch milliseconds and builds the frame that sets its clock.
 */
public abstract class TimeConverter {

    /**
     * Takes a ring timestamp already scaled to milliseconds and removes the phone's zone offset
     * at that moment, e.g. 08:00 ring time in UTC+8 becomes 00:00 UTC.
     */
    public static long convert(long ringMillis) {
        TimeZone timeZone = TimeZone.getDefault();
        // The offset is looked up at the UTC guess (ring time minus the raw offset), so daylight
        // saving at that moment applies.
        return ringMillis - timeZone.getOffset(ringMillis - timeZone.getRawOffset());
    }

    /**
     * Sets the ring's clock to the phone's local time, as 4 little-endian bytes of seconds.
     */
    public static byte[] syncTime() {
        long now = System.currentTimeMillis();
        // The offset in effect now, so the ring's local seconds include daylight saving.
        long localSeconds = (now + TimeZone.getDefault().getOffset(now)) / 1000L;
        return PacketBuilder.buildPacket(1, 1, ByteUtils.long2fourBytes(localSeconds));
    }
}
