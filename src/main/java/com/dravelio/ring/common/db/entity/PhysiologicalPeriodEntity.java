/*
 * Holds a Long id, two Integer period values and a last menstrual Date, as a plain mutable holder
 * with getters, setters, a full constructor and a no-argument one.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class PhysiologicalPeriodEntity {

    private Long id;
    /**
     * Both periods are boxed Integers with no range check, so zero, negative or null values are
     * stored exactly as given; the class fixes no unit for them.
     */
    private Integer physiologicalPeriod;
    private Integer menstrualPeriod;
    private Date lastMenstrualDate;

    public Long getId() {
        return this.id;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on the returned value also changes
     * this record.
     */
    public Date getLastMenstrualDate() {
        return this.lastMenstrualDate;
    }

    public Integer getMenstrualPeriod() {
        return this.menstrualPeriod;
    }

    public Integer getPhysiologicalPeriod() {
        return this.physiologicalPeriod;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastMenstrualDate(Date lastMenstrualDate) {
        this.lastMenstrualDate = lastMenstrualDate;
    }

    public void setMenstrualPeriod(Integer menstrualPeriod) {
        this.menstrualPeriod = menstrualPeriod;
    }

    public void setPhysiologicalPeriod(Integer physiologicalPeriod) {
        this.physiologicalPeriod = physiologicalPeriod;
    }

    /**
     * Arguments follow field order: id, physiologicalPeriod, menstrualPeriod, then the date. The
     * two Integers share a type, so passing them swapped still compiles.
     */
    public PhysiologicalPeriodEntity(Long id, Integer physiologicalPeriod,
            Integer menstrualPeriod, Date lastMenstrualDate) {
        this.id = id;
        this.physiologicalPeriod = physiologicalPeriod;
        this.menstrualPeriod = menstrualPeriod;
        this.lastMenstrualDate = lastMenstrualDate;
    }

    public PhysiologicalPeriodEntity() {
    }
}
