/*
 * Loads a month of activity records into one step value per day of the month. It publishes their
 * averaged summary through computeAverage. It sets the chart ceiling to the largest day, at least
 * 1000, plus 10 percent.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import app.dao.ActivityDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.util.DateUtils;

public class ActivityMonthTopStatisticsViewModel extends ActivityBaseTopStatisticsViewModel {

    @Override
    public void loadForDate(Date date) {
        int monthDays = DateUtils.getDaysInMonth(date);
        // One slot per day of the month; days without a record stay 0.
        float[] dailySteps = new float[monthDays];

        // 获取数据
        ActivityDao activityDao = ActivityDao.getInstance();
        List<ActivityEntity> activityEntities = activityDao.findByMonth(date);

        if (activityEntities != null && !activityEntities.isEmpty()) {

            //记录每一天
            for (ActivityEntity entity : activityEntities) {
                int index = dayIndexOf(entity.getDate());
                // Stops at the first record whose day lies beyond the array, which also skips any
                // records after it.
                if (monthDays <= index) {
                    break;
                }
                dailySteps[index] = entity.getSteps();
            }

            // Averaging runs only when the month has records, so an empty month leaves summary
            // unset.
            computeAverage(activityEntities);
        }

        // 指定显示的最大值
        List values = toFloatList(dailySteps);

        // Example: a best day of 12000 steps gives a ceiling of 13200, and a month that stays
        // under 1000 gives 1100.
        float maxValue = 1000;
        float factor = 0.1f;
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            float value = (float) iterator.next();
            if (maxValue < value) {
                maxValue = value;
            }
        }

        for (int i = 0; i < values.size(); i++) {
            values.set(i, values.get(i));
        }

        this.maxValue.setValue(maxValue + factor * maxValue);
        this.values.setValue(values);
        primaryRatio.setValue(0.5f);
        secondaryRatio.setValue(0.25f);
    }

    /**
     * Day 1 of the month maps to index 0.
     */
    private int dayIndexOf(Date day) {
        return DateUtils.getDayOfMonth(day) - 1;
    }

    /**
     * Boxes each float into a raw list, keeping the array order.
     */
    protected List toFloatList(float[] dailySteps) {
        List stepsList = new ArrayList();

        for (float step : dailySteps) {
            stepsList.add(step);
        }
        return stepsList;
    }
}
