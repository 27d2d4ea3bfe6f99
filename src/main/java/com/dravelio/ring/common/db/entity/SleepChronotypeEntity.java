/*
 * Holds one day's chronotype result as a mutable record. Values are stored as given, and the empty
 * constructor leaves all fields null.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The sleep chronotype computed for a day, with its confidence and usual bedtime.
 */
public class SleepChronotypeEntity {

    private Long id;
    /**
     * A bare Integer code; this class neither names nor limits the codes.
     */
    private Integer sleepChronotype;
    private Boolean highConfidence;
    /**
     * An Integer with no unit fixed here. SleepEntity carries a field of the same name and type,
     * and nothing here keeps the two in step.
     */
    private Integer bedtime;
    /**
     * Mutable Date kept by reference.
     */
    private Date saveDate;

    public SleepChronotypeEntity(Long id, Integer sleepChronotype, Boolean highConfidence, Integer bedtime, Date saveDate) {
        this.id = id;
        this.sleepChronotype = sleepChronotype;
        this.highConfidence = highConfidence;
        this.bedtime = bedtime;
        this.saveDate = saveDate;
    }

    public SleepChronotypeEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSleepChronotype() {
        return sleepChronotype;
    }

    public void setSleepChronotype(Integer sleepChronotype) {
        this.sleepChronotype = sleepChronotype;
    }

    public Boolean getHighConfidence() {
        return highConfidence;
    }

    public void setHighConfidence(Boolean highConfidence) {
        this.highConfidence = highConfidence;
    }

    public Integer getBedtime() {
        return bedtime;
    }

    public void setBedtime(Integer bedtime) {
        this.bedtime = bedtime;
    }

    public Date getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }

}
