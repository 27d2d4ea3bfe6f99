/*
 * Holds the ring's chronotype result: whether enough data was ready, the chronotype, a confidence
 * flag and the bedtime. Two nested enums map the ring's raw bytes to these states, and both return
 * null for any byte they do not know.
 */
package com.caltenex.ble.conn.bean;

/**
 * Sleep chronotype worked out by the ring from recent nights, with the usual bedtime hour.
 */
public class CRPSleepChronotypeInfo {

    private DataState state;
    private SleepChronotype sleepChronotype;
    /**
     * A chronotype can be present without high confidence, so callers should read both fields.
     */
    private boolean highConfidence;
    private int bedtime;

    /**
     * With no setter called, state and sleepChronotype are null rather than INSUFFICIENT.
     */
    public CRPSleepChronotypeInfo() {
    }

    public DataState getState() {
        return state;
    }

    public SleepChronotype getSleepChronotype() {
        return sleepChronotype;
    }

    public boolean isHighConfidence() {
        return highConfidence;
    }

    public int getBedtime() {
        return bedtime;
    }

    public void setState(DataState state) {
        this.state = state;
    }

    public void setSleepChronotype(SleepChronotype sleepChronotype) {
        this.sleepChronotype = sleepChronotype;
    }

    public void setHighConfidence(boolean highConfidence) {
        this.highConfidence = highConfidence;
    }

    public void setBedtime(int bedtime) {
        this.bedtime = bedtime;
    }

    @Override
    public String toString() {
        return "CRPSleepChronotypeInfo{" +
                "state=" + state +
                ", sleepChronotype=" + sleepChronotype +
                ", highConfidence=" + highConfidence +
                ", bedtime=" + bedtime +
                '}';
    }

    /**
     * Whether the ring had enough nights to work out a chronotype.
     */
    public enum DataState {
        INSUFFICIENT(To.INSUFFICIENT),
        READY(To.READY);

        /**
         * The raw bytes sit in a nested class because the enum constants are created before the
         * enum's own static fields, and a nested class lets the constructors name them.
         */
        private static class To {
            private static final byte INSUFFICIENT = 0x00;
            private static final byte READY = 0x01;
        }

        private final byte value;

        DataState(byte value) {
            this.value = value;
        }

        /**
         * A linear scan over the two constants; any byte other than 0x00 or 0x01, such as 0x02,
         * returns null, so callers must check for it.
         */
        public static DataState getInstance(byte value) {
            for (DataState state : values()) {
                if (state.value == value) {
                    return state;
                }
            }
            return null;
        }

        public byte getValue() {
            return value;
        }
    }

    /**
     * 睡眠类型: late sleeper, in between, early sleeper.
     */
    public enum SleepChronotype {
        OWL(To.OWL),
        HUMMINGBIRD(To.HUMMINGBIRD),
        LARK(To.LARK);

        private static class To {
            /**
             * Raw byte values: 0x01 maps to OWL, 0x02 to HUMMINGBIRD and 0x03 to LARK.
             */
            private static final byte OWL = 0x01;
            private static final byte HUMMINGBIRD = 0x02;
            private static final byte LARK = 0x03;
        }

        private final byte value;

        SleepChronotype(byte value) {
            this.value = value;
        }

        /**
         * 0x00 means no chronotype yet and, like any other unknown byte, returns null.
         */
        public static SleepChronotype getInstance(byte value) {
            for (SleepChronotype chronotype : values()) {
                if (chronotype.value == value) {
                    return chronotype;
                }
            }
            return null;
        }

        public byte getValue() {
            return value;
        }
    }
}
