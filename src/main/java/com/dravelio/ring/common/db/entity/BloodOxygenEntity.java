/*
 * Holds one SpO2 sample as a mutable record. The constructor stores values unchanged, and the
 * empty one leaves date and reading null and rawTime 0.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One blood oxygen (SpO2) reading with its date and the raw time the ring reported.
 */
public class BloodOxygenEntity {

    private Long id;
    private Date date;
    /**
     * Kept beside date as a primitive long, so it is never null; nothing here keeps it in step
     * with date.
     */
    private long rawTime;
    /**
     * Boxed, so a missing reading is null, not 0.
     */
    private Integer bloodOxygen;

    public BloodOxygenEntity(Long id, Date date, long rawTime, Integer bloodOxygen) {
        this.id = id;
        this.date = date;
        this.rawTime = rawTime;
        this.bloodOxygen = bloodOxygen;
    }

    public BloodOxygenEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getRawTime() {
        return rawTime;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

    public Integer getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(Integer bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

}
