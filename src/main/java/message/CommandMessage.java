package message;

/**
 * One entry of the BLE message queue: a frame to write, or for TYPE_READ the one-byte code of a
 * characteristic to read.
 */
public class CommandMessage {

    /**
     * A command frame, queued behind everything already waiting.
     */
    public static final int TYPE_BLE = 1;
    /**
     * A command frame for a user action, sent before queued TYPE_BLE frames.
     */
    public static final int TYPE_NOTIFICATION = 2;
    /**
     * A characteristic read; the data is the read code.
     */
    public static final int TYPE_READ = 3;
    /**
     * The shutter mode frame; a newer one replaces one still waiting.
     */
    public static final int TYPE_SHUTTER = 4;

    private final int type;
    /**
     * The array is kept and returned as given, not copied, so a caller must not change it after
     * queueing.
     */
    private final byte[] data;

    /**
     * The type is expected to be one of the TYPE_ constants above. It is not checked here.
     */
    public CommandMessage(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
