/*
 * Stores daily goals for steps, calories and exercise duration in two sets, a normal set and a
 * training-day set, and uses a weekday bitmask to pick which set applies today. Missing goals
 * default to values that HealthCalculator derives from a BMI built from stored height and weight.
 * Builds the option lists for the goal pickers, with index conversions that match those lists.
 * Records, per goal type, when a goal dialog was last shown, so checkGoalsDialog raises at most
 * one dialog per type per day.
 */
package app.prefs;

import android.app.Activity;
import android.content.Intent;

import com.caltenex.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.RingApplication;

import activity.ActivityTracker;

import app.temperature.PreferenceStore;
import app.chart2.HealthCalculator;
import app.ui.dialog.DailyGoalsDialog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import app.util.DateUtils;

import navigation.ActivityNavigator;

import mainthread.MainThreadScheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class GoalsSettings {

    public static boolean isTrainingDayActive() {
        return PreferenceStore.getInstance().getBoolean("training_day_state", false);
    }

    public static int getTrainingDay() {
        return PreferenceStore.getInstance().getInt("training_day", 0);
    }

    /**
     * Training goals apply only when today's bit is set in the training_day mask and the
     * training-day switch is also on.
     */
    private static boolean isTodayTrainingDay() {
        // Subtracting 1 turns the DateUtils weekday into a mask index. A result of 7 wraps to 0,
        // and any other result must stay within 0 to 6 for the array lookup.
        int todayWeek = DateUtils.getDayOfWeek(new Date()) - 1;
        if (todayWeek == 7) {
            todayWeek = 0;
        }

        boolean[] trainingDays = toTrainingDays(getTrainingDay());
        boolean trainingDayActive = isTrainingDayActive();

        return trainingDays[todayWeek] && trainingDayActive;
    }

    public static void clearTrainingDayGoals() {
        PreferenceStore.getInstance().remove("training_day_goal_steps");
        PreferenceStore.getInstance().remove("training_day_goal_calories");
        PreferenceStore.getInstance().remove("training_day_goal_duration");
    }

    public static void setCaloriesDialogTime(long caloriesDialogShowTime) {
        PreferenceStore.getInstance().putLong("calories_goals_dialog_show_time", caloriesDialogShowTime);
    }

    public static void setDurationDialogTime(long durationDialogShowTime) {
        PreferenceStore.getInstance().putLong("duration_goals_dialog_show_time", durationDialogShowTime);
    }

    public static void setTrainingDayGoals(int steps, int calories, int hours) {
        PreferenceStore.getInstance().putInt("training_day_goal_steps", steps);
        PreferenceStore.getInstance().putInt("training_day_goal_calories", calories);
        PreferenceStore.getInstance().putInt("training_day_goal_duration", hours);
    }

    public static void setTrainingDayActive(boolean trainingDayState) {
        PreferenceStore.getInstance().putBoolean("training_day_state", trainingDayState);
    }

    public static void setDailyDialogTime(long dailyDialogShowTime) {
        PreferenceStore.getInstance().putLong("daily_goals_dialog_show_time", dailyDialogShowTime);
    }

    public static void setTrainingDay(int training_day) {
        PreferenceStore.getInstance().putInt("training_day", training_day);
    }

    public static void setUserGoals(int steps, int calories, int hours) {
        PreferenceStore.getInstance().putInt("user_goal_steps", steps);
        PreferenceStore.getInstance().putInt("user_goal_calories", calories);
        PreferenceStore.getInstance().putInt("user_goal_duration", hours);
    }

    /**
     * STEPS uses the daily key, while CALORIES and TIME use their own keys; any other type gets 0.
     */
    public static long getDialogTimeFor(CRPGoalsType goalsType) {
        if (goalsType == CRPGoalsType.STEPS) {
            return getDailyDialogTime();
        } else if (goalsType == CRPGoalsType.CALORIES) {
            return getCaloriesDialogTime();
        } else if (goalsType == CRPGoalsType.TIME) {
            return getDurationDialogTime();
        }

        return (long) 0;
    }

    /**
     * A goal type whose last show time is not today gets a dialog. The show time is written before
     * the dialog is raised, so a second call on the same day does nothing.
     */
    public static void checkGoalsDialog(CRPGoalsType goalsType) {
        long dialogShowTime = getDialogTimeFor(goalsType);

        Calendar calendarOfDialogShowTime = Calendar.getInstance();
        calendarOfDialogShowTime.setTimeInMillis(dialogShowTime);

        // Unset times read as 0, so a goal type never shown before always passes this check.
        if (!DateUtils.isSameDay(new Date(), calendarOfDialogShowTime.getTime())) {
            // Falls back to ACTION_USER_PRESENT when no state is stored, which leads into the
            // in-app branch.
            String screenState = ScreenStateSettings.getScreenState();

            markGoalsDialogShown(goalsType);
            // If the user is present and an activity is started, the dialog is drawn over the top
            // activity. Otherwise, including when the screen is locked or off, a dedicated dialog
            // activity is launched from the application context.
            if (screenState.equals(Intent.ACTION_USER_PRESENT)) {
                if (ActivityTracker.getInstance().getActivityCount() > 0) {
                    showGoalsDialogAsync(ActivityTracker.getInstance().getTopActivity(), goalsType);
                } else {
                    ActivityNavigator.startGoalsDialogActivity(RingApplication.getAppContext(), goalsType);
                }
            } else {
                ActivityNavigator.startGoalsDialogActivity(RingApplication.getAppContext(), goalsType);
            }
        }

    }

    /**
     * Posts the dialog to the main thread through an Observable, so this can be called from any
     * thread. The empty string is just the emitted item and is passed on as screenState.
     */
    private static void showGoalsDialogAsync(Activity activity, CRPGoalsType goalsType) {
        Observable.just("")
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe((Consumer<String>) s -> showGoalsDialog(activity, goalsType, s));
    }

    private static void showGoalsDialog(Activity activity, CRPGoalsType goalType, String screenState) {
        new DailyGoalsDialog(activity, goalType).show();
    }

    /**
     * Stamps the current time under the key for the given type; any other type records nothing.
     */
    public static void markGoalsDialogShown(CRPGoalsType goalsType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (goalsType == CRPGoalsType.STEPS) {
            setDailyDialogTime(currentTimeMillis);
        } else if (goalsType == CRPGoalsType.CALORIES) {
            setCaloriesDialogTime(currentTimeMillis);
        } else if (goalsType == CRPGoalsType.TIME) {
            setDurationDialogTime(currentTimeMillis);
        }
    }

    /**
     * Bit i of dayValue becomes day i, least significant bit first. For example, 5 is binary 101,
     * so days 0 and 2 are true. Only values 0 to 127 fit: a larger or negative value has more than
     * seven digits, and the index runs past the array.
     */
    public static boolean[] toTrainingDays(int dayValue) {
        boolean[] trainingDays = new boolean[7];

        // Reversing the binary string puts the least significant bit at position 0.
        StringBuffer stringBuffer = new StringBuffer(Integer.toBinaryString(dayValue));
        String binaryStr = stringBuffer.reverse().toString();

        int index;
        for (int i = 0; i < binaryStr.length(); i = index) {
            index = i + 1;
            if (Integer.parseInt(binaryStr.substring(i, index)) == 1) {
                trainingDays[i] = true;
            }
        }

        return trainingDays;
    }

    public static int getUserStepsGoal() {
        return PreferenceStore.getInstance().getInt("user_goal_steps", getDefaultStepsGoal());
    }

    public static int getTrainingDayStepsGoal() {
        return PreferenceStore.getInstance().getInt("training_day_goal_steps", getDefaultStepsGoal());
    }

    public static int getUserCaloriesGoal() {
        return PreferenceStore.getInstance().getInt("user_goal_calories", getDefaultCaloriesGoal());
    }

    public static long getCaloriesDialogTime() {
        return PreferenceStore.getInstance().getLong("calories_goals_dialog_show_time", 0L);
    }

    public static int getTrainingDayCaloriesGoal() {
        return PreferenceStore.getInstance().getInt("training_day_goal_calories", getDefaultCaloriesGoal());
    }

    public static int getUserDurationGoal() {
        return PreferenceStore.getInstance().getInt("user_goal_duration", getDefaultDurationGoal());
    }

    public static long getDurationDialogTime() {
        return PreferenceStore.getInstance().getLong("duration_goals_dialog_show_time", 0L);
    }

    public static int getTrainingDayDurationGoal() {
        return PreferenceStore.getInstance().getInt("training_day_goal_duration", getDefaultDurationGoal());
    }

    public static long getDailyDialogTime() {
        return PreferenceStore.getInstance().getLong("daily_goals_dialog_show_time", 0L);
    }

    /**
     * Each getCurrent goal method picks the training or normal value through isTodayTrainingDay,
     * which reads the preferences again on every call.
     */
    public static int getCurrentStepsGoal() {
        return isTodayTrainingDay() ? getTrainingDayStepsGoal() : getUserStepsGoal();
    }

    /**
     * Holds 32 entries, from 4000 to 35000 in steps of 1000, and positions match stepsGoalToIndex.
     */
    public static List getStepsGoalOptions() {
        List list = new ArrayList();

        for (int fourThousand = 4000; fourThousand <= 35000; fourThousand += 1000) {
            list.add(fourThousand);
        }

        return list;
    }


    /**
     * Inverts the steps list: 10000 gives (10000-4000)/1000 = 6, its position in
     * getStepsGoalOptions. A goal below 4000 gives a negative index.
     */
    public static int stepsGoalToIndex(int goalValue) {
        return (goalValue - 4000) / 1000;
    }

    public static int getCurrentCaloriesGoal() {
        return isTodayTrainingDay() ? getTrainingDayCaloriesGoal() : getUserCaloriesGoal();
    }

    /**
     * Holds 30 entries, from 100 to 3000 in steps of 100.
     */
    public static List getCaloriesGoalOptions() {
        List list = new ArrayList();

        for (int i = 100; i <= 3000; i += 100) {
            list.add(i);
        }

        return list;
    }

    /**
     * For example, 500 gives (500-100)/100 = 4, which matches its position in
     * getCaloriesGoalOptions.
     */
    public static int caloriesGoalToIndex(int goalValue) {
        return (goalValue - 100) / 100;
    }

    /**
     * Values 0 to 10 equal their positions, so hoursFromIndex returns the index unchanged. Minutes
     * work the same way over 0 to 59.
     */
    public static List getHourOptions() {
        List list = new ArrayList();

        for (int i = 0; i <= 10; i++) {
            list.add(i);
        }

        return list;
    }

    public static int hoursFromIndex(int hoursIndex) {
        return hoursIndex;
    }

    public static List getMinuteOptions() {
        List list = new ArrayList();

        for (int i = 0; i <= 59; i++) {
            list.add(i);
        }

        return list;
    }

    public static int minutesFromIndex(int minutesIndex) {
        return minutesIndex;
    }

    public static int getCurrentDurationGoal() {
        return isTodayTrainingDay() ? getTrainingDayDurationGoal() : getUserDurationGoal();
    }

    /**
     * Height comes from getStoredHeight in the current measurement unit, so the BMI input is in
     * inches when measurement system 1 is active.
     */
    public static int getDefaultCaloriesGoal() {
        return HealthCalculator.getBmiCalorieGoal(HealthCalculator.calcBmi(HeightSettings.getStoredHeight(), UserWeight.getWeight()));
    }

    public static int getDefaultDurationGoal() {
        return HealthCalculator.getBmiExerciseGoal(HealthCalculator.calcBmi(HeightSettings.getStoredHeight(), UserWeight.getWeight()));
    }

    public static int getDefaultStepsGoal() {
        return HealthCalculator.getBmiStepGoal(HealthCalculator.calcBmi(HeightSettings.getStoredHeight(), UserWeight.getWeight()));
    }
}
