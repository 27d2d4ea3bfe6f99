/*
 * Holds the four reminder switches and one shared time of day as a mutable record. The constructor
 * stores values unchanged and the empty constructor leaves all fields null.
 */
package com.dravelio.ring.common.db.entity;

/**
 * Cycle reminder settings: which reminders are on (period, ovulation period, ovulation day, ovulation end) and the time of day they fire.
 */
public class PhysiologicalRemindEntity {

    private Long id;
    /**
     * Each switch is a boxed Boolean, so null is possible and unboxing it throws
     * NullPointerException; Boolean.TRUE.equals treats null as off.
     */
    private Boolean menstrual;
    private Boolean ovulation;
    private Boolean ovulationDay;
    private Boolean ovulationEnd;
    /**
     * One hour and minute serve all four reminders. Neither setter checks the range, so an hour of
     * 25 or a minute of 60 is stored as is.
     */
    private Integer hour;
    private Integer minute;

    /**
     * Arguments follow field order: the four switches, then hour, then minute.
     */
    public PhysiologicalRemindEntity(Long id, Boolean menstrual, Boolean ovulation, Boolean ovulationDay, Boolean ovulationEnd, Integer hour, Integer minute) {
        this.id = id;
        this.menstrual = menstrual;
        this.ovulation = ovulation;
        this.ovulationDay = ovulationDay;
        this.ovulationEnd = ovulationEnd;
        this.hour = hour;
        this.minute = minute;
    }

    public PhysiologicalRemindEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getMenstrual() {
        return menstrual;
    }

    public void setMenstrual(Boolean menstrual) {
        this.menstrual = menstrual;
    }

    public Boolean getOvulation() {
        return ovulation;
    }

    public void setOvulation(Boolean ovulation) {
        this.ovulation = ovulation;
    }

    public Boolean getOvulationDay() {
        return ovulationDay;
    }

    public void setOvulationDay(Boolean ovulationDay) {
        this.ovulationDay = ovulationDay;
    }

    public Boolean getOvulationEnd() {
        return ovulationEnd;
    }

    public void setOvulationEnd(Boolean ovulationEnd) {
        this.ovulationEnd = ovulationEnd;
    }

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

}
