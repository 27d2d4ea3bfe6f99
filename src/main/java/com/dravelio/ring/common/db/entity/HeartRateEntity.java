/*
 * Holds one heart rate sample as a mutable record. The constructor stores values as given, and the
 * empty constructor leaves date and value null and rawTime 0.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One single heart rate measurement with its date and raw time.
 */
public class HeartRateEntity {

    private Long id;
    private Date date;
    private Integer heartRate;
    /**
     * A primitive long kept beside date; the two are set separately and nothing here ties them
     * together.
     */
    private long rawTime;

    public HeartRateEntity(Long id, Date date, Integer heartRate, long rawTime) {
        this.id = id;
        this.date = date;
        this.heartRate = heartRate;
        this.rawTime = rawTime;
    }

    public HeartRateEntity() {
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

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public long getRawTime() {
        return rawTime;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

}
