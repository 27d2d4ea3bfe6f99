/*
 * Holds the chart and summary data for one activity statistics page as five event live-data
 * fields, which subclasses fill by overriding loadForDate. The getters hand those fields to the
 * view. computeAverage turns a list of daily activity records into one averaged record and
 * publishes it to summary. values, maxValue and the two ratios are set only by subclasses.
 */
package com.dravelio.ring.health.activity;

import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.event.EventLiveData;

import java.util.Date;
import java.util.List;

public class ActivityBaseTopStatisticsViewModel extends ViewModel {

    /**
     * One value per chart point, in display order; the subclass decides how many points there are.
     */
    protected final EventLiveData<List<Float>> values = new EventLiveData<>();
    protected final EventLiveData<Float> maxValue = new EventLiveData<>();
    protected final EventLiveData<ActivityEntity> summary = new EventLiveData<>();
    protected final EventLiveData<Float> primaryRatio = new EventLiveData<>();
    protected final EventLiveData<Float> secondaryRatio = new EventLiveData<>();

    /**
     * Does nothing here; the day and month subclasses override it to query their data and publish
     * to the fields above.
     */
    protected void loadForDate(Date date) {
    }

    public EventLiveData<ActivityEntity> getSummary() {
        return summary;
    }

    public EventLiveData<Float> getSecondaryRatio() {
        return secondaryRatio;
    }

    public EventLiveData<Float> getMaxValue() {
        return maxValue;
    }

    public EventLiveData<Float> getPrimaryRatio() {
        return primaryRatio;
    }

    public EventLiveData<List<Float>> getValues() {
        return values;
    }

    /**
     * Averages steps, calories, time and distance over the days that have steps; a day with zero
     * or negative steps is left out of both the sums and the count. Example: steps 3000, 0 and
     * 5000 give a total of 8000 over 2 days, so 4000. Steps and time use integer division, so the
     * remainder is dropped.
     */
    protected void computeAverage(List<ActivityEntity> activities) {
        int total = 0;
        int days = 0;
        float calories = 0;
        int time = 0;
        float distance = 0;

        ActivityEntity activity = new ActivityEntity();

        for (ActivityEntity entity : activities) {
            if (entity.getSteps() > 0) {
                total += entity.getSteps();
                calories += entity.getCalories();
                time += entity.getTime();
                distance += entity.getDistance();
                days += 1;
            }
        }

        // With no qualifying day the divisor becomes 1, so every average comes out as zero instead
        // of dividing by zero.
        int chartDays = days == 0 ? 1 : days;
        activity.setSteps(total / chartDays);
        activity.setCalories(calories / chartDays);
        activity.setTime(time / chartDays);
        activity.setDistance(distance / chartDays);

        // An average of zero steps is not published, so summary is not set in that case.
        if (activity.getSteps() != 0) {
            summary.setValue(activity);
        }
    }

}
