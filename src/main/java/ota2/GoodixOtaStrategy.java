/*
 * Runs a two-stage firmware upgrade for a device with A and B partitions. start() registers a
 * DFU-state callback and inserts a unit-settings query into BleWriteCharacteristicProxy, then
 * registers a bootloader-state callback and inserts the disable-setting-option command. On a DFU
 * state, the zip is unpacked and the image for the partition opposite the reported one goes to the
 * shared OtaTask. On a true bootloader state the app image goes to OtaTask; on false the enable
 * command is sent and bootloading is set so resume() can repeat the bootloader step. listener,
 * firmwareFile and bootloading are shared by start and both callbacks.
 */
package ota2;

import android.content.Context;

import app.ble.command.SettingCommand;
import app.util.ZipUtils;

import state.OtaStateManager;

import com.caltenex.ble.conn.callback.CRPBootLoaderCallback;
import com.caltenex.ble.conn.callback.CRPOtaStateCallback;
import com.caltenex.ble.conn.listener.CRPOtaListener;
import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.conn.type.CRPOtaState;
import com.caltenex.ble.conn.type.CRPOtaType;
import com.caltenex.ble.log.BleLog;

import java.io.File;

import ota.OtaTask;

public class GoodixOtaStrategy implements ota2.OtaStrategy {
    private File firmwareFile;
    private CRPOtaListener listener;
    /**
     * 此标志记录 bootloader 开启后是否尚未完成，用于恢复升级。
     */
    private boolean bootloading = false;

    @Override
    public void start(Context context, String address, File file, CRPOtaListener listener) {
        this.listener = listener;
        this.firmwareFile = file;

        startDfu();
        startBootloader();
    }

    @Override
    public void cancel() {
        // Stops only the shared OtaTask and leaves bootloading as it is, so a later resume() still
        // re-registers the bootloader callback if that step was pending.
        OtaTask.getInstance().stop();
    }

    @Override
    public void resume() {
        if (bootloading) {
            startBootloader();
        }
    }

    // region DFU

    /**
     * 监听 DFU 状态，然后开始升级。
     */
    private void startDfu() {
        OtaStateManager.getInstance().setOtaStateCallback(new CRPOtaStateCallback() {
            @Override
            public void onDfuState(CRPOtaState state, CRPOtaType otaType) {
                BleLog.d("onDfuState: " + state + ", " + otaType);
                upgradeWith(findDfuFile(otaType));
            }
        });
        byte[] and3UnitSetting = SettingCommand.queryUnitSettings();
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(and3UnitSetting);
    }

    /**
     * 解压固件包，查找与当前分区相对的另一分区的 DFU 文件。
     */
    private File findDfuFile(CRPOtaType otaType) {
        File dfuFile = null;
        File goodixDir = null;
        // Picks the opposite partition: GR_A yields gr-B, and any other type, null included,
        // yields gr-A.
        String dfuType = (otaType == CRPOtaType.GR_A) ? "gr-B" : "gr-A";
        try {
            goodixDir = ZipUtils.unzip(firmwareFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A directory with fewer than two entries is not searched, so a single-entry archive or a
        // failed unzip leaves dfuFile null and upgradeWith reports the error.
        if (goodixDir != null && goodixDir.listFiles() != null && 1 < goodixDir.listFiles().length) {
            for (File file : goodixDir.listFiles()) {
                if (file.getName().contains(dfuType)) {
                    dfuFile = file;
                    break;
                }
            }
        }

        return dfuFile;
    }

    // endregion

    // region bootloader

    /**
     * 监听 bootloader 状态，然后开始升级。
     */
    private void startBootloader() {
        OtaStateManager.getInstance().setBootLoaderCallback(new CRPBootLoaderCallback() {
            @Override
            public void onBootLoaderState(boolean isBootLoader) {
                BleLog.d("onBootLoaderState: " + isBootLoader);

                if (isBootLoader) {
                    if (listener != null) {
                        listener.onBootloadComplete();
                    }
                    upgradeWith(findAppFile());
                    // Cleared even when no app file was found, so resume() stops repeating the
                    // bootloader step after the first true state.
                    bootloading = false;
                } else {
                    byte[] and3SettingOptionCommand = SettingCommand.enableSettingOption();
                    BleWriteCharacteristicProxy.getInstance().insertNotificationMessage(and3SettingOptionCommand);

                    bootloading = true;

                    if (listener != null) {
                        listener.onBootloadStarting();
                    }
                }
            }
        });
        byte[] and3SettingOptionCommand = SettingCommand.disableSettingOption();
        BleWriteCharacteristicProxy.getInstance().insertNotificationMessage(and3SettingOptionCommand);
    }

    /**
     * 获取应用固件文件：非 zip 文件直接使用，否则解压后查找应用镜像。
     */
    private File findAppFile() {
        File appFile = null;
        if (firmwareFile != null && firmwareFile.exists()) {
            String firmwareName = firmwareFile.getName();
            // The extension check is case-sensitive: fw.bin is used as-is, fw.zip and a name
            // without a dot are unzipped, while fw.ZIP is taken as a plain image.
            if (!firmwareName.contains(".") || "zip".equals(firmwareName.substring(firmwareName.lastIndexOf(".") + 1))) {
                File goodixDir = null;
                try {
                    goodixDir = ZipUtils.unzip(firmwareFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (goodixDir != null && goodixDir.listFiles() != null && 1 < goodixDir.listFiles().length) {
                    for (File file : goodixDir.listFiles()) {
                        // The first listed entry containing the app tag wins; File.listFiles gives
                        // no guaranteed order if several match.
                        if (file.getName().contains("gr5331_app")) {
                            appFile = file;
                            break;
                        }
                    }
                }
            } else {
                appFile = firmwareFile;
            }
        }

        return appFile;
    }

    // endregion

    /**
     * 升级本地文件。
     *
     * @param file 本地文件
     */
    private void upgradeWith(File file) {
        // Null comes from either lookup when the file is missing, the unzip fails or no entry
        // matches; error 17 is reported and OtaTask is left untouched.
        if (file == null) {
            BleLog.e("file is error!");
            if (listener != null) {
                listener.onError(17, "Firmware is null!");
            }
            return;
        }

        OtaTask task = OtaTask.getInstance();
        // Listener and file are set on the singleton before start() so the task runs with this
        // upgrade's inputs.
        task.setListener(listener);
        task.setFile(file);
        task.start();
    }
}
