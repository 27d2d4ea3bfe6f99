/*
 * Builds the week chart data: each stored day's steps go into a seven-slot array indexed by day of
 * week, then the values and a chart maximum are published. The maximum is the highest day, but at
 * least 1000, plus 10%. The average is computed only when the week has at least one entity.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import app.dao.ActivityDao;

public class ActivityWeekTopStatisticsViewModel extends ActivityBaseTopStatisticsViewModel {
    //获取该日的星期
    private int getDayIndex(Date date) {
        // The existing comment describes the result as 0 to 6, so day-of-week values 1 to 7 map to
        // slots 0 to 6.
        return DateUtils.getDayOfWeek(date) - 1;
    }

    @Override
    public void loadForDate(Date date) {
        float[] stepsPerDay = new float[7];
        List<ActivityEntity> entities = ActivityDao.getInstance().findByWeek(date);
        if (entities != null && !entities.isEmpty()) {
            for (ActivityEntity activityEntity : entities) {
                //获取目标日期是星期几 0到6
                int dayIndex = getDayIndex(activityEntity.getDate());
                // An index of 7 or more stops the loop, so later entities are not placed.
                if (7 <= dayIndex) {
                    break;
                } else {
                    // If two entities share a day, the later one overwrites the earlier one.
                    stepsPerDay[dayIndex] = activityEntity.getSteps().intValue();
                }
            }
            computeAverage(entities);
        }

        List<Float> floatList = toFloatList(stepsPerDay);
        // Starting at 1000 keeps the chart's top from dropping below that on quiet weeks.
        float maxSteps = 1000.0f;
        for (Float value : floatList) {
            float floatValue = value;
            if (maxSteps < floatValue) {
                maxSteps = floatValue;
            }
        }
        // For example, a best day of 8000 gives 8800, and a week that stays under 1000 gives 1100.
        float chartMax = (0.1f * maxSteps) + maxSteps;
        for (int i = 0; i < floatList.size(); i++) {
            floatList.set(i, floatList.get(i));
        }
        this.maxValue.setValue(chartMax);
        this.values.setValue(floatList);
        // Both ratios are fixed at 0.25 regardless of the data.
        this.primaryRatio.setValue(Float.valueOf(0.25f));
        this.secondaryRatio.setValue(Float.valueOf(0.25f));
    }

    protected List<Float> toFloatList(float[] values) {
        List<Float> arrayList = new ArrayList<>();
        for (float value : values) {
            arrayList.add(Float.valueOf(value));
        }
        return arrayList;
    }
}
