/*
 * Holds one sleep record the ring reports: its id, kind, start and end as both dates and raw
 * millisecond times, sleep time, efficiency and score. The nested SleepType enum turns the ring's
 * type byte into a night sleep or a short nap, and returns null for any other byte.
 */
package com.caltenex.ble.conn.bean;

import java.util.Date;

/**
 * One sleep record from the ring's record list: its id for the stage query, its kind, start and end
 * (local dates and the ring's raw times in milliseconds), sleep time, efficiency and score.
 */
public class CRPSleepDetailsInfo {

    /**
     * The id is what a later per-record query uses, not a position in the app's own lists.
     */
    private int id;
    private SleepType type;
    private Date startDate;
    private Date endDate;
    /**
     * The raw times are kept beside the dates so the ring's original values survive any local time
     * conversion.
     */
    private long rawStartTime;
    private long rawEndTime;
    /**
     * Sleep time, efficiency and score are floats, so fractional values pass through unchanged.
     */
    private float sleepTime;
    private float sleepEfficiency;
    private float score;

    /**
     * Before any setter runs, type and both dates are null and every number is zero.
     */
    public CRPSleepDetailsInfo() {
    }

    public int getId() {
        return id;
    }

    public SleepType getType() {
        return type;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public long getRawStartTime() {
        return rawStartTime;
    }

    public long getRawEndTime() {
        return rawEndTime;
    }

    public float getSleepTime() {
        return sleepTime;
    }

    public float getSleepEfficiency() {
        return sleepEfficiency;
    }

    public float getScore() {
        return score;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(SleepType type) {
        this.type = type;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setRawStartTime(long rawStartTime) {
        this.rawStartTime = rawStartTime;
    }

    public void setRawEndTime(long rawEndTime) {
        this.rawEndTime = rawEndTime;
    }

    public void setSleepTime(float sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setSleepEfficiency(float sleepEfficiency) {
        this.sleepEfficiency = sleepEfficiency;
    }

    public void setScore(float score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "CRPSleepDetailsInfo{" +
                "id=" + id +
                ", type=" + type +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", rawStartTime=" + rawStartTime +
                ", rawEndTime=" + rawEndTime +
                ", sleepTime=" + sleepTime +
                ", sleepEfficiency=" + sleepEfficiency +
                ", score=" + score +
                '}';
    }

    /**
     * A night's sleep or a short nap.
     */
    public enum SleepType {
        NIGHT_SLEEP(To.NIGHT_SLEEP),
        SHORT_NAP(To.SHORT_NAP);

        /**
         * The raw bytes sit in a nested class because the enum constructors could not otherwise
         * name static fields declared after the constants.
         */
        private static class To {
            private static final byte NIGHT_SLEEP = 0x00;
            private static final byte SHORT_NAP = 0x01;
        }

        private final byte value;

        SleepType(byte value) {
            this.value = value;
        }

        /**
         * Matches the byte by a linear scan: 0x00 gives NIGHT_SLEEP and 0x01 gives SHORT_NAP.
         */
        public static SleepType getInstance(byte value) {
            for (SleepType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            // Any other byte, for example 0x02, gives null, so a record can end up with no type.
            return null;
        }

        public byte getValue() {
            return value;
        }
    }
}
