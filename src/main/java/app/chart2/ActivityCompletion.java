/*
 * Computes how far an activity record is toward the user's calorie, duration and step goals. Each
 * public getter returns 0 for a null entity. It returns the completion already stored on the
 * entity when that is set, and otherwise divides the raw value by the current goal from
 * GoalsSettings.
 */
package app.chart2;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import app.prefs.GoalsSettings;

public abstract class ActivityCompletion {
    private static Float calorieRatio(float resultCalories) {
        return  resultCalories / GoalsSettings.getCurrentCaloriesGoal();
    }

    /**
     * Example with no stored completion: 250 calories and a goal of 500 give 0.5. A goal of 0
     * gives infinity through float division.
     */
    public static Float getCaloriesCompletion(ActivityEntity entity) {
        if (entity == null){
            return 0.0f;
        }
        Float caloriesCompletion = entity.getCaloriesCompletion();
        if (caloriesCompletion == null) {
            return calorieRatio(entity.getCalories());
        }
        return caloriesCompletion;
    }

    private static Float timeRatio(float resultTime) {
        return resultTime / GoalsSettings.getCurrentDurationGoal();
    }

    public static Float getTimeCompletion(ActivityEntity entity) {
        if (entity == null){
            return 0.0f;
        }
        Float timeCompletion = entity.getTimeCompletion();
        if (timeCompletion == null) {
            return timeRatio(entity.getTime());
        }
        return timeCompletion;
    }

    private static Float stepRatio(int resultSteps) {
        // The cast makes this a float division even if the goal is an integer, so 6000 steps of
        // 8000 give 0.75.
        return (float) resultSteps / GoalsSettings.getCurrentStepsGoal();
    }
    public static Float getStepCompletion(ActivityEntity entity) {
        if (entity == null){
            return 0.0f;
        }
        Float stepCompletion = entity.getStepCompletion();
        if (stepCompletion == null) {
            return stepRatio(entity.getSteps());
        }
        return stepCompletion;
    }
}
