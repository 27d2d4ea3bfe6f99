/*
 * Carries one ring model's configuration as a plain mutable record with a getter and setter per
 * field. The all-arguments constructor stores every value unchanged, and the empty constructor
 * leaves objects null and pid at 0, so readers should expect nulls from any boxed or reference
 * field that was never set.
 */
package com.dravelio.ring.common.db.entity;

/**
 * Configuration of one ring model: ids, broadcast name, firmware type, logo, colours, MCU and feature bytes.
 */
public class BandConfigEntity {

    private Long id;
    private Integer bandId;
    private String broadcastName;
    private String firmwareType;
    private String logo;
    /**
     * Held as one string; this class does not parse or split the colours.
     */
    private String colors;
    /**
     * Stored as a boxed Long with no unit or clock enforced here, and it is null until set.
     */
    private Long updateTime;
    private Integer mcu;
    private String mcuPlatform;
    /**
     * Primitive, so an unset pid reads as 0 rather than null.
     */
    private int pid;
    /**
     * The array reference is kept as passed, with no copy.
     */
    private byte[] features;

    public BandConfigEntity(Long id, Integer bandId, String broadcastName, String firmwareType, String logo, String colors, Long updateTime, Integer mcu, String mcuPlatform, int pid, byte[] features) {
        this.id = id;
        this.bandId = bandId;
        this.broadcastName = broadcastName;
        this.firmwareType = firmwareType;
        this.logo = logo;
        this.colors = colors;
        this.updateTime = updateTime;
        this.mcu = mcu;
        this.mcuPlatform = mcuPlatform;
        this.pid = pid;
        this.features = features;
    }

    public BandConfigEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getBandId() {
        return bandId;
    }

    public void setBandId(Integer bandId) {
        this.bandId = bandId;
    }

    public String getBroadcastName() {
        return broadcastName;
    }

    public void setBroadcastName(String broadcastName) {
        this.broadcastName = broadcastName;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public void setFirmwareType(String firmwareType) {
        this.firmwareType = firmwareType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getMcu() {
        return mcu;
    }

    public void setMcu(Integer mcu) {
        this.mcu = mcu;
    }

    public String getMcuPlatform() {
        return mcuPlatform;
    }

    public void setMcuPlatform(String mcuPlatform) {
        this.mcuPlatform = mcuPlatform;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public byte[] getFeatures() {
        // Returns the stored array itself, so writing into the returned bytes also changes this
        // entity's features; copy it first if that must not happen.
        return features;
    }

    public void setFeatures(byte[] features) {
        this.features = features;
    }

}
