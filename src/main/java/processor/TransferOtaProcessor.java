package processor;

import android.content.Context;

import com.caltenex.ble.conn.listener.CRPOtaListener;
import com.caltenex.ble.log.BleLog;

import java.io.File;

import ota.OtaTask;

/**
 * Rings without a bootloader of their own take the image over their own block transfer
 * (OtaTask) as it is.
 */
public class TransferOtaProcessor implements OtaProcessor {

    private CRPOtaListener listener;

    @Override
    public void update(Context context, String tag, File file, CRPOtaListener listener) {
        BleLog.d(tag + " ota transfer: " + file);
        // The listener is kept so that cancel can report onAborted.
        this.listener = listener;
        OtaTask task = OtaTask.getInstance();
        task.setListener(listener);
        // The file is sent as it is: nothing is unpacked and no partition is chosen.
        task.setFile(file);
        task.start();
    }

    @Override
    public void cancel() {
        OtaTask.getInstance().stop();
        if (listener != null) {
            listener.onAborted();
        }
    }

    @Override
    public void pause() {
        // Unlike cancel, this stop tells the listener nothing.
        OtaTask.getInstance().stop();
    }
}
