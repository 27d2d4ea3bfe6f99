/*
 * Holds one HRV sample as a mutable record built from the constructor or setters, with values
 * stored unchanged and no range check.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One single HRV measurement with its date and the raw time the ring reported.
 */
public class HrvEntity {

    private Long id;
    /**
     * Date is mutable and shared by reference with the caller.
     */
    private Date date;
    /**
     * Boxed, so a missing value is null; rawTime is a primitive and reads 0 when unset.
     */
    private Integer hrv;
    private long rawTime;

    public HrvEntity(Long id, Date date, Integer hrv, long rawTime) {
        this.id = id;
        this.date = date;
        this.hrv = hrv;
        this.rawTime = rawTime;
    }

    public HrvEntity() {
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

    public Integer getHrv() {
        return hrv;
    }

    public void setHrv(Integer hrv) {
        this.hrv = hrv;
    }

    public long getRawTime() {
        return rawTime;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

}
