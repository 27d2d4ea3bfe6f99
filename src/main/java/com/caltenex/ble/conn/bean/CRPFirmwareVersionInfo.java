package com.caltenex.ble.conn.bean;

/**
 * A firmware version found on the firmware server for the connected ring: its version, release
 * notes in Chinese and English, the upgrade type the server gives and the ring's MCU platform code.
 */
public class CRPFirmwareVersionInfo {

    /**
     * Kept as the server gives it; nothing in this class interprets the number.
     */
    private int type;
    private String version;
    /**
     * changeNotes holds the Chinese notes and changeNotesEn the English ones; the caller picks by
     * language and either may be null.
     */
    private String changeNotes;
    private String changeNotesEn;
    private int mcu;

    /**
     * Every field starts null or 0 until its setter runs, so an unfilled object reads as version
     * null and mcu 0.
     */
    public CRPFirmwareVersionInfo() {
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getChangeNotes() {
        return changeNotes;
    }

    public String getChangeNotesEn() {
        return changeNotesEn;
    }

    public int getMcu() {
        return mcu;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setChangeNotes(String changeNotes) {
        this.changeNotes = changeNotes;
    }

    public void setChangeNotesEn(String changeNotesEn) {
        this.changeNotesEn = changeNotesEn;
    }

    public void setMcu(int mcu) {
        this.mcu = mcu;
    }

    @Override
    public String toString() {
        return "CRPFirmwareVersionInfo{" +
                "type=" + type +
                ", version=" + version +
                ", changeNotes=" + changeNotes +
                ", changeNotesEn=" + changeNotesEn +
                ", mcu=" + mcu +
                '}';
    }
}
