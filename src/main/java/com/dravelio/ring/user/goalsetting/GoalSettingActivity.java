/*
 * Lets the user edit a daily goal and a training-day goal (steps, calories, exercise time) on
 * wheel pickers, plus seven weekday check boxes, and saves them when the screen is left.
 * initBinding styles the pickers and wires listeners. loadData then fills the daily pickers from
 * GoalsSettings, and fills the training pickers and weekday boxes only while the training switch
 * is on. Four position fields track the hour and minute wheels so that a zero-hour choice lifts
 * the minute wheel to at least position 10. On back, saveGoals reads every picker, stores the
 * goals and sends them to the device over BLE on the IO scheduler; the stored switch state,
 * weekday mask and the current ActivityEntity completion ratios are then updated.
 */
package com.dravelio.ring.user.goalsetting;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import background.IoScheduler;

import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;
import com.caltenex.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.common.component.wheelpicker.widgets.MyWheelPicker;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.databinding.ActivityGoalSettingBinding;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AppContextHolder;
import app.dao.ActivityDao;
import com.dravelio.lib.chartwidgets.DensityUtils;
import k3.NumberFormatter;
import navigation.ActivityNavigator;
import app.prefs.GoalsSettings;
import app.chart2.EventBusHelper;
import device.command.BleCommandSender;

/**
 * The activity is itself the listener for all seven weekday boxes; any check change there only
 * calls EventBusHelper.notifyChange.
 */
