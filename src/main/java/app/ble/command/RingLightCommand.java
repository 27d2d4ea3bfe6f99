/*
 * Builds ring light packets that share kind 3, command 31, with the first payload byte selecting
 * the operation: 0 sets the effect, 1 the on/off switch, 2 queries and 3 sets the display values.
 */
package app.ble.command;

import com.caltenex.ble.conn.bean.CRPLightDisplayInfo;
import com.caltenex.ble.conn.type.CRPRingLightEffect;
import com.caltenex.ble.util.ByteUtils;

public abstract class RingLightCommand {

    public static byte[] queryRingLight() {
        return PacketBuilder.buildPacket(3, 31, new byte[]{2});
    }

    public static byte[] setRingLightDisplay(CRPLightDisplayInfo lightDisplay) {
        // Null input yields null rather than a packet.
        if (lightDisplay == null) {
            return null;
        }

        // The display payload is selector 3, flash count, the two duration bytes in the order
        // int2twoBytes returns them, brightness and the LED switch.
        byte[] lightTimeBytes = ByteUtils.int2twoBytes(lightDisplay.getDuration());
        return PacketBuilder.buildPacket(3, 31, new byte[]{
                3,
                lightDisplay.getFlashCount(),
                lightTimeBytes[0],
                lightTimeBytes[1],
                lightDisplay.getBrightness(),
                lightDisplay.getLedSwitch()
        });
    }

    public static byte[] setRingLightEffect(CRPRingLightEffect effect) {
        if (effect == null) {
            return null;
        }

        return PacketBuilder.buildPacket(3, 31, new byte[]{0, effect.getValue()});
    }

    public static byte[] setRingLightSwitch(boolean enable) {
        return PacketBuilder.buildPacket(3, 31, new byte[]{1, (byte) (enable ? 1 : 0)});
    }
}
