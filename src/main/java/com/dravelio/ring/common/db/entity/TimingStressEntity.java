/*
 * Stores one day's stress summary: the raw values as one string, average, max and min, four banded
 * totals, and the device address and update date. All numbers are primitive ints that default to
 * 0. An entity made by the no-argument constructor therefore looks like a day of zero readings,
 * not a missing one. Nothing here checks that the bands or the summary match the string.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One day of timed stress values (JSON list) with average, max, min and the minutes spent relaxed, normal, medium and stressed.
 */
public class TimingStressEntity {

    private Long id;
    private Date date;
    private String stressStr;
    private int average;
    private int max;
    private int min;
    /**
     * relaxed, normal, medium and stressed are independent fields, and no code here ties their sum
     * to anything. A caller adding them, for example 300 + 600 + 200 + 60 = 1160, gets only what
     * was set.
     */
    private int relaxed;
    private int normal;
    private int medium;
    private int stressed;
    private String address;
    private Date updateDate;

    /**
     * The twelve arguments are positional and seven of them are int, so a misordered call, such as
     * max and min swapped, compiles without error.
     */
    public TimingStressEntity(Long id, Date date, String stressStr, int average, int max, int min, int relaxed, int normal, int medium, int stressed, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.stressStr = stressStr;
        this.average = average;
        this.max = max;
        this.min = min;
        this.relaxed = relaxed;
        this.normal = normal;
        this.medium = medium;
        this.stressed = stressed;
        this.address = address;
        this.updateDate = updateDate;
    }

    public TimingStressEntity() {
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

    public String getStressStr() {
        return stressStr;
    }

    public void setStressStr(String stressStr) {
        this.stressStr = stressStr;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getRelaxed() {
        return relaxed;
    }

    public void setRelaxed(int relaxed) {
        this.relaxed = relaxed;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getMedium() {
        return medium;
    }

    public void setMedium(int medium) {
        this.medium = medium;
    }

    public int getStressed() {
        return stressed;
    }

    public void setStressed(int stressed) {
        this.stressed = stressed;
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
