/*
 * Builds a stored activity record from one band step reading and computes step, calorie and
 * duration completion against the goals held in GoalsSettings. It can also trigger goal dialogs. A
 * separate method packs a day's per-slot step list into a timing record as JSON. Both methods are
 * stateless static helpers, and each call creates a new entity.
 */
package app.convert;

import com.caltenex.ble.conn.bean.CRPStepsDetailsInfo;
import com.caltenex.ble.conn.bean.CRPStepsInfo;
import com.caltenex.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import java.util.Date;
import java.util.List;

import app.prefs.GoalsSettings;
import app.chart2.CollectionUtils;
import app.chart2.HealthCalculator;
import app.chart2.JsonUtils;

public abstract class ActivityConverter {

    /**
     *
     * @param isKmUnit     是否是公制单位
     * @param checkGoals 是否需要检测目标完成情况
     */
    public static ActivityEntity createActivity(CRPStepsInfo stepsInfo, boolean isKmUnit, boolean checkGoals) {

        float bandStepCalories;
        float bandDistance;
        int todaySteps = stepsInfo.getSteps();

        // In metric mode the calories and distance are stored as reported; otherwise calories are
        // divided by 10000 and distance by 100, so a reading of 250000 calories is stored as 25.0.
        if (isKmUnit) {
            // 公制
            bandStepCalories = stepsInfo.getCalories();
            bandDistance = stepsInfo.getDistance();
        } else {
            // 英制
            bandStepCalories = stepsInfo.getCalories() * 1f / 10000;
            bandDistance = stepsInfo.getDistance() * 1f / 100;
        }

        // 计算运动时长
        float currentStrideTime = HealthCalculator.getStepLength(todaySteps);

        // The stored time is the HealthCalculator value truncated to an int, while the duration
        // completion and goal check below use the untruncated float.
        ActivityEntity entity = new ActivityEntity();
        entity.setDate(new Date());
        entity.setUpdateDate(new Date());
        entity.setSteps(todaySteps);
        entity.setCalories(bandStepCalories);
        entity.setDistance(bandDistance);
        entity.setTime((int) currentStrideTime);

        int currentStepsGoal = GoalsSettings.getCurrentStepsGoal();//目前goal
        // Float division keeps the fraction: 12000 steps against a 10000 goal gives 1.2, which is
        // capped to 1 on the next line, while 5000 steps gives 0.5.
        float stepRate = (float) todaySteps / currentStepsGoal;
        entity.setGoalSteps(currentStepsGoal);
        entity.setStepCompletion(stepRate >= 1 ? 1f : stepRate);

        int currentCaloriesGoal = GoalsSettings.getCurrentCaloriesGoal();
        float caloriesRate = bandStepCalories / currentCaloriesGoal;
        entity.setGoalCalories(currentCaloriesGoal);
        entity.setCaloriesCompletion(caloriesRate >= 1 ? 1f : caloriesRate);

        int currentDurationGoal = GoalsSettings.getCurrentDurationGoal();
        float durationRate = currentStrideTime / currentDurationGoal;
        entity.setGoalDuration(currentDurationGoal);
        entity.setTimeCompletion(durationRate >= 1 ? 1f : durationRate);

        // 检测目标完成
        if (checkGoals) {
            // Each goal is tested on its own, so one call can raise up to three dialogs; none are
            // raised when checkGoals is false.
            if (todaySteps >= currentStepsGoal) {
                GoalsSettings.checkGoalsDialog(CRPGoalsType.STEPS);
            }

            if (bandStepCalories >= currentCaloriesGoal) {
                GoalsSettings.checkGoalsDialog(CRPGoalsType.CALORIES);
            }

            if (currentStrideTime >= currentDurationGoal) {
                GoalsSettings.checkGoalsDialog(CRPGoalsType.TIME);
            }
        }

        return entity;
    }

    public static TimingStepsEntity createTimingSteps(CRPStepsDetailsInfo stepsDetailsInfo) {
        if (stepsDetailsInfo == null) {
            return null;
        }

        TimingStepsEntity stepsEntity = new TimingStepsEntity();
        // The date is set before the list is checked, but an entity with a null or empty step list
        // is discarded and null is returned.
        stepsEntity.setDate(CollectionUtils.toDate(stepsDetailsInfo.getHistoryDay()));
        stepsEntity.setUpdateDate(new Date());

        List<Integer> statusList = stepsDetailsInfo.getStepsList();
        if (statusList == null || statusList.isEmpty()) {
            return null;
        }

        // The per-slot steps are kept as JSON text, not as a list column.
        stepsEntity.setSteps(JsonUtils.toJson(statusList));

        return stepsEntity;
    }

}
