/*
 * Builds text packets on kind 7: payloadless support, state, limit and info queries, and a sender
 * that carries the whole text.
 */
package app.ble.command;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

public abstract class TextCommand {

    public static byte[] queryTextSupport() {
        return PacketBuilder.buildEmptyPacket(7, 2);
    }

    public static byte[] sendText(String text) {
        // Null or empty text yields null; otherwise the full UTF-8 encoding is sent with no byte
        // cap.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return PacketBuilder.buildPacket(7, 3, text.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] queryTextState() {
        return PacketBuilder.buildEmptyPacket(7, 13);
    }

    public static byte[] queryTextLimit() {
        return PacketBuilder.buildEmptyPacket(7, 1);
    }

    public static byte[] queryTextInfo() {
        return PacketBuilder.buildEmptyPacket(7, 0);
    }
}
