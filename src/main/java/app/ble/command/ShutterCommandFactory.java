package app.ble.command;

/**
 * Shutter mode: while it is on, a touch on the ring takes a photo on the phone.
 */
public abstract class ShutterCommandFactory {

    public static byte[] setShutterEnabled(boolean enable) {
        // Set under kind 1, feature 23; the state is read back under kind 2, feature 38.
        return PacketBuilder.buildPacket(1, 23, new byte[]{(byte) (enable ? 1 : 0)});
    }

    public static byte[] queryShutterState() {
        return PacketBuilder.buildEmptyPacket(2, 38);
    }
}
