/*
 * Stores one day's heart rate summary: the readings as a single string, their min, max and
 * average, five per-zone counts, a device address and an update date. Every numeric field is a
 * boxed Integer, so any of them can be null. Nothing here derives the summary from the string or
 * checks that the two match. Values get in only through the thirteen-argument constructor and the
 * setters, and the getters return them as stored.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One day of timed heart rate readings (JSON list) with min, max, average and minutes per heart rate zone.
 */
public class TimingHeartRateEntity {

    private Long id;
    private Date date;
    private String heartRate;
    /**
     * Unboxing any of these Integer getters into an int throws NullPointerException when the field
     * was never set, for example after the no-argument constructor.
     */
    private Integer minHeartRate;
    private Integer maxHeartRate;
    private Integer average;
    /**
     * The five counts sit side by side with no total field, so a caller wanting their sum must add
     * them and handle nulls itself.
     */
    private Integer lightCount;
    private Integer weightCount;
    private Integer aerobicCount;
    private Integer anaerobicCount;
    private Integer maxCount;
    private String address;
    private Date updateDate;

    /**
     * Nine of the thirteen parameters are Integer and follow field order. Swapping two counts,
     * such as lightCount and weightCount, compiles and silently stores each under the other's
     * name.
     */
    public TimingHeartRateEntity(Long id, Date date, String heartRate, Integer minHeartRate, Integer maxHeartRate, Integer average, Integer lightCount, Integer weightCount, Integer aerobicCount, Integer anaerobicCount, Integer maxCount, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.heartRate = heartRate;
        this.minHeartRate = minHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.average = average;
        this.lightCount = lightCount;
        this.weightCount = weightCount;
        this.aerobicCount = aerobicCount;
        this.anaerobicCount = anaerobicCount;
        this.maxCount = maxCount;
        this.address = address;
        this.updateDate = updateDate;
    }

    public TimingHeartRateEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this entity.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public Integer getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(Integer minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public Integer getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(Integer maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public Integer getAverage() {
        return average;
    }

    public void setAverage(Integer average) {
        this.average = average;
    }

    public Integer getLightCount() {
        return lightCount;
    }

    public void setLightCount(Integer lightCount) {
        this.lightCount = lightCount;
    }

    public Integer getWeightCount() {
        return weightCount;
    }

    public void setWeightCount(Integer weightCount) {
        this.weightCount = weightCount;
    }

    public Integer getAerobicCount() {
        return aerobicCount;
    }

    public void setAerobicCount(Integer aerobicCount) {
        this.aerobicCount = aerobicCount;
    }

    public Integer getAnaerobicCount() {
        return anaerobicCount;
    }

    public void setAnaerobicCount(Integer anaerobicCount) {
        this.anaerobicCount = anaerobicCount;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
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
