/*
 * Holds one day's temperature summary: two separate reading strings, average, max and min as
 * nullable Floats, the device address and an update date. The two strings are independent fields,
 * so setting one never touches the other. The summary values are not derived from either string.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One day of timed temperature values (calibrated and raw skin temperature, JSON lists) with average, max and min.
 */
public class TimingTemperatureEntity {

    private Long id;
    private Date date;
    /**
     * temperatureStr and skinTemperatureStr share a type and sit next to each other in the
     * constructor, so swapping them compiles silently.
     */
    private String temperatureStr;
    private String skinTemperatureStr;
    /**
     * These are boxed Floats, null until set, and unboxing a null into a float throws
     * NullPointerException.
     */
    private Float average;
    private Float max;
    private Float min;
    private String address;
    private Date updateDate;

    public TimingTemperatureEntity(Long id, Date date, String temperatureStr, String skinTemperatureStr, Float average, Float max, Float min, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.temperatureStr = temperatureStr;
        this.skinTemperatureStr = skinTemperatureStr;
        this.average = average;
        this.max = max;
        this.min = min;
        this.address = address;
        this.updateDate = updateDate;
    }

    public TimingTemperatureEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the same Date object that was stored, not a copy, so changing it changes this
     * entity.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTemperatureStr() {
        return temperatureStr;
    }

    public void setTemperatureStr(String temperatureStr) {
        this.temperatureStr = temperatureStr;
    }

    public String getSkinTemperatureStr() {
        return skinTemperatureStr;
    }

    public void setSkinTemperatureStr(String skinTemperatureStr) {
        this.skinTemperatureStr = skinTemperatureStr;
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
