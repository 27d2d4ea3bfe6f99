/*
 * Keeps one day's HRV summary: the readings as one string, plus average, max and min as boxed
 * Floats that may be null, with the device address and update date. The entity only stores what it
 * is given and computes no value of its own.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One day of timed HRV readings (JSON list) with average, max and min.
 */
public class TimingHrvEntity {

    private Long id;
    private Date date;
    private String hrvStr;
    /**
     * These are Float rather than float, so an unset summary is null instead of 0.0. Auto-unboxing
     * such a value throws NullPointerException.
     */
    private Float average;
    private Float max;
    private Float min;
    private String address;
    private Date updateDate;

    /**
     * The order here is average, max, min, unlike the blood oxygen entity's average, min, max.
     * Code that builds both must not reuse one argument order for the two.
     */
    public TimingHrvEntity(Long id, Date date, String hrvStr, Float average, Float max, Float min, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.hrvStr = hrvStr;
        this.average = average;
        this.max = max;
        this.min = min;
        this.address = address;
        this.updateDate = updateDate;
    }

    public TimingHrvEntity() {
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

    public String getHrvStr() {
        return hrvStr;
    }

    public void setHrvStr(String hrvStr) {
        this.hrvStr = hrvStr;
    }

    public Float getAverage() {
        return average;
    }

    public void setAverage(Float average) {
        this.average = average;
    }

    public Float getMax() {
        return max;
    }

    public void setMax(Float max) {
        this.max = max;
    }

    public Float getMin() {
        return min;
    }

    public void setMin(Float min) {
        this.min = min;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

}
