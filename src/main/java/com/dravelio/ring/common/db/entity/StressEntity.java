/*
 * Holds a single stress measurement as a mutable bean. The all-argument constructor fills every
 * field at once. The no-argument constructor leaves the boxed fields null and rawTime at 0, so the
 * setters can fill them later.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One single stress measurement with its date and raw time.
 */
public class StressEntity {

    private Integer id;
    private Date date;
    private Integer stress;
    /**
     * This is a primitive long, so an entity made with the no-argument constructor reports 0 here
     * rather than null.
     */
    private long rawTime;

    public StressEntity(Integer id, Date date, Integer stress, long rawTime) {
        this.id = id;
        this.date = date;
        this.stress = stress;
        this.rawTime = rawTime;
    }

    public StressEntity() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getStress() {
        return stress;
    }

    public void setStress(Integer stress) {
        this.stress = stress;
    }

    public long getRawTime() {
        return rawTime;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

}
