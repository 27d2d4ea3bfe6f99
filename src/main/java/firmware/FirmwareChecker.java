package firmware;

import android.text.TextUtils;

import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.callback.CRPNewFirmwareVersionCallback;
import com.caltenex.ble.conn.listener.CRPOtaListener;
import com.caltenex.ble.conn.type.CRPFirmwareCheckType;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.trans.ota.bean.FirmwareVersionInfo;
import com.dravelio.ring.RingApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import app.chart2.JsonUtils;
import app.network.HttpClientProvider;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the firmware server whether a newer firmware than the ring's exists, and downloads the one
 * found for an upgrade. The server answers the latest firmware of the ring's line (named by the
 * ring's version) for a check type (normal, beta or forced): a version, release notes, the
 * upgrade type the app shows it as, the chip platform, and where to download the image (with its
 * MD5). Requests run on the IO scheduler; callbacks come from there.
 */
public class FirmwareChecker {

    private static final String CHECK_URL = "https://firmware.example/api/firmware/latest";
    private static final int ERROR_FIRMWARE = 17;

    /**
     * The firmware the last check found newer than the ring's, to be downloaded for the upgrade.
     */
    private FirmwareVersionInfo latestFirmware;

    private FirmwareChecker() {
    }

    private static class Holder {
        /**
         * Created once, on the first getInstance, when the JVM initialises Holder.
         */
        private static final FirmwareChecker INSTANCE = new FirmwareChecker();
    }

    public static FirmwareChecker getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Told where the downloaded image was saved.
     */
    public interface FileCallback {
        void onFileReady(String filePath);
    }

    /**
     * A failed request counts as "latest", so no upgrade is offered without an answer.
     */
    public void checkVersion(String deviceVersion, CRPFirmwareCheckType checkType, CRPNewFirmwareVersionCallback callback) {
        Schedulers.io().scheduleDirect(() -> {
            FirmwareVersionInfo info = requestLatest(deviceVersion, checkType);
            // A non-zero code, an empty version or the ring's own version means no upgrade. Any
            // other version string counts as new, because versions are not ordered here.
            if (info == null || info.getCode() != 0 || TextUtils.isEmpty(info.getVersion())
                    || info.getVersion().equals(deviceVersion)) {
                callback.onLatestVersion();
                return;
            }
            // Stored before the callback so that checkFirmware, called after it, finds this
            // firmware.
            latestFirmware = info;
            callback.onNewVersion(toVersionInfo(info));
        });
    }

    /**
     * Downloads the firmware the last check found, checks its MD5 and hands over its path.
     */
    public void checkFirmware(CRPOtaListener listener, FileCallback callback) {
        // Read once, so a check that finishes during the download cannot switch the firmware being
        // fetched.
        FirmwareVersionInfo firmware = latestFirmware;
        if (firmware == null || TextUtils.isEmpty(firmware.getUrl())) {
            // This error arrives on the caller's thread, while download outcomes arrive on the IO
            // thread.
            listener.onError(ERROR_FIRMWARE, "No firmware to upgrade to");
            return;
        }
        listener.onDownloadStarting();
        Schedulers.io().scheduleDirect(() -> {
            File file = download(firmware);
            if (file == null) {
                listener.onError(ERROR_FIRMWARE, "Firmware download failed");
                return;
            }
            listener.onDownloadComplete();
            callback.onFileReady(file.getPath());
        });
    }

    /**
     * A ring stuck in its bootloader runs no firmware, so the latest firmware of its line (named
     * by the version it last ran) is downloaded whatever that version was.
     */
    public void restoreFirmware(String lastVersion, CRPOtaListener listener, FileCallback callback) {
        Schedulers.io().scheduleDirect(() -> {
            FirmwareVersionInfo info = requestLatest(lastVersion, CRPFirmwareCheckType.NORMAL);
            // Unlike checkVersion, the same version as lastVersion is still downloaded.
            if (info == null || info.getCode() != 0 || TextUtils.isEmpty(info.getVersion())) {
                listener.onError(ERROR_FIRMWARE, "No firmware to restore");
                return;
            }
            latestFirmware = info;
            // This schedules one more IO task for the download.
            checkFirmware(listener, callback);
        });
    }

    private FirmwareVersionInfo requestLatest(String deviceVersion, CRPFirmwareCheckType checkType) {
        // NORMAL becomes "normal". Locale.ROOT keeps the lowercasing the same whatever the device
        // language.
        HttpUrl url = HttpUrl.get(CHECK_URL).newBuilder()
                .addQueryParameter("version", deviceVersion)
                .addQueryParameter("type", checkType.name().toLowerCase(Locale.ROOT))
                .build();
        Request request = new Request.Builder().url(url).get().build();
        // try-with-resources closes the response, and so its body, on every path.
        try (Response response = HttpClientProvider.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                BleLog.e("firmware check failed: " + response.code());
                return null;
            }
            return JsonUtils.fromJson(body.string(), FirmwareVersionInfo.class);
        } catch (IOException e) {
            BleLog.e("firmware check failed: " + e);
            return null;
        }
    }

    /**
     * Saved under the cache folder by version; a file whose MD5 differs from the server's is
     * deleted.
     */
    private File download(FirmwareVersionInfo firmware) {
        File folder = new File(RingApplication.getAppContext().getCacheDir(), "firmware");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // For example, version 1.2.3 from ".../fw.bin" is saved as "1.2.3.bin", so downloading the
        // same version again overwrites it.
        File file = new File(folder, firmware.getVersion() + fileExtension(firmware.getUrl()));
        Request request = new Request.Builder().url(firmware.getUrl()).get().build();
        try (Response response = HttpClientProvider.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                BleLog.e("firmware download failed: " + response.code());
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The image is written and hashed in the same pass, so it is read only once.
            try (InputStream input = body.byteStream(); FileOutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                    digest.update(buffer, 0, count);
                }
            }
            // Signum 1 keeps the digest positive, and %032x pads leading zeros to the full 32 hex
            // characters.
            String md5 = String.format("%032x", new BigInteger(1, digest.digest()));
            // When the server sends no MD5, the file is kept without a check.
            if (!TextUtils.isEmpty(firmware.getMd5()) && !firmware.getMd5().equalsIgnoreCase(md5)) {
                BleLog.e("firmware md5 mismatch: " + md5);
                file.delete();
                return null;
            }
            return file;
        } catch (IOException | NoSuchAlgorithmException e) {
            BleLog.e("firmware download failed: " + e);
            // Removes a partly written file.
            file.delete();
            return null;
        }
    }

    /**
     * Keeps ".zip" or ".bin" of the download name, as the platforms tell images by it.
     */
    private static String fileExtension(String url) {
        String path = HttpUrl.get(url).encodedPath();
        int dot = path.lastIndexOf('.');
        // The dot must come after the last slash, so "/fw.zip" gives ".zip" but "/v1.2/image"
        // gives "".
        return dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }

    private static CRPFirmwareVersionInfo toVersionInfo(FirmwareVersionInfo info) {
        CRPFirmwareVersionInfo versionInfo = new CRPFirmwareVersionInfo();
        versionInfo.setType(info.getType());
        versionInfo.setVersion(info.getVersion());
        versionInfo.setChangeNotes(info.getLog());
        versionInfo.setChangeNotesEn(info.getLog_en());
        versionInfo.setMcu(info.getMcu());
        return versionInfo;
    }
}
