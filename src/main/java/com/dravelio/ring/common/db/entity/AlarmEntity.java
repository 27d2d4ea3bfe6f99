/*
 * Holds one alarm's values as a mutable record. The all-arguments constructor stores each value as
 * given with no range checks, and the empty constructor leaves the boxed fields null and the slot
 * number 0, to be filled by the setters.
 */
package com.dravelio.ring.common.db.entity;

/**
 * One ring alarm: time of day, repeat mode and days, on/off switch and the slot number on the ring.
 */
public class AlarmEntity {

    private Long id;
    /**
     * Boxed, so a null hour or minute can reach callers; neither setter limits the value to a
     * valid clock range.
     */
    private Integer hour;
    private Integer minute;
    private String repeatMode;
    private Integer repeat;
    private Boolean switchOn;
    /**
     * A primitive int, unlike the boxed fields beside it, so it reads as 0 rather than null until
     * it is set.
     */
    private int alarm_id;

    public AlarmEntity(Long id, Integer hour, Integer minute, String repeatMode, Integer repeat, Boolean switchOn, int alarm_id) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.repeatMode = repeatMode;
        this.repeat = repeat;
        this.switchOn = switchOn;
        this.alarm_id = alarm_id;
    }

    public AlarmEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(String repeatMode) {
        this.repeatMode = repeatMode;
    }

    public Integer getRepeat() {
        return repeat;
    }

    public void setRepeat(Integer repeat) {
        this.repeat = repeat;
    }

    public Boolean getSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(Boolean switchOn) {
        this.switchOn = switchOn;
    }

    public int getAlarm_id() {
        return alarm_id;
    }

    public void setAlarm_id(int alarm_id) {
        this.alarm_id = alarm_id;
    }

}
