/*
 * Builds notification packets on kind 1, command 40, where the first payload byte selects the
 * action: 0 clears, 1 carries content and -1 (0xFF) carries the sender name. Content and sender
 * are each cut to at most 32 UTF-8 bytes and prefixed with their length.
 */
package app.ble.command;

import com.caltenex.ble.util.ByteUtils;

import java.nio.charset.StandardCharsets;

public abstract class NotificationCommand {

    public static byte[] clearNotification() {
        return PacketBuilder.buildPacket(1, 40, new byte[]{0});
    }

    public static byte[] sendNotificationContent(String content) {
        byte[] textBytes = ByteUtils.subBytes(content, 32, StandardCharsets.UTF_8);
        // When nothing remains after the cut, null is returned and no packet is built.
        if (ByteUtils.isEmpty(textBytes)) {
            return null;
        }

        byte[] data = new byte[2 + textBytes.length];
        data[0] = 1;
        data[1] = (byte) textBytes.length;
        System.arraycopy(textBytes, 0, data, 2, textBytes.length);

        return PacketBuilder.buildPacket(1, 40, data);
    }

    public static byte[] sendNotificationSender(String sender) {
        byte[] senderNameBytes = ByteUtils.subBytes(sender, 32, StandardCharsets.UTF_8);
        if (ByteUtils.isEmpty(senderNameBytes)) {
            return null;
        }

        byte[] data = new byte[2 + senderNameBytes.length];
        data[0] = -1;
        data[1] = (byte) senderNameBytes.length;
        System.arraycopy(senderNameBytes, 0, data, 2, senderNameBytes.length);

        return PacketBuilder.buildPacket(1, 40, data);
    }
}
