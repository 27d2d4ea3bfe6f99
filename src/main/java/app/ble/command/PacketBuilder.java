/*
 * Frames the commands of this package as a fixed three-byte header, a length byte, kind and
 * command bytes, and then the payload copied after them.
 */
package app.ble.command;

import com.caltenex.ble.util.ByteUtils;

import gatt.GattHolder;

public abstract class PacketBuilder {

    private static final byte HEADER_1 = (byte) 0xfd;
    private static final byte HEADER_2 = (byte) 0xda;
    private static final byte HEADER_3 = (byte) 0x10;
    private static final byte PACKET_LENGTH = (byte) 0x06;

    public static int getConnectId() {
        return GattHolder.getInstance().getConnectId();
    }

    public static byte[] buildEmptyPacket(int kind, int command) {
        return buildPacket(kind, command, null);
    }

    // Layout: three header bytes, total packet length, kind, command, then the payload
    public static byte[] buildPacket(int kind, int command, byte[] data) {
        int dataLength = 0;
        if (!ByteUtils.isEmpty(data)) {
            dataLength = data.length;
        }
        // The length byte holds the whole packet size cast to a byte: a one-byte payload gives 7,
        // so buildPacket(1, 9, {1}) yields FD DA 10 07 01 09 01.
        byte[] packet = new byte[6 + dataLength];
        packet[0] = HEADER_1;
        packet[1] = HEADER_2;
        packet[2] = HEADER_3;
        packet[3] = (byte) packet.length;
        packet[4] = (byte) kind;
        packet[5] = (byte) command;
        if (dataLength > 0) {
            // PACKET_LENGTH is 6, which is the payload's start offset just after the header.
            System.arraycopy(data, 0, packet, PACKET_LENGTH, data.length);
        }
        return packet;
    }
}
