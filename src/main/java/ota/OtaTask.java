/*
 * Runs a firmware file transfer through BaseOtaTask and reports its progress to one
 * CRPOtaListener. As a single shared instance, it needs setListener and setFile before start.
 * start opens the file at offset 0, applies OtaConfig, and starts only if a transport exists,
 * otherwise reporting an error. Failure, disconnect and timeout all go through handleError;
 * disconnect and timeout also cancel the transfer. stop cancels and releases without telling the
 * listener.
 */
package ota;

import com.caltenex.ble.R;
import com.caltenex.ble.conn.listener.CRPOtaListener;

import java.io.File;

import app.util.AppContextHolder;
import transfer.BaseOtaTask;
import transfer.OtaConfig;

public class OtaTask extends BaseOtaTask {

    private CRPOtaListener listener;
    private File file;

    private OtaTask() {
    }

    /**
     * The nested holder creates the instance only when getInstance is first called.
     */
    private static class Holder {
        private static OtaTask INSTANCE = new OtaTask();
    }

    public static OtaTask getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 设置回调监听
     *
     * @param otaListener  回调监听
     */
    public void setListener(CRPOtaListener otaListener) {
        listener = otaListener;
    }

    public void setFile(File file) {
        this.file = file;
    }

    protected void notifyProgressStarting() {
        if (listener != null) {
            listener.onProgressStarting();
        }
    }

    public void stop() {
        cancelTransfer(false);
        release();
    }

    @Override
    public int getTaskType() {
        return 1;
    }

    public void start() {
        openFile(file, 0);
        configure(OtaConfig.getInstance());
        // When the base-class transport is still null after configure, no transfer starts and the
        // listener gets the error instead.
        if (transport != null) {
            prepareTransfer();
            startTransfer();
            notifyProgressStarting();
        } else {
            handleError(false);
        }
    }

    @Override
    protected void onFail() {
        handleError(false);
    }

    @Override
    protected void onDisconnected() {
        handleError(true);
    }

    /**
     * 写文件进度回调
     */
    @Override
    protected void onProgress(int progress) {
        if (listener != null) {
            // Progress is always reported with 1 as the second argument.
            listener.onProgressChanged(progress, 1);
        }
    }

    @Override
    protected void onComplete() {
        if (listener != null) {
            listener.onCompleted();
        }
    }

    @Override
    protected void onTimeout() {
        handleError(true);
    }

    /**
     * Reports error 23 with the localized DFU message if a listener is set, cancels the transfer
     * only when asked, and always releases.
     */
    private void handleError(boolean cancel) {
        if (listener != null) {
            listener.onError(
                    23,
                    AppContextHolder.getContext().getString(R.string.dfu_status_error_msg));
        }
        if (cancel) {
            cancelTransfer(false);
        }
        release();
    }

}
