/*
 * Plain holder for the training day goal settings. Every field starts at false or 0 and changes
 * only through its setter, with no range checks.
 */
package com.caltenex.ble.conn.bean;

/**
 * Goals for training days: whether they are on, the weekday mask of training days, and the step,
 * calorie, training time and distance goals.
 */
public class CRPTrainingDayGoalsInfo {

    /**
     * When false, the goal fields below are still stored and returned unchanged.
     */
    private boolean enable;
    /**
     * Kept as a byte, so the weekday mask fits in eight bits. The getter returns it signed, so a
     * value with the top bit set comes back negative; mask it with 0xFF before reading bits. For
     * example, (byte) 0x81 reads as -127, but 129 after masking.
     */
    private byte trainingDays;
    private int steps;
    private int calories;
    private int trainingTime;
    private int distance;

    public CRPTrainingDayGoalsInfo() {
    }

    public boolean isEnable() {
        return enable;
    }

    public byte getTrainingDays() {
        return trainingDays;
    }

    public int getSteps() {
        return steps;
    }

    public int getCalories() {
        return calories;
    }

    public int getTrainingTime() {
        return trainingTime;
    }

    public int getDistance() {
        return distance;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setTrainingDays(byte trainingDays) {
        this.trainingDays = trainingDays;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "CRPTrainingDayGoalsInfo{" +
                "enable=" + enable +
                ", trainingDays=" + trainingDays +
                ", steps=" + steps +
                ", calories=" + calories +
                ", trainingTime=" + trainingTime +
                ", distance=" + distance +
                '}';
    }
}
