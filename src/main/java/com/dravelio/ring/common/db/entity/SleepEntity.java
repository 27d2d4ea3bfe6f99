/*
 * Holds one sleep record as a mutable entity and derives display values from it. getTotalTime sums
 * the stage minutes with nulls counted as 0, and the two format methods turn stored minute-of-day
 * values into clock strings through one shared helper. The stage fields start at 0 only when the
 * empty constructor is used; the all-arguments constructor overwrites them with whatever it is
 * given, nulls included, which is why the sum goes through valueOf.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;
import java.util.Locale;

/**
 * One sleep session of a day: deep, light, awake and REM minutes, detail JSON, fall-asleep and wake-up times and nap data.
 */
public class SleepEntity {

    private Long id;
    private Integer deep = 0;
    private Integer light = 0;
    private Integer awake = 0;
    private Integer rem = 0;
    /**
     * Raw text stored as given; this class never parses it.
     */
    private String detail;
    private String address;
    private Float completion;
    private Date date;
    private Date updateDate;
    /**
     * Primitive minute-of-day values read by the format methods below; when unset they are 0,
     * which formats as "00:00".
     */
    private int wakeUpTime;
    private int fallAsleepTime;
    /**
     * Boxed flag, null on the empty-constructor path; unboxing null throws NullPointerException.
     */
    private Boolean isGoMore;
    /**
     * Integer codes stored unchecked; napTime defaults to 0 only on the empty-constructor path.
     */
    private Integer sleepType = 0;
    private Integer napTime = 0;
    private Long gomoreTimestamp;
    private Integer sleepChronotype;
    private Integer bedtime;
    /**
     * Primitive long, 0 when unset; like the other samples it is kept beside date without being
     * tied to it.
     */
    private long rawTime;

    public SleepEntity(Long id, Integer deep, Integer light, Integer awake, Integer rem, String detail, String address, Float completion, Date date, Date updateDate, int wakeUpTime, int fallAsleepTime, Boolean isGoMore, Integer sleepType, Integer napTime, Long gomoreTimestamp, Integer sleepChronotype, Integer bedtime, long rawTime) {
        this.id = id;
        this.deep = deep;
        this.light = light;
        this.awake = awake;
        this.rem = rem;
        this.detail = detail;
        this.address = address;
        this.completion = completion;
        this.date = date;
        this.updateDate = updateDate;
        this.wakeUpTime = wakeUpTime;
        this.fallAsleepTime = fallAsleepTime;
        this.isGoMore = isGoMore;
        this.sleepType = sleepType;
        this.napTime = napTime;
        this.gomoreTimestamp = gomoreTimestamp;
        this.sleepChronotype = sleepChronotype;
        this.bedtime = bedtime;
        this.rawTime = rawTime;
    }

    public SleepEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDeep() {
        return deep;
    }

    public void setDeep(Integer deep) {
        this.deep = deep;
    }

    public Integer getLight() {
        return light;
    }

    public void setLight(Integer light) {
        this.light = light;
    }

    public Integer getAwake() {
        return awake;
    }

    public void setAwake(Integer awake) {
        this.awake = awake;
    }

    public Integer getRem() {
        return rem;
    }

    public void setRem(Integer rem) {
        this.rem = rem;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Float getCompletion() {
        return completion;
    }

    public void setCompletion(Float completion) {
        this.completion = completion;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public int getWakeUpTime() {
        return wakeUpTime;
    }

    public void setWakeUpTime(int wakeUpTime) {
        this.wakeUpTime = wakeUpTime;
    }

    public int getFallAsleepTime() {
        return fallAsleepTime;
    }

    public void setFallAsleepTime(int fallAsleepTime) {
        this.fallAsleepTime = fallAsleepTime;
    }

    public Boolean getIsGoMore() {
        return isGoMore;
    }

    public void setIsGoMore(Boolean isGoMore) {
        this.isGoMore = isGoMore;
    }

    public Integer getSleepType() {
        return sleepType;
    }

    public void setSleepType(Integer sleepType) {
        this.sleepType = sleepType;
    }

    public Integer getNapTime() {
        return napTime;
    }

    public void setNapTime(Integer napTime) {
        this.napTime = napTime;
    }

    public Long getGomoreTimestamp() {
        return gomoreTimestamp;
    }

    public void setGomoreTimestamp(Long gomoreTimestamp) {
        this.gomoreTimestamp = gomoreTimestamp;
    }

    public Integer getSleepChronotype() {
        return sleepChronotype;
    }

    public void setSleepChronotype(Integer sleepChronotype) {
        this.sleepChronotype = sleepChronotype;
    }

    public Integer getBedtime() {
        return bedtime;
    }

    public void setBedtime(Integer bedtime) {
        this.bedtime = bedtime;
    }

    public long getRawTime() {
        return rawTime;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

    /**
     * Minutes asleep: deep, light and REM; awake minutes are not counted.
     */
    public int getTotalTime() {
        // Example: deep 90, light 200, REM 60 and awake 15 give 90 + 200 + 60 = 350. A null stage
        // adds 0 instead of throwing on unboxing.
        return valueOf(deep) + valueOf(light) + valueOf(rem);
    }

    /**
     * Fall-asleep minute of the day as "HH:mm".
     */
    public String getFallAsleepTimeFormat() {
        // Example: fallAsleepTime 1410 gives 1410 / 60 = 23 hours and 1410 % 60 = 30 minutes, so
        // "23:30".
        return formatMinuteOfDay(fallAsleepTime);
    }

    /**
     * Wake-up minute of the day as "HH:mm".
     */
    public String getWakeUpTimeFormat() {
        // Example: wakeUpTime 425 gives 7 and 5, so "07:05"; %02d pads each part to two digits.
        return formatMinuteOfDay(wakeUpTime);
    }

    /**
     * Turns a null boxed count into 0 so the sum in getTotalTime never unboxes null.
     */
    private static int valueOf(Integer minutes) {
        return minutes == null ? 0 : minutes;
    }

    private static String formatMinuteOfDay(int minuteOfDay) {
        // The % 24 folds hours past midnight back into the day: 1500 gives 25 % 24 = 1 and 0
        // minutes, so "01:00". Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%02d:%02d", minuteOfDay / 60 % 24, minuteOfDay % 60);
    }
}
