package transfer;

import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;

import gatt.GattHolder;

/**
 * Settings of a firmware transfer: the block length used until the ring names its own, the
 * largest block a frame can carry, how long to wait for each reply of the ring, and the link the
 * blocks go over (none while no ring is connected).
 */
public class OtaConfig {

    /**
     * A frame's length travels in one byte, and six bytes of it are header, two the block index.
     */
    private static final int MAX_BLOCK_LENGTH = 255 - 6 - 2;
    /**
     * This length is used only if the ring names no length of its own, and it is within the
     * maximum.
     */
    private static final int DEFAULT_BLOCK_LENGTH = 128;
    /**
     * The wait applies to each reply, not to the whole transfer, since every frame re-arms the
     * timer.
     */
    private static final long REPLY_TIMEOUT_MILLIS = 10_000L;

    private OtaConfig() {
    }

    private static class Holder {
        private static final OtaConfig INSTANCE = new OtaConfig();
    }

    public static OtaConfig getInstance() {
        return Holder.INSTANCE;
    }

    public int getDefaultBlockLength() {
        return DEFAULT_BLOCK_LENGTH;
    }

    public int getMaxBlockLength() {
        return MAX_BLOCK_LENGTH;
    }

    public long getReplyTimeoutMillis() {
        return REPLY_TIMEOUT_MILLIS;
    }

    /**
     * The command link of the connected ring, or null when no GATT connection is up.
     */
    public BleWriteCharacteristicProxy getTransport() {
        // This is checked on each call, so a config read while disconnected gives a null link and
        // configure prepares none.
        return GattHolder.getInstance().getGatt() == null ? null : BleWriteCharacteristicProxy.getInstance();
    }
}
