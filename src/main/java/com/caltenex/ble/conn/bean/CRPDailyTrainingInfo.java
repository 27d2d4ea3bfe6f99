/*
 * Describes one training entry by a type code, start and end times each kept in two forms, and
 * steps and calories. The three constants are the int codes this class names for type, but setType
 * accepts any int.
 */
package com.caltenex.ble.conn.bean;

public class CRPDailyTrainingInfo {

    /**
     * TRAINING_WALK, TRAINING_RUNNING and TRAINING_UNKNOWN are 1, 2 and 3; a default-constructed
     * object has type 0, which matches none of them.
     */
    public static final int TRAINING_WALK = 1;
    public static final int TRAINING_RUNNING = 2;
    public static final int TRAINING_UNKNOWN = 3;

    private int type;
    private long startDate;
    /**
     * rawStartDate and rawEndDate are set only through their setters; no constructor touches them.
     */
    private long rawStartDate;
    private long endDate;
    private long rawEndDate;
    private int steps;
    private int calories;

    public CRPDailyTrainingInfo() {
    }

    public int getCalories() {
        return calories;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getRawEndDate() {
        return rawEndDate;
    }

    public long getRawStartDate() {
        return rawStartDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getSteps() {
        return steps;
    }

    public int getType() {
        return type;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setRawEndDate(long rawEndDate) {
        this.rawEndDate = rawEndDate;
    }

    public void setRawStartDate(long rawStartDate) {
        this.rawStartDate = rawStartDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "CRPDailyTrainingInfo{" +
                "type=" + type +
                ", startDate=" + startDate +
                ", rawStartDate=" + rawStartDate +
                ", endDate=" + endDate +
                ", rawEndDate=" + rawEndDate +
                ", steps=" + steps +
                ", calories=" + calories +
                '}';
    }

    /**
     * Fills five fields but leaves rawStartDate and rawEndDate at 0, so code that needs them must
     * call setRawStartDate and setRawEndDate after this.
     */
    public CRPDailyTrainingInfo(int type, long startDate, long endDate, int steps, int calories) {
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
        this.steps = steps;
        this.calories = calories;
    }

}
