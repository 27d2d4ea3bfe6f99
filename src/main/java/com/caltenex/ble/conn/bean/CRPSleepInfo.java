/*
 * Plain mutable holder for one night of sleep: the per-stage minute totals, the stage spans as
 * nested DetailBean objects, and the packet bytes. Nothing is computed or checked here. Every
 * field stays at 0 or null until its setter is called. The getters return the same list and array
 * references that were set, so a change made through either side shows up in the other.
 */
package com.caltenex.ble.conn.bean;

import java.util.Arrays;
import java.util.List;

/**
 * Sleep stages of one night in minutes, with one detail entry per stage span. totalTime counts
 * deep, light and REM sleep; rawBytes keeps the packet it was parsed from.
 */
public class CRPSleepInfo {

    /**
     * Not derived from the stage fields or the details. Whoever fills the object must keep it
     * equal to deep plus light plus REM, with awakeTime left out; e.g. 90 + 200 + 60 = 350.
     */
    private int totalTime;
    private int deepTime;
    private int lightTime;
    private int remTime;
    private int awakeTime;
    /**
     * Null until setDetails is called, and toString then prints null rather than an empty list.
     */
    private List<DetailBean> details;
    private byte[] rawBytes;

    public CRPSleepInfo() {
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getDeepTime() {
        return deepTime;
    }

    public int getLightTime() {
        return lightTime;
    }

    public int getRemTime() {
        return remTime;
    }

    public int getAwakeTime() {
        return awakeTime;
    }

    public List<DetailBean> getDetails() {
        return details;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setDeepTime(int deepTime) {
        this.deepTime = deepTime;
    }

    public void setLightTime(int lightTime) {
        this.lightTime = lightTime;
    }

    public void setRemTime(int remTime) {
        this.remTime = remTime;
    }

    public void setAwakeTime(int awakeTime) {
        this.awakeTime = awakeTime;
    }

    public void setDetails(List<DetailBean> details) {
        this.details = details;
    }

    public void setRawBytes(byte[] rawBytes) {
        this.rawBytes = rawBytes;
    }

    @Override
    public String toString() {
        // rawBytes goes through Arrays.toString so the byte values print instead of the array's
        // identity, while details print through each DetailBean's own toString.
        return "CRPSleepInfo{" +
                "totalTime=" + totalTime +
                ", deepTime=" + deepTime +
                ", lightTime=" + lightTime +
                ", remTime=" + remTime +
                ", awakeTime=" + awakeTime +
                ", details=" + details +
                ", rawBytes=" + Arrays.toString(rawBytes) +
                '}';
    }

    /**
     * One stage span: type 0 awake, 1 light, 2 deep, 3 REM; start and end are minutes of the day.
     */
    public static class DetailBean {

        /**
         * Stored as the raw int code with no range check, so a value outside 0 to 3 is kept as is.
         */
        private int type;
        private int startTime;
        private int endTime;
        /**
         * Set on its own, not computed from startTime and endTime.
         */
        private int totalTime;

        public DetailBean() {
        }

        public int getType() {
            return type;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        @Override
        public String toString() {
            return "DetailBean{" +
                    "type=" + type +
                    ", startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", totalTime=" + totalTime +
                    '}';
        }
    }
}
