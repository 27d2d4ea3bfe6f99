/*
 * Keeps one ring's state for the screens. The name and address are fixed at construction, and
 * every other field is set one at a time afterwards. Each supports and isRecovery query is
 * answered by scanning the feature list for one code.
 */
package device;

import com.caltenex.ble.scan.bean.CRPScanRecordInfo;

import java.util.Arrays;

/**
 * One ring as the app knows it: what its advertisement said (name, address, firmware type,
 * colour, size, ring type, chip platform, charging, signal) and what its band configuration
 * says it supports. The configuration's features are a list of feature codes, one byte each;
 * a ring supports a feature when its code is in the list.
 */
public class DeviceSettings {

    /**
     * Each constant is matched against the bytes in features by one query method. For example,
     * features {1, 5} make supportsEcg and supportsSkinTemperature true and every other query
     * false.
     */
    public static final byte FEATURE_ECG = 1;
    public static final byte FEATURE_INSIGHT = 2;
    public static final byte FEATURE_DAILY_TAGS = 3;
    public static final byte FEATURE_BLOOD_PRESSURE = 4;
    public static final byte FEATURE_SKIN_TEMPERATURE = 5;
    public static final byte FEATURE_RECOVERY_MANUAL = 6;
    public static final byte FEATURE_RECOVERY_AUTO = 7;

    private final String name;
    private final String address;
    private String firmwareType;
    private int color;
    /**
     * Starts at 9 and keeps that value until setSize is called.
     */
    private int size = 9;
    private int ringType;
    /**
     * Starts at PLATFORM_NONE instead of null, so getMcuPlatform returns null only after
     * setMcuPlatform(null).
     */
    private CRPScanRecordInfo.McuPlatform mcuPlatform = CRPScanRecordInfo.McuPlatform.PLATFORM_NONE;
    private int rssi;
    private boolean charging;
    private String logo;
    /**
     * Starts empty so the queries can run before setFeatures and return false.
     */
    private byte[] features = new byte[0];

    public DeviceSettings(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public void setFirmwareType(String firmwareType) {
        this.firmwareType = firmwareType;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getRingType() {
        return ringType;
    }

    public void setRingType(int ringType) {
        this.ringType = ringType;
    }

    public CRPScanRecordInfo.McuPlatform getMcuPlatform() {
        return mcuPlatform;
    }

    public void setMcuPlatform(CRPScanRecordInfo.McuPlatform mcuPlatform) {
        this.mcuPlatform = mcuPlatform;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    /**
     * Address of the ring's picture from its band configuration, or null.
     */
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setFeatures(byte[] features) {
        // A null list becomes an empty one, so the loop in supports never meets null. The caller's
        // array is stored as given, so changing it later changes the answers.
        this.features = features == null ? new byte[0] : features;
    }

    /**
     * Linear scan. Repeated codes do no harm, and an empty list gives false for every feature.
     */
    private boolean supports(byte feature) {
        for (byte code : features) {
            if (code == feature) {
                return true;
            }
        }
        return false;
    }

    public boolean supportsEcg() {
        return supports(FEATURE_ECG);
    }

    public boolean supportsInsight() {
        return supports(FEATURE_INSIGHT);
    }

    public boolean supportsDailyTags() {
        return supports(FEATURE_DAILY_TAGS);
    }

    public boolean supportsBloodPressure() {
        return supports(FEATURE_BLOOD_PRESSURE);
    }

    public boolean supportsSkinTemperature() {
        return supports(FEATURE_SKIN_TEMPERATURE);
    }

    /**
     * Manual and automatic recovery are separate codes, so a ring may report both, one or neither.
     */
    public boolean isRecoveryManual() {
        return supports(FEATURE_RECOVERY_MANUAL);
    }

    public boolean isRecoveryAuto() {
        return supports(FEATURE_RECOVERY_AUTO);
    }

    @Override
    public String toString() {
        // Arrays.toString prints the feature codes as numbers, for example [1, 5].
        return "DeviceSettings{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", firmwareType='" + firmwareType + '\'' +
                ", color=" + color +
                ", size=" + size +
                ", ringType=" + ringType +
                ", mcuPlatform=" + mcuPlatform +
                ", rssi=" + rssi +
                ", charging=" + charging +
                ", logo='" + logo + '\'' +
                ", features=" + Arrays.toString(features) +
                '}';
    }
}
