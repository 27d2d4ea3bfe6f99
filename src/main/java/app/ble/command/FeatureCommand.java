/*
 * Builds one packet that sends a feature flag, 1 for enabled and 0 for disabled.
 */
package app.ble.command;

public abstract class FeatureCommand {

    public static byte[] setFeatureEnabled(boolean enable) {
        return PacketBuilder.buildPacket(1, 25, new byte[]{(byte) (enable ? 1 : 0)});
    }
}
