/*
 * Builds the camera status query and a one-byte camera mode packet through PacketBuilder.
 */
package app.ble.command;

public abstract class CameraCommand {

    public static byte[] queryCameraStatus() {
        return PacketBuilder.buildEmptyPacket(2, 29);
    }

    public static byte[] setCameraMode(byte mode) {
        return PacketBuilder.buildPacket(1, 18, new byte[]{mode});
    }
}
