/*
 * Holds one blood pressure sample as a mutable record whose constructor stores each value as
 * given, with no check that systolic exceeds diastolic or that values lie in a range.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One blood pressure reading: systolic, diastolic and heart rate at a date.
 */
public class BloodPressureEntity {

    private Long id;
    private Date date;
    /**
     * All three readings are boxed, so any of them can be null on an entity built with the empty
     * constructor or given nulls.
     */
    private Integer hr;
    private Integer sbp;
    private Integer dbp;

    public BloodPressureEntity(Long id, Date date, Integer hr, Integer sbp, Integer dbp) {
        this.id = id;
        this.date = date;
        this.hr = hr;
        this.sbp = sbp;
        this.dbp = dbp;
    }

    public BloodPressureEntity() {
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

    public Integer getHr() {
        return hr;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }

    public Integer getSbp() {
        return sbp;
    }

    public void setSbp(Integer sbp) {
        this.sbp = sbp;
    }

    public Integer getDbp() {
        return dbp;
    }

    public void setDbp(Integer dbp) {
        this.dbp = dbp;
    }

}