public class GoalSettingActivity extends BaseGrayStatusBarVbActivity<ActivityGoalSettingBinding>
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * These four fields hold wheel positions, not minute values. The load methods and the picker
     * listeners update them, and the zero-hour minimum rule reads them.
     */
    private int dailyExerciseHour = 0;
    private int dailyExerciseMin = 0;
    private int trainingExerciseHour = 0;
    private int trainingExerciseMin = 0;

    /**
     * The position is applied after the data so that it indexes the new list.
     */
    public void setDailyCalories(List<Integer> calories, int position) {
        binding.dailyGoal.wpDailyCalories.setData(calories);
        binding.dailyGoal.wpDailyCalories.setSelectedItemPosition(position);
    }

    /**
     * Hours and minutes are stored on the wheels as formatted Strings, not Integers. saveGoals
     * casts them back to String and parses them, unlike the step and calorie wheels, which hold
     * Integers.
     */
    public void setDailyExercise(List<Integer> hours, int hPosition, List<Integer> minutes, int mPosition) {
        binding.dailyGoal.wpDailyExerciseHour.setData(formatTimeOptions(hours));
        binding.dailyGoal.wpDailyExerciseMin.setData(formatTimeOptions(minutes));
        binding.dailyGoal.wpDailyExerciseHour.setSelectedItemPosition(hPosition);
        binding.dailyGoal.wpDailyExerciseMin.setSelectedItemPosition(mPosition);
    }

    public void setDailySteps(List<Integer> steps, int position) {
        binding.dailyGoal.wpDailyStep.setData(steps);
        binding.dailyGoal.wpDailyStep.setSelectedItemPosition(position);
    }

    /**
     * Index 0 is Sunday and index 6 is Saturday, the same order as the bits in
     * getTrainingDaysMask. Each box's listener is detached around setChecked so that restoring
     * saved state does not fire onCheckedChanged. Indexes past 6 are ignored, and a shorter array
     * leaves the remaining boxes unchanged.
     */
    public void setWeekdayChecks(boolean[] weekdays) {
        for (int i = 0; i < weekdays.length; i++) {
            boolean state = weekdays[i];
            switch (i) {
                case 0:
                    binding.cbSunday.setOnCheckedChangeListener(null);
                    binding.cbSunday.setChecked(state);
                    binding.cbSunday.setOnCheckedChangeListener(this);
                    break;
                case 1:
                    binding.cbMonday.setOnCheckedChangeListener(null);
                    binding.cbMonday.setChecked(state);
                    binding.cbMonday.setOnCheckedChangeListener(this);
                    break;
                case 2:
                    binding.cbTuesday.setOnCheckedChangeListener(null);
                    binding.cbTuesday.setChecked(state);
                    binding.cbTuesday.setOnCheckedChangeListener(this);
                    break;
                case 3:
                    binding.cbWednesday.setOnCheckedChangeListener(null);
                    binding.cbWednesday.setChecked(state);
                    binding.cbWednesday.setOnCheckedChangeListener(this);
                    break;
                case 4:
                    binding.cbThursday.setOnCheckedChangeListener(null);
                    binding.cbThursday.setChecked(state);
                    binding.cbThursday.setOnCheckedChangeListener(this);
                    break;
                case 5:
                    binding.cbFriday.setOnCheckedChangeListener(null);
                    binding.cbFriday.setChecked(state);
                    binding.cbFriday.setOnCheckedChangeListener(this);
                    break;
                case 6:
                    binding.cbSaturday.setOnCheckedChangeListener(null);
                    binding.cbSaturday.setChecked(state);
                    binding.cbSaturday.setOnCheckedChangeListener(this);
                    break;
                default:
                    break;
            }
        }
    }

    public void setTrainingCalories(List<Integer> calories, int position) {
        binding.trainingDayGoal.wpTrainingCalories.setData(calories);
        binding.trainingDayGoal.wpTrainingCalories.setSelectedItemPosition(position);
    }

    public void setTrainingExercise(List<Integer> hours, int hPosition, List<Integer> minutes, int mPosition) {
        binding.trainingDayGoal.wpTrainingExerciseHour.setData(formatTimeOptions(hours));
        binding.trainingDayGoal.wpTrainingExerciseMin.setData(formatTimeOptions(minutes));
        binding.trainingDayGoal.wpTrainingExerciseHour.setSelectedItemPosition(hPosition);
        binding.trainingDayGoal.wpTrainingExerciseMin.setSelectedItemPosition(mPosition);
    }

    public void setTrainingSteps(List<Integer> steps, int position) {
        binding.trainingDayGoal.wpTrainingStep.setData(steps);
        binding.trainingDayGoal.wpTrainingStep.setSelectedItemPosition(position);
    }

    /**
     * Restores the switch from the stored flag and shows or hides the training section to match.
     */
    public void loadTrainingEnabled() {
        boolean enabled = GoalsSettings.isTrainingDayActive();
        binding.sbtnTrainingDay.setCheckedNoEvent(enabled);
        setExerciseDayVisible(enabled);
    }

    /**
     * Observable.just with observeOn(IoScheduler.io()) runs the subscriber on the IO scheduler, so
     * the BLE call happens off the calling thread. The emitted empty string only triggers the
     * call, and this method returns before the send happens.
     */
    public void sendDailyGoal(int steps, int calories, int trainingTime) {
        CRPDailyGoalsInfo info = new CRPDailyGoalsInfo();
        info.setSteps(steps);
        info.setCalories(calories);
        info.setTrainingTime(trainingTime);

        Observable.just("")
                .observeOn(IoScheduler.io())
                .subscribe(v -> sendDailyGoalToDevice(info, v));
    }

    /**
     * The second parameter only receives the placeholder emission.
     */
    private static void sendDailyGoalToDevice(CRPDailyGoalsInfo info, String unused) {
        BleCommandSender.getInstance().setDailyGoals(info);
    }

    /**
     * The enable flag comes from the switch. The mask is at most 127 (seven bits), so the byte
     * cast keeps every day; it is 0 when the switch is off.
     */
    public void sendTrainingGoal(int steps, int calories, int trainingTime) {
        CRPTrainingDayGoalsInfo info = new CRPTrainingDayGoalsInfo();
        info.setEnable(binding.sbtnTrainingDay.isChecked());
        info.setTrainingDays((byte) getTrainingDaysMask());
        info.setSteps(steps);
        info.setCalories(calories);
        info.setTrainingTime(trainingTime);

        Observable.just("")
                .observeOn(IoScheduler.io())
                .subscribe(v -> sendTrainingGoalToDevice(info, v));
    }

    private static void sendTrainingGoalToDevice(CRPTrainingDayGoalsInfo info, String unused) {
        BleCommandSender.getInstance().setTrainingDayGoals(info);
    }

    /**
     * Styling runs before bindListeners, so listeners are attached only to pickers that are
     * already configured.
     */
    @Override
    protected void initBinding() {
        setTitle();
        initView();
        bindListeners();
    }

    /**
     * loadTrainingEnabled must run first, because refreshTrainingPickers returns early unless the
     * switch is already checked.
     */
    @Override
    protected void loadData() {
        loadTrainingEnabled();
        loadDailyGoalValues();
        refreshTrainingPickers();
    }

    private void setTitle() {
        binding.bar.tvTitle.setText(R.string.goals_setting);
        binding.bar.tvExpandedTitle.setText(R.string.goals_setting);
        binding.bar.ivTitleBack.setImageResource(R.mipmap.ic_back_32dp);
    }

    /**
     * saveGoals runs first because it reads the pickers and the switch. The goals used below are
     * read back from GoalsSettings after that save.
     */
    @Override
    public void onBackPressed() {
        saveGoals();
        GoalsSettings.setTrainingDayActive(binding.sbtnTrainingDay.isChecked());
        GoalsSettings.setTrainingDay(getTrainingDaysMask());
        // If findCurrent returns null, no activity record is updated, but navigation and the
        // update event still happen.
        ActivityDao dao = new ActivityDao();
        ActivityEntity current = dao.findCurrent();
        if (current != null) {
            current.setGoalSteps(GoalsSettings.getCurrentStepsGoal());
            // The completion ratio is clamped at 1. For example, 4000 steps against an 8000 goal
            // gives 0.5, while 9000 steps is reset from 1.125 to 1.0.
            current.setStepCompletion(current.getSteps() / (float) GoalsSettings.getCurrentStepsGoal());
            if (current.getSteps() >= GoalsSettings.getCurrentStepsGoal()) {
                current.setStepCompletion(1.0f);
            }
            current.setGoalDuration(GoalsSettings.getCurrentDurationGoal());
            // A null time gives a completion of 0. For example, 30 minutes against a 60-minute
            // goal gives 0.5.
            current.setTimeCompletion(current.getTime() == null ? 0.0f : ((float) current.getTime()) / ((float) GoalsSettings.getCurrentDurationGoal()));
            // A missing time counts as zero minutes
            if ((current.getTime() == null ? 0 : current.getTime()) >= GoalsSettings.getCurrentDurationGoal()) {
                current.setTimeCompletion(1.0f);
            }
            current.setGoalCalories(GoalsSettings.getCurrentCaloriesGoal());
            // Calories follow the same ratio-then-clamp rule as steps and time.
            current.setCaloriesCompletion(current.getCalories() / (float) GoalsSettings.getCurrentCaloriesGoal());
            if (current.getCalories() >= GoalsSettings.getCurrentCaloriesGoal()) {
                current.setCaloriesCompletion(1.0f);
            }
            dao.update(current);
        }
        ActivityNavigator.navigateBack(this);
        // Setting goalsUpdated to TRUE lets observers of the shared event view model react to the
        // new goals.
        RingApplication.eventViewModel.goalsUpdated.setValue(Boolean.TRUE);
        super.onBackPressed();
    }

    /**
     * Visibility 0 is View.VISIBLE. The divider line follows the training section.
     */
    private void setExerciseDayVisible(boolean visible) {
        if (visible) {
            binding.layoutExerciseDay.setVisibility(0);
            binding.vLine.setVisibility(0);
        } else {
            binding.layoutExerciseDay.setVisibility(View.GONE);
            binding.vLine.setVisibility(View.GONE);
        }
    }

    /**
     * The weekday boxes are registered last, after the switch and wheel listeners.
     */
    private void bindListeners() {
        binding.sbtnTrainingDay.setOnCheckedChangeListener((compoundButton, isChecked) -> onTrainingDayToggled(compoundButton, isChecked));
        binding.dailyGoal.wpDailyExerciseMin.setOnItemSelectedListener((view, obj, pos) -> onDailyMinuteSelected(view, obj, pos));
        binding.dailyGoal.wpDailyExerciseHour.setOnItemSelectedListener((view, obj, pos) -> onDailyHourSelected(view, obj, pos));
        binding.trainingDayGoal.wpTrainingExerciseMin.setOnItemSelectedListener((view, obj, pos) -> onTrainingMinuteSelected(view, obj, pos));
        binding.trainingDayGoal.wpTrainingExerciseHour.setOnItemSelectedListener((view, obj, pos) -> onTrainingHourSelected(view, obj, pos));
        binding.cbMonday.setOnCheckedChangeListener(this);
        binding.cbTuesday.setOnCheckedChangeListener(this);
        binding.cbWednesday.setOnCheckedChangeListener(this);
        binding.cbThursday.setOnCheckedChangeListener(this);
        binding.cbFriday.setOnCheckedChangeListener(this);
        binding.cbSaturday.setOnCheckedChangeListener(this);
        binding.cbSunday.setOnCheckedChangeListener(this);
    }

    /**
     * Turning the switch on reloads the training pickers from storage. Turning it off only hides
     * them, since refreshTrainingPickers returns early.
     */
    private void onTrainingDayToggled(CompoundButton compoundButton, boolean isChecked) {
        EventBusHelper.getInstance().notifyChange(this);
        setExerciseDayVisible(isChecked);
        refreshTrainingPickers();
    }

    // With zero hours selected, the minute picker is pushed up to position 10 at least
    private void onDailyMinuteSelected(MyWheelPicker view, Object obj, int position) {
        // The position is stored before the correction. For example, with hour 0, choosing minute
        // position 5 moves the wheel to 10; with hour 1, position 5 stays.
        dailyExerciseMin = position;
        if (dailyExerciseHour == 0 && position < 10) {
            binding.dailyGoal.wpDailyExerciseMin.setSelectedItemPosition(10);
        }
    }

    /**
     * Moving the hour wheel to 0 while the stored minute position is below 10 also lifts the
     * minutes to 10. The minimum therefore holds whichever wheel is moved first.
     */
    private void onDailyHourSelected(MyWheelPicker view, Object obj, int position) {
        dailyExerciseHour = position;
        if (dailyExerciseMin < 10 && position == 0) {
            binding.dailyGoal.wpDailyExerciseMin.setSelectedItemPosition(10);
        }
    }

    /**
     * The same zero-hour minimum applies to the training wheels, using the training fields.
     */
    private void onTrainingMinuteSelected(MyWheelPicker view, Object obj, int position) {
        trainingExerciseMin = position;
        if (trainingExerciseHour == 0 && position < 10) {
            binding.trainingDayGoal.wpTrainingExerciseMin.setSelectedItemPosition(10);
        }
    }

    /**
     * This mirrors onDailyHourSelected for the training wheels.
     */
    private void onTrainingHourSelected(MyWheelPicker view, Object obj, int position) {
        trainingExerciseHour = position;
        if (trainingExerciseMin < 10 && position == 0) {
            binding.trainingDayGoal.wpTrainingExerciseMin.setSelectedItemPosition(10);
        }
    }

    /**
     * All eight pickers get the identical style from configurePicker.
     */
    private void initView() {
        configurePicker(binding.dailyGoal.wpDailyStep);
        configurePicker(binding.dailyGoal.wpDailyCalories);
        configurePicker(binding.dailyGoal.wpDailyExerciseHour);
        configurePicker(binding.dailyGoal.wpDailyExerciseMin);
        configurePicker(binding.trainingDayGoal.wpTrainingStep);
        configurePicker(binding.trainingDayGoal.wpTrainingCalories);
        configurePicker(binding.trainingDayGoal.wpTrainingExerciseHour);
        configurePicker(binding.trainingDayGoal.wpTrainingExerciseMin);
    }

    /**
     * Cyclic wheels wrap around at the ends, and one visible item shows only the selection. The
     * 18dp text size is converted to pixels for this screen's density.
     */
    private void configurePicker(MyWheelPicker picker) {
        picker.setCyclic(true);
        picker.setAtmospheric(true);
        picker.setCurtain(false);
        picker.setCurved(true);
        picker.setItemTextColor(ContextCompat.getColor(this, R.color.gray_8A909C));
        picker.setSelectedItemTextColor(ContextCompat.getColor(this, R.color.black));
        picker.setItemTextSize(DensityUtils.dp2px(this, 18.0f));
        picker.setItemSpace(0);
        picker.setIndicator(false);
        picker.setVisibleItemCount(1);
    }

    /**
     * Each number goes through NumberFormatter with the pattern "00". The resulting strings must
     * parse back with Integer.parseInt in saveGoals.
     */
    private List<String> formatTimeOptions(List<Integer> minutes) {
        List<String> formatted = new ArrayList<>();
        for (Integer min : minutes) {
            formatted.add(NumberFormatter.format(min.intValue(), "00"));
        }
        return formatted;
    }

    // Bit 0 is Sunday, bit 6 is Saturday
    private int getTrainingDaysMask() {
        // With the switch off the mask is 0, whatever the boxes show.
        if (!binding.sbtnTrainingDay.isChecked()) {
            return 0;
        }
        // Each checked day adds 2 to the power of its index. Math.pow returns exact doubles for
        // these small powers, so the int casts are exact. For example, Sunday, Monday and Saturday
        // give 1 + 2 + 64 = 67.
        int mask = 0;
        if (binding.cbSunday.isChecked()) {
            mask = (int) (0 + Math.pow(2.0d, 0.0d));
        }
        if (binding.cbMonday.isChecked()) {
            mask = (int) (mask + Math.pow(2.0d, 1.0d));
        }
        if (binding.cbTuesday.isChecked()) {
            mask = (int) (mask + Math.pow(2.0d, 2.0d));
        }
        if (binding.cbWednesday.isChecked()) {
            mask = (int) (mask + Math.pow(2.0d, 3.0d));
        }
        if (binding.cbThursday.isChecked()) {
            mask = (int) (mask + Math.pow(2.0d, 4.0d));
        }
        if (binding.cbFriday.isChecked()) {
            mask = (int) (mask + Math.pow(2.0d, 5.0d));
        }
        if (binding.cbSaturday.isChecked()) {
            return (int) (mask + Math.pow(2.0d, 6.0d));
        }
        return mask;
    }

    private void saveGoals() {
        // Each picker's current position is looked up in its own data list to get the value. For
        // example, hour "01" and minute "30" give 1 * 60 + 30 = 90 minutes.
        int stepIdx = binding.dailyGoal.wpDailyStep.getCurrentItemPosition();
        int stepIdx2 = ((Integer) binding.dailyGoal.wpDailyStep.getData().get(stepIdx)).intValue();
        int calIdx = binding.dailyGoal.wpDailyCalories.getCurrentItemPosition();
        int calIdx2 = ((Integer) binding.dailyGoal.wpDailyCalories.getData().get(calIdx)).intValue();
        int hourIdx = binding.dailyGoal.wpDailyExerciseHour.getCurrentItemPosition();
        String hourStr = (String) binding.dailyGoal.wpDailyExerciseHour.getData().get(hourIdx);
        int minIdx = binding.dailyGoal.wpDailyExerciseMin.getCurrentItemPosition();
        String minStr = (String) binding.dailyGoal.wpDailyExerciseMin.getData().get(minIdx);
        int totalMin = Integer.parseInt(hourStr) * 60 + Integer.parseInt(minStr);
        // Stores the daily goals locally first, then queues the send to the device.
        GoalsSettings.setUserGoals(stepIdx2, calIdx2, totalMin);
        sendDailyGoal(stepIdx2, calIdx2, totalMin);

        // Training-day goals are stored only while the switch is on; otherwise a disabled training
        // goal is sent and the stored training goals are cleared.
        if (binding.sbtnTrainingDay.isChecked()) {
            // The training values are read the same way as the daily ones and sent before being
            // stored.
            int tStepIdx = binding.trainingDayGoal.wpTrainingStep.getCurrentItemPosition();
            int tStepIdx2 = ((Integer) binding.trainingDayGoal.wpTrainingStep.getData().get(tStepIdx)).intValue();
            int tCalIdx = binding.trainingDayGoal.wpTrainingCalories.getCurrentItemPosition();
            int tCalIdx2 = ((Integer) binding.trainingDayGoal.wpTrainingCalories.getData().get(tCalIdx)).intValue();
            int tHourIdx = binding.trainingDayGoal.wpTrainingExerciseHour.getCurrentItemPosition();
            String tHourStr = (String) binding.trainingDayGoal.wpTrainingExerciseHour.getData().get(tHourIdx);
            int tMinIdx = binding.trainingDayGoal.wpTrainingExerciseMin.getCurrentItemPosition();
            String tMinStr = (String) binding.trainingDayGoal.wpTrainingExerciseMin.getData().get(tMinIdx);
            int tTotalMin = Integer.parseInt(tHourStr) * 60 + Integer.parseInt(tMinStr);
            sendTrainingGoal(tStepIdx2, tCalIdx2, tTotalMin);
            GoalsSettings.setTrainingDayGoals(tStepIdx2, tCalIdx2, tTotalMin);
        } else {
            // The stored training values are read before clearTrainingDayGoals runs. Because the
            // switch is off, the info sent carries enable false and a day mask of 0.
            sendTrainingGoal(GoalsSettings.getTrainingDayStepsGoal(), GoalsSettings.getTrainingDayCaloriesGoal(), GoalsSettings.getTrainingDayDurationGoal());
            GoalsSettings.clearTrainingDayGoals();
        }
    }

    /**
     * Fires for any weekday box; only a change notification is sent, and nothing is saved until
     * back is pressed.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EventBusHelper.getInstance().notifyChange(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page event on every resume, not only on first open.
        AppContextHolder.getInstance().logEvent("GoalSettingActivity", "目标设置页");
    }

    /**
     * The stored minute total is split for the wheels. For example, 90 gives 90 / 60 = 1 for
     * hoursFromIndex and 90 % 60 = 30 for minutesFromIndex. The position fields are set before the
     * wheels, so the zero-hour rule sees the loaded values, and the weekday boxes come from the
     * stored mask via toTrainingDays.
     */
    public void refreshTrainingPickers() {
        if (!binding.sbtnTrainingDay.isChecked()) {
            return;
        }
        List<Integer> stepsOptions = GoalsSettings.getStepsGoalOptions();
        int stepsPos = GoalsSettings.stepsGoalToIndex(GoalsSettings.getTrainingDayStepsGoal());
        setTrainingSteps(stepsOptions, stepsPos);

        List<Integer> calOptions = GoalsSettings.getCaloriesGoalOptions();
        int calPos = GoalsSettings.caloriesGoalToIndex(GoalsSettings.getTrainingDayCaloriesGoal());
        setTrainingCalories(calOptions, calPos);

        List<Integer> hourOptions = GoalsSettings.getHourOptions();
        List<Integer> minuteOptions = GoalsSettings.getMinuteOptions();
        int totalTrainingMin = GoalsSettings.getTrainingDayDurationGoal();
        int hourPos = GoalsSettings.hoursFromIndex(totalTrainingMin / 60);
        trainingExerciseHour = hourPos;
        int minPos = GoalsSettings.minutesFromIndex(totalTrainingMin % 60);
        trainingExerciseMin = minPos;
        setTrainingExercise(hourOptions, hourPos, minuteOptions, minPos);
        setWeekdayChecks(GoalsSettings.toTrainingDays(GoalsSettings.getTrainingDay()));
    }

    /**
     * Same split as refreshTrainingPickers, but from the user goals and without a switch check, so
     * the daily wheels are filled on every load.
     */
    private void loadDailyGoalValues() {
        List<Integer> stepsOptions = GoalsSettings.getStepsGoalOptions();
        int stepsPos = GoalsSettings.stepsGoalToIndex(GoalsSettings.getUserStepsGoal());
        setDailySteps(stepsOptions, stepsPos);

        List<Integer> calOptions = GoalsSettings.getCaloriesGoalOptions();
        int calPos = GoalsSettings.caloriesGoalToIndex(GoalsSettings.getUserCaloriesGoal());
        setDailyCalories(calOptions, calPos);

        List<Integer> hourOptions = GoalsSettings.getHourOptions();
        List<Integer> minuteOptions = GoalsSettings.getMinuteOptions();
        int totalMin = GoalsSettings.getUserDurationGoal();
        int hourPos = GoalsSettings.hoursFromIndex(totalMin / 60);
        dailyExerciseHour = hourPos;
        int minPos = GoalsSettings.minutesFromIndex(totalMin % 60);
        dailyExerciseMin = minPos;
        setDailyExercise(hourOptions, hourPos, minuteOptions, minPos);
    }

    @Override
    protected void setActionBar() {
        new ActionBarHelper(binding.bar.appbar).bindTitleViews(binding.bar.tvTitle, binding.bar.tvExpandedTitle);
        setSupportActionBar(binding.bar.toolbar);
        // The toolbar back icon goes through onBackPressed, so it saves exactly like the system
        // back action.
        binding.bar.ivTitleBack.setOnClickListener(v -> onBackPressed());
    }
}
