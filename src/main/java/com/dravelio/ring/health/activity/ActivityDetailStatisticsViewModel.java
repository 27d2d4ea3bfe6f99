/*
 * Backs the detailed activity screen with three independent loaders, each publishing to its own
 * event live data. loadWorkouts lists the finished workouts for a date, skipping detected ones
 * saved with save type 0 or 1. loadWeekRecords builds seven goal-ring records ending on the date.
 * loadWeekSummary builds per-weekday time values for the date's week, with their total and
 * maximum. The loaders write to separate fields and read none of them, so they can be called in
 * any order.
 */
package com.dravelio.ring.health.activity;

import android.app.Application;
import android.content.res.TypedArray;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.event.EventLiveData;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import app.dao.ActivityDao;
import app.dao.WorkOutRecordsDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import app.prefs.DeviceInfo;

import app.workout.WorkoutRecordInfo;

import app.prefs.GoalsSettings;

public class ActivityDetailStatisticsViewModel extends AndroidViewModel {

    private final EventLiveData<ActivityRecordsInfo[]> weekRecords =
            new EventLiveData<>();
    private final EventLiveData<Float> maxValue =
            new EventLiveData<>();
    private final EventLiveData<String> dayLabel =
            new EventLiveData<>();
    private final EventLiveData<String> totalText =
            new EventLiveData<>();
    private final EventLiveData<List<Float>> dailyValues =
            new EventLiveData<>();
    private final EventLiveData<List<WorkoutRecordInfo>> workoutItems =
            new EventLiveData<>();
    private final EventLiveData<Float> ratio =
            new EventLiveData<>();

    public ActivityDetailStatisticsViewModel(Application application) {
        super(application);
        ratio.setValue(0.25f);
    }

    /**
     * Null counts as 0, and any value under 10 is cut to 0. Example: 9 becomes 0, while 10 stays
     * 10.
     */
    private float sanitizeValue(Integer haPic) {
        if (haPic == null) {
            return 0;
        }
        if (haPic < 10) {
            haPic = 0;
        }
        return haPic;
    }

    /**
     * Puts each record's sanitized time into slot dayOfWeek - 1. A later record for the same
     * weekday overwrites an earlier one. For the record on the given date it also sets dayLabel to
     * the whole-number value, or to the xiaoshi_default string when that value is 0. If no record
     * falls on the date, dayLabel is not touched.
     */
    private float[] buildWeekMinutes(List<ActivityEntity> entities, Date date) {
        float[] values = new float[7];
        for (ActivityEntity entity : entities) {
            if (entity == null) continue;
            // The array has 7 slots, so getDayOfWeek must return 1 to 7 for the index to land in 0
            // to 6.
            int index = DateUtils.getDayOfWeek(entity.getDate()) - 1;
            values[index] = sanitizeValue(entity.getTime());
            if (!DateUtils.isSameDay(entity.getDate(), date)) continue;
            if (values[index] > 0) {
                dayLabel.setValue(String.valueOf((int) values[index]));
                continue;
            }
            dayLabel.setValue(getApplication().getString(R.string.xiaoshi_default));
        }
        return values;
    }

    public EventLiveData<ActivityRecordsInfo[]> getWeekRecords() {
        return weekRecords;
    }

    public EventLiveData<Float> getMaxValue() {
        return maxValue;
    }

    public EventLiveData<String> getDayLabel() {
        return dayLabel;
    }

    public LiveData<String> getTotalText() {
        return totalText;
    }

    public LiveData<List<Float>> getDailyValues() {
        return dailyValues;
    }

    public EventLiveData<List<WorkoutRecordInfo>> getWorkoutItems() {
        return workoutItems;
    }

    public void loadWorkouts(Date date) {
        List<WorkoutRecordInfo> items = new ArrayList<>();
        // Icons and titles are looked up by the position of the matching WorkOutTrainingType
        // constant, so both resource arrays must follow the enum's order.
        TypedArray typedArray = getApplication().getResources().obtainTypedArray(R.array.activity_workout_icon_res_ids);
        String[] titleArray = getApplication().getResources().getStringArray(R.array.activity_workout_title);
        WorkOutTrainingType[] trainingTypes = WorkOutTrainingType.values();

        WorkOutRecordsDao dao = new WorkOutRecordsDao();
        List<WorkOutRecordsEntity> entities = dao.findBetween(date);
        for (int i = 0; i < entities.size(); i++) {
            WorkOutRecordsEntity entity = entities.get(i);
            // 只显示正常完成的
            if (entity.getTrainingState() != 0) {
                continue;
            }

            // 自动检测的运动记录就不显示
            if (entity.getIsDetected() != null && entity.getSaveType() != null && entity.getIsDetected()
                    && (entity.getSaveType().equals(0) || entity.getSaveType().equals(1))) {
                continue;
            }

            WorkoutRecordInfo item = new WorkoutRecordInfo();

            // A training type with no matching enum constant leaves the name and icon unset on the
            // item.
            for (int j = 0; j < trainingTypes.length; j++) {
                if (entity.getTrainingType() != null
                        && entity.getTrainingType() == trainingTypes[j].getValue()) {
                    item.setWorkoutName(titleArray[j]);
                    item.setResources(typedArray.getResourceId(j, R.drawable.ic_workout_normal));
                    break;
                }
            }

            // Calories are truncated to an int, and the record must carry a calories value for the
            // unboxing to succeed.
            item.setCalories(entity.getCalories().intValue());
            if (entity.getTrainingSeconds() != null) {
                // Rounds up to whole minutes: 61 seconds gives 2 and 60 gives 1. Without stored
                // seconds, the start-to-end span in milliseconds is rounded up the same way.
                item.setDuration((int)Math.ceil(entity.getTrainingSeconds() / 60d));
            } else {
                item.setDuration((int) Math.ceil((entity.getEndDate().getTime() - entity.getStartDate().getTime()) / 60000d));
            }

            if (entity.getHeartRate() != null) {
                item.setHeartRate(entity.getHeartRate());
            }

            if (entity.getIsDetected() != null && entity.getIsDetected()) {
                item.setDetected(entity.getIsDetected());
            }

            item.setDate(entity.getStartDate());
            item.setRecordId(entity.getId().intValue());

            if (entity.getType() == null) {
                item.setMapType(DeviceInfo.isChinaRegion() ? 0 : 1);    // default for records without a type
            } else {
                item.setMapType(entity.getType());
            }

            if (entity.getTrainingType() != null) {
                item.setTrainingType(entity.getTrainingType());
            }

            items.add(item);
        }

        // Recycled only after the loop, because getResourceId reads from it inside the loop.
        typedArray.recycle();
        workoutItems.setValue(items);
    }

