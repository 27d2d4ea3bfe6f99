/*
 * Holds one firmware release record as plain mutable fields: a status code and message, two log
 * texts, an md5 string, a path, size, type, download url and version, plus a second group of
 * tp_bin fields with their own md5, offset, path and size. Every getter returns its field
 * unchanged and every setter overwrites it with no checks, so callers must check values
 * themselves.
 */
package com.caltenex.ble.trans.ota.bean;

public class FirmwareVersionInfo {

    /**
     * An int field left unset reads as 0, the same as one explicitly set to 0, while String fields
     * read as null until a setter runs.
     */
    private int code;
    private String log;
    private String log_en;
    private int mcu;
    private String md5;
    private String message;
    private String path;
    private int size;
    private int type;
    private String url;
    private String version;
    /**
     * The tp_bin fields mirror the md5, path and size of the main group and add an offset; nothing
     * in this class ties them to the main fields or checks that the two groups agree.
     */
    private int tp_bin;
    private String tp_bin_md5;
    private int tp_bin_offset;
    private String tp_bin_path;
    private int tp_bin_size;

    public int getCode() {
        return this.code;
    }

    public String getLog() {
        return this.log;
    }

    public String getLog_en() {
        return this.log_en;
    }

    public int getMcu() {
        return this.mcu;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getMessage() {
        return this.message;
    }

    public String getPath() {
        return this.path;
    }

    public int getSize() {
        return this.size;
    }
    public int getTp_bin() {
        return this.tp_bin;
    }
    public String getTp_bin_md5() {
        return this.tp_bin_md5;
    }
    public int getTp_bin_offset() {
        return this.tp_bin_offset;
    }
    public String getTp_bin_path() {
        return this.tp_bin_path;
    }
    public int getTp_bin_size() {
        return this.tp_bin_size;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVersion() {
        return this.version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setLog_en(String log_en) {
        this.log_en = log_en;
    }

    public void setMcu(int mcu) {
        this.mcu = mcu;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(int size) {
        this.size = size;
    }
    public void setTp_bin(int tp_bin) {
        this.tp_bin = tp_bin;
    }
    public void setTp_bin_md5(String tp_bin_md5) {
        this.tp_bin_md5 = tp_bin_md5;
    }
    public void setTp_bin_offset(int tp_bin_offset) {
        this.tp_bin_offset = tp_bin_offset;
    }
    public void setTp_bin_path(String tp_bin_path) {
        this.tp_bin_path = tp_bin_path;
    }
    public void setTp_bin_size(int tp_bin_size) {
        this.tp_bin_size = tp_bin_size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
