package processor;

import android.content.Context;

import com.caltenex.ble.conn.callback.CRPBootLoaderCallback;
import com.caltenex.ble.conn.callback.CRPOtaStateCallback;
import com.caltenex.ble.conn.listener.CRPOtaListener;
import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.conn.type.CRPOtaState;
import com.caltenex.ble.conn.type.CRPOtaType;
import com.caltenex.ble.log.BleLog;

import java.io.File;

import app.ble.command.SettingCommand;
import app.util.ZipUtils;
import ota.OtaTask;
import state.OtaStateManager;

/**
 * Goodix rings run from one of two partitions (A and B) and have a bootloader. The firmware zip
 * holds an image for each partition and the application image. The ring is asked which partition
 * it runs from, and the image of the other one is sent; and it is asked whether it runs its
 * bootloader: if so the application image is sent, if not it is switched into the bootloader
 * first.
 */
public class GoodixOtaProcessor implements OtaProcessor {

    /**
     * These are kept from update because the callbacks answer later and need the file and the
     * listener.
     */
    private File firmwareFile;
    private CRPOtaListener listener;

    @Override
    public void update(Context context, String tag, File file, CRPOtaListener listener) {
        BleLog.d(tag + " goodix ota: " + file);
        this.listener = listener;
        this.firmwareFile = file;
        // Both queries go out together. Each answer is handled on its own in the callback
        // registered for it.
        queryDfuState();
        queryBootLoader();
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
        // This is the same stop as cancel, but the listener is told nothing, so for it the upgrade
        // has not ended.
        OtaTask.getInstance().stop();
    }

    private void queryDfuState() {
        // The callback is registered before the query is written, so the reply cannot arrive
        // before a listener is in place.
        OtaStateManager.getInstance().setOtaStateCallback(new CRPOtaStateCallback() {
            @Override
            public void onDfuState(CRPOtaState state, CRPOtaType otaType) {
                BleLog.d("onDfuState: " + state + ", " + otaType);
                // If the image is missing from the zip, upgradeWith gets null and reports error
                // 17.
                upgradeWith(findPartitionImage(otaType));
            }
        });
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(SettingCommand.queryUnitSettings());
    }

    private void queryBootLoader() {
        OtaStateManager.getInstance().setBootLoaderCallback(new CRPBootLoaderCallback() {
            @Override
            public void onBootLoaderState(boolean isBootLoader) {
                BleLog.d("onBootLoaderState: " + isBootLoader);
                // In the bootloader, the listener hears that the switch is complete before the
                // application image is sent.
                if (isBootLoader) {
                    if (listener != null) {
                        listener.onBootloadComplete();
                    }
                    upgradeWith(findAppImage());
                } else {
                    // Not yet in the bootloader: the command is written and the listener is told
                    // the switch is starting. No image is sent on this answer.
                    BleWriteCharacteristicProxy.getInstance().insertNotificationMessage(SettingCommand.enableSettingOption());
                    if (listener != null) {
                        listener.onBootloadStarting();
                    }
                }
            }
        });
        BleWriteCharacteristicProxy.getInstance().insertNotificationMessage(SettingCommand.disableSettingOption());
    }

    /**
     * Running from partition A means partition B is written, and the other way round.
     */
    private File findPartitionImage(CRPOtaType otaType) {
        // Any type other than GR_A, null included, selects the "gr-A" image.
        String partition = otaType == CRPOtaType.GR_A ? "gr-B" : "gr-A";
        return findInZip(partition);
    }

    /**
     * A plain image (not a zip) is the application image itself.
     */
    private File findAppImage() {
        // With no file on disk the result is null, which upgradeWith reports as error 17.
        if (firmwareFile == null || !firmwareFile.exists()) {
            return null;
        }
        String name = firmwareFile.getName();
        // For example, "app.bin" is sent as it is. "fw.zip", or a name without a dot, is searched
        // for "gr5331_app" inside the zip.
        if (name.contains(".") && !name.endsWith(".zip")) {
            return firmwareFile;
        }
        return findInZip("gr5331_app");
    }

    private File findInZip(String namePart) {
        // ZipUtils.unzip runs on every lookup. A null folder or a folder that cannot be listed
        // yields no image.
        File folder = ZipUtils.unzip(firmwareFile);
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return null;
        }
        // The first name containing namePart wins. listFiles gives no set order, so if two names
        // match, either may be chosen.
        for (File file : files) {
            if (file.getName().contains(namePart)) {
                return file;
            }
        }
        return null;
    }

    private void upgradeWith(File file) {
        // A missing image is reported as error 17 and nothing is sent.
        if (file == null) {
            BleLog.e("goodix image missing");
            if (listener != null) {
                listener.onError(17, "Firmware is null!");
            }
            return;
        }
        OtaTask task = OtaTask.getInstance();
        // The listener is set before start, so the shared task reports progress from its first
        // packet.
        task.setListener(listener);
        task.setFile(file);
        task.start();
    }
}
