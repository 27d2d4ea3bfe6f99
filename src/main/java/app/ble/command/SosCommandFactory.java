/*
 * Builds the frames that switch the ring's SOS mode on or off and ask for its current state.
 */
package app.ble.command;

/**
 * SOS mode of the ring.
 */
public abstract class SosCommandFactory {

    public static byte[] setSosEnabled(boolean enable) {
        // One payload byte, 1 for on and 0 for off.
        return PacketBuilder.buildPacket(1, 33, new byte[]{(byte) (enable ? 1 : 0)});
    }

    public static byte[] querySosState() {
        return PacketBuilder.buildEmptyPacket(2, 32);
    }
}
