/*
 * Holds a day's sleep summary: average HRV and average heart rate as ints, plus the list of Sleep
 * sessions.
 */
package com.dravelio.ring.health.recovery.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FullDaySleep {
    // 平均心率变异性
    private int averageHRV;
    // 平均心率
    private int averageHeartRate;
    private List<Sleep> sleeps;

    public int getAverageHRV() {
        return averageHRV;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public List<Sleep> getSleep() {
        return sleeps;
    }

    public void setAverageHRV(int averageHRV) {
        this.averageHRV = averageHRV;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getSleep;
     * null is accepted.
     */
    public void setSleep(List<Sleep> sleep) {
        this.sleeps = sleep;
    }
}
