/*
 * Holds one step reading. The two constructors differ only in whether time is set; the
 * three-argument one leaves time at 0.
 */
package com.caltenex.ble.conn.bean;

/**
 * Step count with distance and calories as the ring reports them; time is the ring's active time
 * where the packet carries it.
 */
public class CRPStepsInfo {

    private int steps;
    private int distance;
    private int calories;
    /**
     * Stays 0 when the object came from the three-argument constructor, so 0 cannot tell an
     * unreported time from a real zero.
     */
    private int time;

    public CRPStepsInfo(int steps, int distance, int calories) {
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
    }

    /**
     * Takes time first, ahead of steps. Moving a call from the other overload to this one shifts
     * every argument by one place, and since all four are ints the compiler will not catch a wrong
     * order.
     */
    public CRPStepsInfo(int time, int steps, int distance, int calories) {
        this.time = time;
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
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

    public int getTime() {
        return time;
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

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "CRPStepsInfo{" +
                "steps=" + steps +
                ", distance=" + distance +
                ", calories=" + calories +
                ", time=" + time +
                '}';
    }
}
