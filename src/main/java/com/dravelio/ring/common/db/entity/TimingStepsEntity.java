/*
 * Holds one day's step data as an unparsed string together with a date, a device address and an
 * update date, filled through the five-argument constructor or the setters.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One day of timed step counts from the ring (JSON list per half hour), with the ring address and when it was stored.
 */
public class TimingStepsEntity {

    private Long id;
    private Date date;
    /**
     * The data is kept as text, not numbers, and the class has no method that totals it, so any
     * sum must be worked out by the caller from this string.
     */
    private String steps;
    private String address;
    private Date updateDate;

    public TimingStepsEntity(Long id, Date date, String steps, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.steps = steps;
        this.address = address;
        this.updateDate = updateDate;
    }

    public TimingStepsEntity() {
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

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * updateDate is stored separately from date, so the two can differ, and nothing here sets
     * either one automatically.
     */
    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

}
