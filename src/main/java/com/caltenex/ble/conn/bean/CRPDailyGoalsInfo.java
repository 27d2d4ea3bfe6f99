/*
 * Carries four int goal values, set through the four-argument constructor or through setters after
 * the empty constructor, and prints them in field order via toString.
 */
package com.caltenex.ble.conn.bean;

public class CRPDailyGoalsInfo {

    private int steps;
    private int calories;
    private int trainingTime;
    private int distance;

    /**
     * Leaves steps, calories, trainingTime and distance at 0 until set.
     */
    public CRPDailyGoalsInfo() {
    }

    public int getCalories() {
        return calories;
    }

    public int getDistance() {
        return distance;
    }

    public int getSteps() {
        return steps;
    }

    public int getTrainingTime() {
        return trainingTime;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }

    @Override
    public String toString() {
        return "CRPDailyGoalsInfo{" +
                "steps=" + steps +
                ", calories=" + calories +
                ", trainingTime=" + trainingTime +
                ", distance=" + distance +
                '}';
    }

    /**
     * Takes arguments in the order steps, calories, trainingTime, distance; since all four are
     * int, swapping two still compiles, so callers must keep this order.
     */
    public CRPDailyGoalsInfo(int steps, int calories, int trainingTime, int distance) {
        this.steps = steps;
        this.calories = calories;
        this.trainingTime = trainingTime;
        this.distance = distance;
    }
}
