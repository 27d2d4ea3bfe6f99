/*
 * Upgrades a device over BLE with the mcumgr FirmwareUpgradeManager. start() checks in turn the
 * Bluetooth adapter, the address, the file and its bytes, and at the first failure reports error
 * 23 and returns before any transport exists. It then builds the transport and manager, picks a
 * zip package or a single raw image from the file's leading bytes, and starts the upgrade. Any
 * exception while starting releases the transport and reports 23 with its message.
 */
package ota2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import app.util.FileUtils;

import com.caltenex.ble.conn.listener.CRPOtaListener;
import com.caltenex.ble.trans.ota.strategy.ZipPackage;

import io.runtime.mcumgr.ble.McuMgrBleTransport;
import io.runtime.mcumgr.dfu.FirmwareUpgradeCallback;
import io.runtime.mcumgr.dfu.mcuboot.FirmwareUpgradeManager;
import io.runtime.mcumgr.dfu.mcuboot.model.ImageSet;
import io.runtime.mcumgr.exception.McuMgrException;

import java.io.File;
import java.io.IOException;

public class NordicOtaStrategy implements ota2.OtaStrategy {

    private McuMgrBleTransport transport;
    private FirmwareUpgradeManager upgradeManager;

    @Override
    public void start(Context context, String address, File file, CRPOtaListener listener) {
        // Logs length -1 when the file is null or absent, since this runs before the file is
        // validated.
        Log.d("NordicOtaStrategy", "start: address=" + address + ", file=" + (file != null ? file.getAbsolutePath() : "null") + ", length=" + (file != null && file.exists() ? file.length() : -1));

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Log.e("NordicOtaStrategy", "start: BluetoothAdapter is null");
            listener.onError(23, "Bluetooth not available");
            return;
        }

        BluetoothDevice device;
        try {
            // getRemoteDevice throws IllegalArgumentException for a malformed MAC such as "AA:BB",
            // which is reported as error 23.
            device = adapter.getRemoteDevice(address);
        } catch (IllegalArgumentException e) {
            Log.e("NordicOtaStrategy", "start: invalid device address: " + address, e);
            listener.onError(23, "Invalid device address: " + address);
            return;
        }

        if (file == null || !file.exists()) {
            Log.e("NordicOtaStrategy", "start: firmware file not found: " + file);
            listener.onError(23, "Firmware file not found");
            return;
        }

        // The whole image is read into memory; an empty file is treated the same as an unreadable
        // one.
        byte[] fileBytes = FileUtils.readBytes(file.getAbsolutePath());
        if (fileBytes == null || fileBytes.length == 0) {
            Log.e("NordicOtaStrategy", "start: failed to read firmware file (size=" + (fileBytes != null ? fileBytes.length : "null") + ")");
            listener.onError(23, "Failed to read firmware file");
            return;
        }

        Log.d("NordicOtaStrategy", "start: fileBytes length=" + fileBytes.length + ", header=" + headerHex(fileBytes));

        transport = new McuMgrBleTransport(context, device);
        upgradeManager = new FirmwareUpgradeManager(transport, createCallback(listener));

        // 设置升级模式为 TEST_AND_CONFIRM
        upgradeManager.setMode(FirmwareUpgradeManager.Mode.TEST_AND_CONFIRM);

        // 使用默认配置
        FirmwareUpgradeManager.Settings settings = new FirmwareUpgradeManager.Settings.Builder()
                .build();

        try {
            // A zip is parsed by ZipPackage into an ImageSet that may hold several images;
            // anything else is sent as one image.
            if (isZip(fileBytes)) {
                ZipPackage zipPackage = new ZipPackage(fileBytes);
                ImageSet imageSet = zipPackage.getImageSet();
                Log.d("NordicOtaStrategy", "start: zip parsed, manifest files=" + zipPackage.getManifestFileCount()
                        + ", binary entries=" + zipPackage.getStoredFileCount()
                        + ", target images=" + imageSet.getImages().size());
                upgradeManager.start(imageSet, settings);
            } else {
                Log.d("NordicOtaStrategy", "start: single image, length=" + fileBytes.length);
                upgradeManager.start(fileBytes, settings);
            }
        } catch (io.runtime.mcumgr.exception.McuMgrException e) {
            Log.e("NordicOtaStrategy", "start: McuMgrException", e);
            releaseTransport();
            listener.onError(23, "McuMgrException: " + e.getMessage());
        } catch (IOException e) {
            Log.e("NordicOtaStrategy", "start: IOException parsing zip", e);
            releaseTransport();
            listener.onError(23, "Zip parse failed: " + e.getMessage());
        } catch (Exception e) {
            Log.e("NordicOtaStrategy", "start: unexpected exception", e);
            releaseTransport();
            listener.onError(23, e.getClass().getSimpleName() + ": " + e.getMessage());
        }
    }

    @Override
    public void cancel() {
        // Null until start() gets past validation, so cancel() before that, or after an early
        // error return, does nothing.
        if (upgradeManager != null) {
            upgradeManager.cancel();
        }
    }

    @Override
    public void resume() {
        OtaUtils.handleResume(this);
    }

    private void releaseTransport() {
        // Release errors are swallowed and the field is nulled, so a second call does nothing.
        if (transport != null) {
            try {
                transport.release();
            } catch (Exception ignored) {
            }
            transport = null;
        }
    }

    private static boolean isZip(byte[] data) {
        // Matches the ZIP local file header signature P, K, 0x03, 0x04; data shorter than four
        // bytes is never treated as a zip.
        return data != null && data.length >= 4
                && data[0] == 'P' && data[1] == 'K'
                && data[2] == 3 && data[3] == 4;
    }

    private static String headerHex(byte[] data) {
        // At most eight bytes become sixteen hex digits; masking with 0xFF prints a byte of -1 as
        // ff instead of the sign-extended ffffffff.
        int n = Math.min(data.length, 8);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(String.format("%02x", data[i] & 0xFF));
        }
        return sb.toString();
    }

    private FirmwareUpgradeCallback createCallback(final CRPOtaListener listener) {
        return new FirmwareUpgradeCallback() {

        };
    }
}
