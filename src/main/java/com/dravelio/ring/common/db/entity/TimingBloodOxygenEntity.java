/*
 * Groups a day's blood oxygen summary with the readings kept as one string. Nothing here parses
 * that string or checks that average, min and max agree with it, so they match only if callers set
 * them together. Values come in through the eight-argument constructor or the setters, and the
 * getters return them unchanged.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One day of timed blood oxygen readings (JSON list) with average, min and max.
 */
public class TimingBloodOxygenEntity {

    private Long id;
    private Date date;
    private String bloodOxygenStr;
    /**
     * average, min and max are primitive ints, so on an entity built with the no-argument
     * constructor they read 0, which cannot be told apart from a real zero.
     */
    private int average;
    private int min;
    private int max;
    private String address;
    private Date updateDate;

    /**
     * Arguments are positional and min comes before max, so passing them the other way round still
     * compiles.
     */
    public TimingBloodOxygenEntity(Long id, Date date, String bloodOxygenStr, int average, int min, int max, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.bloodOxygenStr = bloodOxygenStr;
        this.average = average;
        this.min = min;
        this.max = max;
        this.address = address;
        this.updateDate = updateDate;
    }

    public TimingBloodOxygenEntity() {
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

    public String getBloodOxygenStr() {
        return bloodOxygenStr;
    }

    public void setBloodOxygenStr(String bloodOxygenStr) {
        this.bloodOxygenStr = bloodOxygenStr;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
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
