package state;

import com.caltenex.ble.conn.callback.CRPBootLoaderCallback;
import com.caltenex.ble.conn.callback.CRPOtaStateCallback;
import com.caltenex.ble.conn.type.CRPOtaState;
import com.caltenex.ble.conn.type.CRPOtaType;

/**
 * Process-wide holder of the two firmware upgrade callbacks: the DFU state reply (state and
 * running partition) and the bootloader state reply. Each new callback replaces the one before.
 */
public class OtaStateManager {

    /**
     * Only one listener of each kind is held. A later setter replaces it, and null stops those
     * replies from being delivered.
     */
    private CRPOtaStateCallback otaStateCallback;
    private CRPBootLoaderCallback bootLoaderCallback;

    private OtaStateManager() {
    }

    public static OtaStateManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The nested holder class creates the instance lazily and thread-safely, on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static final OtaStateManager INSTANCE = new OtaStateManager();
    }

    public void setOtaStateCallback(CRPOtaStateCallback otaStateCallback) {
        this.otaStateCallback = otaStateCallback;
    }

    public void setBootLoaderCallback(CRPBootLoaderCallback bootLoaderCallback) {
        this.bootLoaderCallback = bootLoaderCallback;
    }

    /**
     * Reply to the DFU state query: the state byte, then the partition the ring runs from.
     */
    public void onStatusPair(byte state, byte otaType) {
        // A reply that arrives while no callback is set is dropped.
        if (otaStateCallback != null) {
            otaStateCallback.onDfuState(CRPOtaState.getInstance(state), CRPOtaType.getInstance(otaType));
        }
    }

    /**
     * Reply to the bootloader query: 1 when the ring runs its bootloader.
     */
    public void onStatusUpdate(byte state) {
        if (bootLoaderCallback != null) {
            // Any other byte, 0 included, counts as not running the bootloader.
            bootLoaderCallback.onBootLoaderState(state == 1);
        }
    }
}
