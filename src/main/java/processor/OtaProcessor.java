package processor;

import android.content.Context;

import com.caltenex.ble.conn.listener.CRPOtaListener;

import java.io.File;

/**
 * Upgrades the ring's firmware the way its chip platform needs, reporting through the listener.
 */
public interface OtaProcessor {

    /**
     * @param tag      names the run in the logs
     * @param file     the firmware image, as downloaded
     */
    void update(Context context, String tag, File file, CRPOtaListener listener);

    /**
     * Ends the upgrade; the listener is told it was aborted.
     */
    void cancel();

    /**
     * Stops sending without ending the upgrade: the ring keeps what it received, and a later
     * upgrade goes on from there.
     */
    void pause();
}
