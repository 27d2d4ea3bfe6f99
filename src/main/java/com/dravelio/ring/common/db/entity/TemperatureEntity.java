/*
 * Carries one temperature value with its id and date as a plain mutable bean, filled either all at
 * once by the full constructor or one field at a time through setters.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One skin temperature reading at a date.
 */
public class TemperatureEntity {

    private Long id;
    private Date date;
    /**
     * This is a primitive float, so it reads 0.0 until it is set, never null.
     */
    private float skinTemp;

    public TemperatureEntity(Long id, Date date, float skinTemp) {
        this.id = id;
        this.date = date;
        this.skinTemp = skinTemp;
    }

    public TemperatureEntity() {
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

    public float getSkinTemp() {
        return skinTemp;
    }

    public void setSkinTemp(float skinTemp) {
        this.skinTemp = skinTemp;
    }

}
