/*
 * Builds the read-book mode query and a setter that sends the chosen mode's value as one byte.
 */
package app.ble.command;

import com.caltenex.ble.conn.type.CRPReadBookMode;

public abstract class ReadBookCommand {

    public static byte[] queryReadBookMode() {
        return PacketBuilder.buildEmptyPacket(2, 34);
    }

    public static byte[] setReadBookMode(CRPReadBookMode mode) {
        return PacketBuilder.buildPacket(1, 23, new byte[]{mode.getValue()});
    }
}
