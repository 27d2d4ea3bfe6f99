package app.ble.command;

import com.caltenex.ble.conn.type.CRPActivationState;
import com.caltenex.ble.util.ByteUtils;

/**
 * Frames for the ring's activation (warranty start) state, and the find-device switch.
 */
public abstract class ActivationCommandFactory {

    /**
     * The ring answers with the state byte and the activation time in seconds.
     */
    public static byte[] queryActivationState() {
        return PacketBuilder.buildEmptyPacket(5, 7);
    }

    /**
     * The state byte, then the time as 4 little-endian bytes of seconds.
     */
    public static byte[] startActivation(CRPActivationState state, long timeOfSeconds) {
        // The frame is sized from timeBytes: 1 state byte plus 4 time bytes gives 5 bytes of data.
        byte[] timeBytes = ByteUtils.long2fourBytes(timeOfSeconds);
        byte[] data = new byte[1 + timeBytes.length];
        data[0] = state.getValue();
        System.arraycopy(timeBytes, 0, data, 1, timeBytes.length);
        // Kind 5 setting: 6 starts activation, 7 queries it, 8 resets it.
        return PacketBuilder.buildPacket(5, 6, data);
    }

    public static byte[] resetActivation() {
        return PacketBuilder.buildEmptyPacket(5, 8);
    }

    /**
     * 1 makes the ring vibrate and light up until it is found, 0 stops it.
     */
    public static byte[] setFindDeviceEnabled(boolean enable) {
        // Kind 1 setting, one byte; there is no matching query here.
        return PacketBuilder.buildPacket(1, 15, new byte[]{(byte) (enable ? 1 : 0)});
    }
}
