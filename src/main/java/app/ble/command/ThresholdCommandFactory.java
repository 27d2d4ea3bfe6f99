package app.ble.command;

/**
 * Wear detection thresholds: one frame with a sub command byte, which the ring's reply carries
 * back (5 air test done, 6 wear test done, 7 and 8 the threshold values).
 */
public abstract class ThresholdCommandFactory {

    /**
     * All four share kind 6, feature 2, and differ only in the sub command byte. The reply's first
     * byte tells them apart.
     */
    public static byte[] startAirThreshold() {
        return PacketBuilder.buildPacket(6, 2, new byte[]{5});
    }

    public static byte[] startWearThreshold() {
        return PacketBuilder.buildPacket(6, 2, new byte[]{6});
    }

    public static byte[] calculateThreshold() {
        return PacketBuilder.buildPacket(6, 2, new byte[]{7});
    }

    public static byte[] queryThreshold() {
        return PacketBuilder.buildPacket(6, 2, new byte[]{8});
    }
}
