package com.dravelio.ring.health.sleep;

/**
 * Sleep quality figures of one night: efficiency (asleep share of time in bed, percent), minutes
 * taken to fall asleep, total sleep minutes and the sleep midpoint in minutes from midnight
 * (negative when it falls the evening before). An empty bean has no midpoint (-1).
 */
public class SleepAnalysisBean {

    private int efficiencyValue;
    private int fallAsleepTime;
    private int totalSleepTime;
    /**
     * -1 marks a bean with no midpoint; a real midpoint can be negative, e.g. -30 for 23:30.
     */
    private float sleepMidTime = -1;

    public SleepAnalysisBean() {
    }

    /**
     * Efficiency is a percent, e.g. 92; both times are in minutes.
     */
    public SleepAnalysisBean(int efficiencyValue, int fallAsleepTime, int totalSleepTime, float sleepMidTime) {
        this.efficiencyValue = efficiencyValue;
        this.fallAsleepTime = fallAsleepTime;
        this.totalSleepTime = totalSleepTime;
        this.sleepMidTime = sleepMidTime;
    }

    public int getEfficiencyValue() {
        return efficiencyValue;
    }

    public int getFallAsleepTime() {
        return fallAsleepTime;
    }

    public int getTotalSleepTime() {
        return totalSleepTime;
    }

    public float getSleepMidTime() {
        return sleepMidTime;
    }
}
