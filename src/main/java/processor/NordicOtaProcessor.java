package processor;

import android.content.Context;

import com.caltenex.ble.conn.listener.CRPOtaListener;
import com.caltenex.ble.log.BleLog;

import java.io.File;

/**
 * Nordic rings are upgraded over mcumgr (SMP), which this build does not carry: the upgrade is
 * refused with an error rather than sending the image over a transfer the ring does not take.
 */
public class NordicOtaProcessor implements OtaProcessor {

    @Override
    public void update(Context context, String tag, File file, CRPOtaListener listener) {
        // The listener is used without a null check, so it must be non-null. Nothing is written to
        // the ring.
        BleLog.e(tag + " nordic ota needs mcumgr");
        listener.onError(17, "Nordic firmware upgrade is not available");
    }

    /**
     * Nothing was started, so cancel and pause have nothing to stop.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void pause() {
    }
}
