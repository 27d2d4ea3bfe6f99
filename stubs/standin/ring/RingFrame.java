/*
 * Stand-in for the ring device: one command frame as the ring's stand-in (StandInRing) received
 * it from the app: fd da 10, the frame length, the kind, the command and the payload, the layout
 * app.ble.command.PacketBuilder writes.
 */
package standin.ring;

import java.util.Arrays;

public final class RingFrame {

    public final int kind;
    public final int command;
    private final byte[] payload;

    RingFrame(int kind, int command, byte[] payload) {
        this.kind = kind;
        this.command = command;
        this.payload = payload;
    }

    public byte[] payload() {
        return payload.clone();
    }

    /**
     * The payload byte at index as 0..255.
     */
    public int at(int index) {
        return payload[index] & 0xff;
    }

    public int length() {
        return payload.length;
    }

    public boolean is(int kind, int command) {
        return this.kind == kind && this.command == command;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("(" + kind + "," + command + ")");
        for (byte b : payload) {
            text.append(String.format(" %02x", b & 0xff));
        }
        return text.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RingFrame && ((RingFrame) other).kind == kind
                && ((RingFrame) other).command == command
                && Arrays.equals(((RingFrame) other).payload, payload);
    }

    @Override
    public int hashCode() {
        return kind * 256 + command;
    }
}
