/*
 * Builds message packets that share kind 1, command 41 and differ in the first payload byte: 2
 * queries the mode, 1 sends text, -1 (0xFF) rejects and 0 clears.
 */
package app.ble.command;

import android.text.TextUtils;

import com.caltenex.ble.util.ByteUtils;

import java.nio.charset.StandardCharsets;

public abstract class MessageCommand {

    public static byte[] queryMessageMode() {
        return PacketBuilder.buildPacket(1, 41, new byte[]{2});
    }

    public static byte[] sendMessage(String text) {
        // Null or empty text yields null instead of a packet, so callers must check the result
        // before writing it.
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        // The packet's length is one byte: six header and two data bytes leave 247 for the text.
        byte[] textBytes = ByteUtils.subBytes(text, 247, StandardCharsets.UTF_8);
        // The payload is the marker 1, a length byte, then the truncated text.
        byte[] data = new byte[2 + textBytes.length];
        data[0] = 1;
        data[1] = (byte) textBytes.length;
        System.arraycopy(textBytes, 0, data, 2, textBytes.length);

        return PacketBuilder.buildPacket(1, 41, data);
    }

    public static byte[] rejectMessage() {
        return PacketBuilder.buildPacket(1, 41, new byte[]{-0x01});
    }

    public static byte[] clearMessage() {
        return PacketBuilder.buildPacket(1, 41, new byte[]{0});
    }
}
