/*
 * Plain mutable holder for one recorded workout, filled field by field through setters after the
 * no-argument constructor. Nothing is derived, so endTime, validTime and the heart rate list are
 * not checked against each other.
 */
package com.caltenex.ble.conn.bean;

import java.util.List;

/**
 * One workout recorded by the ring: type, start and end (local milliseconds, plus the ring's raw
 * start), valid seconds, steps, distance, calories, goal, and its heart rate values.
 */
public class CRPTrainingInfo {

    private int type;
    /**
     * Kept beside startTime so the ring's own value remains after startTime has been converted to
     * local milliseconds. The two are set independently.
     */
    private long rawStartTime;
    /**
     * endTime - startTime is in milliseconds while validTime counts seconds, so divide by 1000
     * before comparing; e.g. a span of 1,800,000 ms is 1800 s. Nothing forces endTime to come
     * after startTime.
     */
    private long startTime;
    private long endTime;
    private int validTime;
    private int steps;
    private int distance;
    private int calories;
    /**
     * goalType and goalValue are plain ints here, unlike the enum used by CRPTrainingGoalsInfo,
     * and are stored as given.
     */
    private int goalType;
    private int goalValue;
    /**
     * Null until setHrList is called, after which the getter returns that same list reference.
     */
    private List<Integer> hrList;

    public CRPTrainingInfo() {
    }

    public int getType() {
        return type;
    }

    public long getRawStartTime() {
        return rawStartTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getValidTime() {
        return validTime;
    }

    public int getSteps() {
        return steps;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getGoalType() {
        return goalType;
    }

    public int getGoalValue() {
        return goalValue;
    }

    public List<Integer> getHrList() {
        return hrList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRawStartTime(long rawStartTime) {
        this.rawStartTime = rawStartTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setGoalType(int goalType) {
        this.goalType = goalType;
    }

    public void setGoalValue(int goalValue) {
        this.goalValue = goalValue;
    }

    public void setHrList(List<Integer> hrList) {
        this.hrList = hrList;
    }

    @Override
    public String toString() {
        return "CRPTrainingInfo{" +
                "type=" + type +
                ", rawStartTime=" + rawStartTime +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", validTime=" + validTime +
                ", steps=" + steps +
                ", distance=" + distance +
                ", calories=" + calories +
                ", goalType=" + goalType +
                ", goalValue=" + goalValue +
                ", hrList=" + hrList +
                '}';
    }
}
