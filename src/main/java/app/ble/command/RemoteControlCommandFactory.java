package app.ble.command;

import com.caltenex.ble.conn.type.CRPRemoteControlType;
import com.caltenex.ble.util.ByteUtils;

/**
 * Smart touch (remote control): what a touch controls, whether it is on, and the phone's screen
 * size for touches that act on the screen. The ring reports the base setting and the extra one
 * separately.
 */
public abstract class RemoteControlCommandFactory {

    public static byte[] setRemoteControlType(CRPRemoteControlType remoteControlType) {
        // One byte, the type's value.
        return PacketBuilder.buildPacket(1, 26, new byte[]{remoteControlType.getValue()});
    }

    public static byte[] setRemoteControlState(boolean enable) {
        // The base and extra switches are separate frames, 27 and 28, matching the separate
        // reports.
        return PacketBuilder.buildPacket(1, 27, new byte[]{(byte) (enable ? 1 : 0)});
    }

    public static byte[] setRemoteControlStateExtra(boolean enable) {
        return PacketBuilder.buildPacket(1, 28, new byte[]{(byte) (enable ? 1 : 0)});
    }

    /**
     * Width, then height, 2 little-endian bytes each.
     */
    public static byte[] setScreenResolution(int width, int height) {
        byte[] widthBytes = ByteUtils.int2twoBytes(width);
        byte[] heightBytes = ByteUtils.int2twoBytes(height);
        // For example, 1080 x 2400 gives 38 04 60 09.
        byte[] data = new byte[]{widthBytes[0], widthBytes[1], heightBytes[0], heightBytes[1]};
        return PacketBuilder.buildPacket(1, 29, data);
    }

    public static byte[] queryRemoteControlDetails() {
        // Queries are kind 2, with empty payloads.
        return PacketBuilder.buildEmptyPacket(2, 26);
    }

    public static byte[] queryRemoteControlTypes() {
        return PacketBuilder.buildEmptyPacket(2, 40);
    }
}
