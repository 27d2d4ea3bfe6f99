/*
 * Loads one day of activity. The stored day record goes to summary, and the day's JSON step list
 * becomes the chart values. Without step data the chart gets 48 zero points. The chart ceiling is
 * the largest value, at least 100, plus 10 percent.
 */
package com.dravelio.ring.health.activity;

import android.text.TextUtils;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import app.dao.ActivityDao;
import app.dao.TimingStepsDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.chart2.JsonUtils;

public class ActivityDayTopStatisticsViewModel extends ActivityBaseTopStatisticsViewModel {

    @Override
    public void loadForDate(Date date) {
        // Length of the all-zero fallback; a parsed list keeps its own length, which may differ
        // from 48.
        final int CHART_POINTS = 48;

        ActivityDao activityDao = ActivityDao.getInstance();
        ActivityEntity activity = activityDao.findByDay(date);

        TimingStepsDao timingStepsDao = new TimingStepsDao();
        TimingStepsEntity entity = timingStepsDao.findByDay(date);
        List<Float> dailySteps = new ArrayList<>();

        for (int i = 0; i < CHART_POINTS; i++) {
            dailySteps.add(0f);
        }

        if (activity != null) {
            // summary is set only when a record exists, so a day without a record does not reset
            // it.
            summary.setValue(activity);
        }

        if (entity != null) {
            String stepsJson = entity.getSteps();
            List<Float> parsed = parseSteps(stepsJson);
            dailySteps = parsed;
            // Both a blank string, for which parseSteps returns null, and an empty JSON array fall
            // back to 48 zeros.
            if (parsed == null || parsed.isEmpty()) {
                dailySteps = new ArrayList<>();
                for (int i = 0; i < CHART_POINTS; i++) {
                    dailySteps.add(0f);
                }
            }
        }

        // The floor of 100 keeps the axis from collapsing on an empty day. Example: a peak of 800
        // gives a ceiling of 880, and all zeros give 110.
        float maxValue = 100.0f;
        for (float step : dailySteps) {
            if (maxValue < step) {
                maxValue = step;
            }
        }

        for (int i = 0; i < dailySteps.size(); i++) {
            dailySteps.set(i, dailySteps.get(i));
        }

        this.maxValue.setValue(maxValue + 0.1f * maxValue);
        values.setValue(dailySteps);
        // Fixed ratios that do not depend on the data; the month view model sets the same pair.
        primaryRatio.setValue(0.5f);
        secondaryRatio.setValue(0.25f);
    }

    /**
     * Returns null for a null or empty string; otherwise it returns the JSON array as a list of
     * Float.
     */
    public List parseSteps(String stepsJson) {
        if (TextUtils.isEmpty(stepsJson)) {
            return null;
        }
        return JsonUtils.fromJsonList(stepsJson, Float[].class);
    }
}
