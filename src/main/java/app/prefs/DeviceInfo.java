/*
 * Reads and writes the bound device's identity and state as keyed entries in the shared
 * PreferenceStore singleton, and answers a few locale and clock questions from the phone. The
 * identity and state cover address, name, firmware version and type, color, size, hash, MCU
 * platform and band state. Each getter supplies its own default when a key is absent, and string
 * getters that go through readString return an empty string. clearDeviceInfo wipes the identity
 * keys, while clearBandData drops the firmware keys and calls the other settings classes' clear
 * methods so their stored entries go too. Every method is static and the class holds no state of
 * its own.
 */
package app.prefs;

import android.content.Context;
import android.text.format.DateFormat;

import app.temperature.PreferenceStore;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;

import java.util.Locale;

public abstract class DeviceInfo {

    /**
     * Writes through the PreferenceStore singleton; the key is stored as given, so the matching
     * reader must use the same literal.
     */
    private static void saveString(String key, String value) {
        PreferenceStore.getInstance().putString(key, value);
    }

    /**
     * mac address
     */
    public static String getMacAddress() {
        return readString("mac_addr");
    }

    /**
     * bound device name
     */
    public static String getBoundDeviceName() {
        return readString("bound_device_name");
    }

    /**
     * firmware version
     */
    public static String getBandVersion() {
        return readString("band_version");
    }

    /**
     * device color
     */
    public static int getDeviceColor() {
        return PreferenceStore.getInstance().getInt("device_color", 0);
    }

    /**
     * Removes eight keys; band_hash and band_mcu_platform are left in place, so getBandHash and
     * getBandMcuPlatform keep returning their earlier values after this runs.
     */
    public static void clearDeviceInfo() {
        PreferenceStore.getInstance().remove("mac_addr");
        PreferenceStore.getInstance().remove("bound_device_name");
        PreferenceStore.getInstance().remove("band_version");
        PreferenceStore.getInstance().remove("band_firmware_type");
        PreferenceStore.getInstance().remove("band_firmware_hash");
        PreferenceStore.getInstance().remove("device_color");
        PreferenceStore.getInstance().remove("device_size");
        PreferenceStore.getInstance().remove("band_state");
    }

    /**
     * clear data
     */
    public static void clearBandData() {
        // Only the version and firmware hash are dropped here; address, name, color and size stay,
        // unlike in clearDeviceInfo.
        PreferenceStore.getInstance().remove("band_version");
        PreferenceStore.getInstance().remove("band_firmware_hash");
        TrainingTypes.clearTrainingTypes();                   // training types
        NotificationList.clearNotificationList();             // notification list
        GoMoreSettings.clearGoMore();
        StressSettings.clearStress();                         // stress
        BloodOxygenSettings.clearBloodOxygenSettings();       // blood-oxygen
    }

    private static String readString(String key) {
        // A missing value comes back as an empty string, not null.
        return PreferenceStore.getInstance().getString(key, "");
    }

    /**
     * set the data of device
     */
    public static void setBoundDevice(String name, String macAddr) {
        // The signature takes the name first and the address second, while the address is stored
        // first.
        saveString("mac_addr", macAddr);
        saveString("bound_device_name", name);
    }

    /**
     * set the version
     */
    public static void setBandVersion(String version) {
        saveString("band_version", version);
    }

    public static void setBandState(boolean state) {
        PreferenceStore.getInstance().putBoolean("band_state", state);
    }

    public static boolean isBandState() {
        return PreferenceStore.getInstance().getBoolean("band_state", false);
    }

    public static void setDeviceColor(int deviceColor) {
        PreferenceStore.getInstance().putInt("device_color", deviceColor);
    }

    public static void setDeviceSize(int deviceSize) {
        PreferenceStore.getInstance().putInt("device_size", deviceSize);
    }

    public static int getDeviceSize() {
        // An absent size reads as 9, whereas an absent device_color reads as 0.
        return PreferenceStore.getInstance().getInt("device_size", 9);
    }

    public static void setBandFirmwareType(String type) {
        saveString("band_firmware_type", type);
    }

    public static String getBandFirmwareType() {
        return readString("band_firmware_type");
    }

    public static void setBandHash(String hash) {
        PreferenceStore.getInstance().putString("band_hash", hash);
    }

    public static String getBandHash() {
        // An absent hash reads as the placeholder "--" rather than an empty string.
        return PreferenceStore.getInstance().getString("band_hash", "--");
    }

    public static void setBandMcuPlatform(int platform) {
        PreferenceStore.getInstance().putInt("band_mcu_platform", platform);
    }

    public static int getBandMcuPlatform() {
        return PreferenceStore.getInstance().getInt("band_mcu_platform", 0);
    }

    /**
     * Whether the phone's region is mainland China, where Google maps are unavailable and AMap
     * is the default map.
     */
    public static boolean isChinaRegion() {
        // Compares the default locale's country code, so the result follows the phone's locale
        // setting; e.g. a zh_CN locale gives true and a zh_TW locale gives false.
        return "CN".equals(Locale.getDefault().getCountry());
    }

    /**
     * Whether the phone's region counts in imperial units by default: the United States,
     * Liberia and Myanmar.
     */
    public static boolean isImperialDefault() {
        // Country codes are compared exactly; a locale with no country yields an empty code and so
        // false.
        String country = Locale.getDefault().getCountry();
        return "US".equals(country) || "LR".equals(country) || "MM".equals(country);
    }

    /**
     * The phone's 12/24-hour clock setting.
     */
    public static boolean is24HourFormat() {
        // Uses the application context, so no Activity is needed; TimeFormat instead prefers a
        // stored band setting before asking the phone.
        return DateFormat.is24HourFormat(RingApplication.getAppContext());
    }

    // <editor-fold defaultstate="collapsed" desc="static">
    public static boolean isValidValue(int value) {
        // Returns false only for 255; every other int, negatives included, counts as valid.
        return 255 != value;
    }

    public static boolean isValidLevel(int value) {
        // Applies the same 255 test as isValidValue.
        return 255 != value;
    }

    public static String getColorName(Context context, int deviceColor) {
        // Codes 8 and 9, and anything outside 0–7, 10 and 11, fall through to the default and give
        // an empty string.
        switch (deviceColor) {
            case 0:
                return context.getString(R.string.black);
            case 1:
                return context.getString(R.string.gray);
            case 2:
                return context.getString(R.string.white);
            case 3:
                return context.getString(R.string.blue);
            case 4:
                return context.getString(R.string.yellow);
            case 5:
                return context.getString(R.string.blue_in_dark);
            case 6:
                return context.getString(R.string.phosphorescent_white);
            case 7:
                return context.getString(R.string.brown);
            case 10:
                return context.getString(R.string.mint);
            case 11:
                return context.getString(R.string.red);
            default:
                return "";
        }
    }
    // </editor-fold>

}
