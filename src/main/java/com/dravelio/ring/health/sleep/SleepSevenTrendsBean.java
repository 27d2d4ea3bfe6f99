package com.dravelio.ring.health.sleep;

import java.util.Date;
import java.util.List;

/**
 * Minutes of deep, light, REM and awake sleep for the seven days ending with todayDate (index 6 is
 * todayDate), and the average sleep minutes over the days that had sleep.
 */
public class SleepSevenTrendsBean {

    public final Date todayDate;
    private final List<Float> deepData;
    private final List<Float> lightData;
    private final List<Float> remData;
    private final List<Float> awakeData;
    /**
     * Minutes; the divisor counts only days that had sleep, so empty days do not pull the average
     * down.
     */
    private final int averageSleepTime;

    public SleepSevenTrendsBean(Date todayDate, List<Float> deepData, List<Float> lightData,
                                List<Float> remData, List<Float> awakeData, int averageSleepTime) {
        this.todayDate = todayDate;
        // The lists are kept as given, not copied, so later changes by the caller show through the
        // getters.
        this.deepData = deepData;
        this.lightData = lightData;
        this.remData = remData;
        this.awakeData = awakeData;
        this.averageSleepTime = averageSleepTime;
    }

    public List<Float> getDeepData() {
        return deepData;
    }

    public List<Float> getLightData() {
        return lightData;
    }

    public List<Float> getRemData() {
        return remData;
    }

    public List<Float> getAwakeData() {
        return awakeData;
    }

    public int getAverageSleepTime() {
        return averageSleepTime;
    }
}
