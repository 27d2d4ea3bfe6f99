/*
 * Starts and controls firmware updates. Each start creates an OtaProcessor for the given MCU type
 * and keeps it in updater, so cancel and pause reach the latest one. startUpdate first asks
 * FirmwareChecker for the file, and the update runs when the path comes back; startUpdateFromFile
 * updates from a file the caller supplies. A null listener means nothing starts.
 */
package ota;

import com.caltenex.ble.conn.listener.CRPOtaListener;
import com.caltenex.ble.conn.type.CRPOtaMcu;

import java.io.File;

import app.util.AppContextHolder;
import firmware.FirmwareChecker;
import processor.OtaProcessor;
import processor.OtaProcessorFactory;

public class OtaUpdater {

    /**
     * Holds the processor most recently created; cancel and pause do nothing while it is null.
     */
    private OtaProcessor updater;

    private OtaUpdater() {
    }

    private static class Holder {
        private static final OtaUpdater INSTANCE = new OtaUpdater();
    }

    public static OtaUpdater getInstance() {
        return Holder.INSTANCE;
    }

    private void doUpdate(OtaProcessor updater, File file, CRPOtaListener listener) {
        // Context and app tag both come from AppContextHolder.
        updater.update(AppContextHolder.getContext(), AppContextHolder.getAppTag(), file, listener);
    }

    /**
     * 启动升级
     *
     * @param type     OTA升级模式
     * @param listener 回调监听
     */
    public void startUpdate(CRPOtaMcu type, CRPOtaListener listener) {
        if (listener == null) {
            return;
        }
        OtaProcessor updater = OtaProcessorFactory.create(type);
        this.updater = updater;
        // The lambda keeps the local processor, so a path that arrives after another start still
        // goes to the processor made here and sets updater back to it.
        FirmwareChecker.getInstance().checkFirmware(listener,
                fileUrl -> startUpdateFromPath(updater, listener, fileUrl));
    }

    private void startUpdateFromPath(OtaProcessor updater, CRPOtaListener listener,
            String filePath) {
        this.updater = updater;
        File file = new File(filePath);
        doUpdate(updater, file, listener);
    }

    /**
     * 启动升级
     *
     * @param file     升级固件文件
     * @param listener OTA升级监听器
     */
    public void startUpdateFromFile(CRPOtaMcu type, File file, CRPOtaListener listener) {
        // Like startUpdate, a null listener returns before any processor is created.
        if (listener == null) {
            return;
        }

        OtaProcessor updater = OtaProcessorFactory.create(type);
        this.updater = updater;
        doUpdate(updater, file, listener);
    }

    /**
     * 取消升级
     */
    public void cancel() {
        if (updater != null) {
            updater.cancel();
        }
    }

    /**
     * 暂停升级
     */
    public void pause() {
        if (updater != null) {
            updater.pause();
        }
    }
}
