package com.dravelio.ring.common.db.entity;

/**
 * The last advertisement (scan record bytes) heard from a device, by its name and address, so bonded rings that are not advertising can still be shown.
 */
public class DeviceScanRecordEntity {

    private Long id;
    private String name;
    private String address;
    /**
     * Held by reference: the constructor, setter and getter never copy it, so edits to the array
     * show through this entity.
     */
    private byte[] scanRecord;

    /**
     * name and address are both String, so passing them in the wrong order still compiles.
     */
    public DeviceScanRecordEntity(Long id, String name, String address, byte[] scanRecord) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.scanRecord = scanRecord;
    }

    public DeviceScanRecordEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

}
