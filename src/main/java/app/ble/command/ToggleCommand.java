/*
 * Builds a toggle state query and a setter that sends the enable flag, 1 or 0, followed by the
 * type byte.
 */
package app.ble.command;

public abstract class ToggleCommand {

    public static byte[] queryToggleState() {
        return PacketBuilder.buildEmptyPacket(2, 5);
    }

    public static byte[] setToggleState(boolean enable, byte type) {
        return PacketBuilder.buildPacket(1, 5, new byte[]{(byte) (enable ? 1 : 0), type});
    }
}