    /**
     * Builds seven slots, oldest first, with index 6 for the given date. Each slot starts with
     * zeros and the current goals. Any record from findRecent whose day distance lies in 0 to 6
     * replaces its slot and brings its own stored goals.
     */
    public void loadWeekRecords(Date date) {
        ActivityRecordsInfo[] weekRecords = new ActivityRecordsInfo[7];
        ActivityDao dao = ActivityDao.getInstance();
        List<ActivityEntity> entities = dao.findRecent(date, 7);
        for (int i = 1; i <= 7 ; i++) {
            int startDayOfWeek = DateUtils.getDayOfWeek(date);

            ActivityRecordsInfo items = new ActivityRecordsInfo();
            items.setDuration(0);
            items.setCalories(0);
            items.setSteps(0);
            // Only the last slot, the date itself, starts checked.
            items.setChecked(i == 7);

            // Slot i is 7 - i days before the date, so slot 7 falls on the date's own weekday.
            // Wraps past 7, e.g. starting day 5 plus 4 gives 2; the result stays within 1 to 7.
            int dayOfWeek = startDayOfWeek + i;
            if (dayOfWeek > 7) {
                dayOfWeek -= 7;
            }
            items.setDayOfWeek(dayOfWeek);

            items.setGoalSteps(GoalsSettings.getCurrentStepsGoal());
            items.setGoalCalories(GoalsSettings.getCurrentCaloriesGoal());
            items.setGoalDuration(GoalsSettings.getCurrentDurationGoal());

            weekRecords[i-1] = items;
        }

        for (int i = 0; i < entities.size(); i++) {
            ActivityEntity entity = entities.get(i);
            // Example: a day distance of 2 maps to index 4 and 0 maps to index 6; any distance
            // outside 0 to 6 is skipped.
            int result = DateUtils.daysBetween(entity.getDate(), date);
            if (result >= 0 && result < 7) {
                int index = 6 - result;

                ActivityRecordsInfo items = new ActivityRecordsInfo();

                // Keeps the weekday computed for the empty slot instead of deriving it again from
                // the record's date.
                items.setDayOfWeek(weekRecords[index].getDayOfWeek());
                items.setDuration(entity.getTime());
                items.setCalories(entity.getCalories());
                items.setSteps(entity.getSteps());
                // Checked only when the record falls on the given date itself.
                items.setChecked(DateUtils.isSameDay(entity.getDate(), date));

                items.setGoalSteps(entity.getGoalSteps());
                items.setGoalCalories(entity.getGoalCalories());
                items.setGoalDuration(entity.getGoalDuration());

                weekRecords[index] = items;
            }
        }

        this.weekRecords.setValue(weekRecords);
    }

    /**
     * Values come from buildWeekMinutes, which also updates dayLabel. totalText shows the sum, or
     * the xiaoshi_default string when the week sums to 0. Example: 30, 0 and 45 with four empty
     * days give a total of 75 and a maximum of 45.
     */
    public void loadWeekSummary(Date date) {
        ActivityDao dao = ActivityDao.getInstance();
        List<ActivityEntity> entities = dao.findByWeek(date);
        float[] minutes = buildWeekMinutes(entities, date);
        List<Float> dailyValues = new ArrayList<>();
        // Starts at 0 with no floor and no added margin, unlike the top statistics view models; an
        // empty week publishes 0.
        float maxValue = 0;

        int sum = 0;
        for (float minute : minutes) {
            // sum is an int, so each float is truncated when added; sanitizeValue only yields
            // whole numbers, so nothing is lost.
            sum += minute;
            dailyValues.add(minute);
            if (maxValue < minute) {
                maxValue = minute;
            }
        }

        this.maxValue.setValue(maxValue);

        if (sum == 0) {
            totalText.setValue(getApplication().getString(R.string.xiaoshi_default));
        } else {
            totalText.setValue(String.valueOf(sum));
        }

        this.dailyValues.setValue(dailyValues);
    }
}
