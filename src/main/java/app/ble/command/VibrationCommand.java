/*
 * Builds kind 9, command 0 vibration packets from shared static fields.
 */
package app.ble.command;

import com.caltenex.ble.conn.type.CRPVibrationLevel;

public abstract class VibrationCommand {

    public static byte defaultVibrationMode = 0x01;

    /**
     * This field is static and mutable and stays 0 until assigned; setVibrationLevel sends it
     * before the level byte, so callers set it before building a level packet.
     */
    public static byte vibrationMode;

    public static byte[] sendDefaultVibration() {
        return PacketBuilder.buildPacket(9, 0, new byte[]{defaultVibrationMode});
    }

    public static byte[] setVibrationLevel(CRPVibrationLevel level) {
        byte vibrationLevel = level.getValue();
        return PacketBuilder.buildPacket(9, 0, new byte[]{vibrationMode, vibrationLevel});
    }
}
