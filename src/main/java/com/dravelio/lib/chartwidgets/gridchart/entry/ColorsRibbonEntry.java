/*
 * Mutable holder for one ribbon segment: an int value, a SleepState, and start and end times kept
 * as strings. Only the value and the sleep state can be read back; the two times have setters
 * only.
 */
package com.dravelio.lib.chartwidgets.gridchart.entry;

public class ColorsRibbonEntry {
    private int value;
    private SleepState sleepState;
    private String startTime;
    private String endTime;

    /**
     * Returns the number stored by setValue, which is separate from SleepState.getValue.
     */
    public int getValue2() {
        return value;
    }

    public SleepState getSleepState() {
        return sleepState;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setSleepState(SleepState sleepState) {
        this.sleepState = sleepState;
    }

    public enum SleepState {
        /**
         * Each code equals the constant's declaration position, from 0 to 3.
         */
        AWAKE(0), LIGHT(1), RESTFUL(2), REM(3);
        private int value = 0;

        private SleepState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


}
