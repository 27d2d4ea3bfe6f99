/*
 * Fallback strategy with no preparation step: start() hands the file and listener straight to the
 * shared OtaTask and starts it, cancel() stops that task, and resume() delegates to
 * OtaUtils.handleResume.
 */
package ota2;

import android.content.Context;

import com.caltenex.ble.conn.listener.CRPOtaListener;

import java.io.File;

import ota.OtaTask;

public class NoneOtaStrategy implements ota2.OtaStrategy {

    @Override
    public void start(Context context, String address, File file, CRPOtaListener listener) {
        OtaTask task = OtaTask.getInstance();
        task.setListener(listener);
        task.setFile(file);
        task.start();
    }

    @Override
    public void cancel() {
        OtaTask.getInstance().stop();
    }

    @Override
    public void resume() {
        ota2.OtaUtils.handleResume(this);
    }
}
