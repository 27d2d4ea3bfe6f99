/*
 * Lets the user pick a workout goal from preset values and returns it to the caller as the
 * activity result. Tabs are built from the training type, each tab's text selects a generator of
 * six GoalItem presets, and the grid shows them with the second one marked. Showing or tapping a
 * preset goes through applyGoalItem, which updates the header value and unit and stores goalType
 * and goalValue; Enter puts those two into the result intent and finishes. createStartIntent
 * writes the same extra keys the activity reads.
 */
package com.dravelio.ring.health.workout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.ble.conn.type.CRPGoalsType;
import com.google.android.material.tabs.TabLayout;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.ActivityWorkoutGoalSettingBinding;

import java.util.ArrayList;
import java.util.List;

import app.prefs.MeasureUnit;
import app.workout.GoalItem;
import app.chart2.AppInfoUtils;
import k3.NumberFormatter;
import statusbar.StatusBarHelper;

public class WorkOutGoalSettingActivity extends BaseVbActivity<ActivityWorkoutGoalSettingBinding> {
    WorkoutGoalSettingAdapter adapter = new WorkoutGoalSettingAdapter();
    /**
     * Replaced from the extra_workout_type extra in initBinding; 2 selects the main colour scheme,
     * and the value is copied into each preset.
     */
    private int workoutType = 2;
    /**
     * Hold the goal that Enter returns; they change only through applyGoalItem.
     */
    private CRPGoalsType goalType = CRPGoalsType.NOT_GOALS;
    private float goalValue = 0.0f;
    /**
     * Indexed by meaning, not by tab position: 0 distance, 1 time, 2 pace, 3 calories. Because the
     * distance and pace tabs may be absent, tabs are matched to goal lists by comparing their text
     * against these strings.
     */
    private final int[] tabTitleIds = new int[]{
            R.string.run_tab_item_distance,
            R.string.run_tab_item_time,
            R.string.run_tab_item_pace,
            R.string.run_tab_item_calories,
    };

    private int getTrainingType() {
        // Returns -1 when the extra is missing; the value feeds only the WorkOutTrainingType
        // checks that decide which tabs exist.
        return getIntent().getIntExtra("training_type", -1);
    }

    @Override
    protected void initBinding() {
        workoutType = getIntent().getIntExtra("extra_workout_type", 2);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.colorWhite));
        // Order matters: setupEnterButton loads the first tab's goals into the adapter and header,
        // so the tabs must exist and the adapter be attached first.
        setTitle();
        setupTabs();
        setupRecyclerView();
        setupEnterButton();
    }

    private void setTitle() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_arrow_left_r_333);
        binding.bar.tvToolbarTitle.setText(R.string.set_goals);
        binding.bar.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    private void setupTabs() {
        binding.tabGoalsBar.setTabMode(TabLayout.MODE_FIXED);
        // Without distance data the time tab becomes the first tab, and its goals are the ones
        // loaded at start.
        if (WorkOutTrainingType.hasDistanceData(getTrainingType())) {
            binding.tabGoalsBar.addTab(binding.tabGoalsBar.newTab()
                    .setText(tabTitleIds[0]));
        }
        binding.tabGoalsBar.addTab(binding.tabGoalsBar.newTab()
                .setText(tabTitleIds[1]));
        if (WorkOutTrainingType.hasPaceData(getTrainingType())) {
            binding.tabGoalsBar.addTab(binding.tabGoalsBar.newTab()
                    .setText(tabTitleIds[2]));
        }
        binding.tabGoalsBar.addTab(binding.tabGoalsBar.newTab()
                .setText(tabTitleIds[3]));

        // Added after the tabs: the first added tab is selected without this listener running,
        // which is why setupEnterButton loads the first tab's goals itself.
        binding.tabGoalsBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText() != null) {
                    String tabTitle = tab.getText().toString();
                    loadGoalsForTab(tabTitle);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        AppInfoUtils.disableTabTooltips(binding.tabGoalsBar);
    }

    private void setupRecyclerView() {
        // Three columns lay the six presets out as two rows.
        binding.rcvGoals.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rcvGoals.setAdapter(adapter);
        
        // Disable change animations
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.rcvGoals.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
        
        // Placeholder list until setupEnterButton replaces it with the first tab's goals.
        adapter.setNewInstance(createDistanceGoals());
        adapter.setOnItemClickListener(this::onGoalItemClick);
    }

    private void setupEnterButton() {
        // Workout type 2 uses the blue button and main-colour indicator; any other type uses the
        // yellow-bordered button and other-training colour.
        if (workoutType == 2) {
            binding.btnEnter.setBackgroundResource(R.drawable.shape_btn_enter_blue);
            binding.tabGoalsBar.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorMain));
        } else {
            binding.btnEnter.setBackgroundResource(R.drawable.shape_btn_enter_yellow_border);
            binding.tabGoalsBar.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorOtherTraining));
        }
        binding.btnEnter.setOnClickListener(this::onEnterClick);
        // Load first tab goals
        TabLayout.Tab firstTab = binding.tabGoalsBar.getTabAt(0);
        if (firstTab != null) {
            CharSequence charSequence = firstTab.getText();
            loadGoalsForTab(String.valueOf(charSequence));
        }
    }

    /**
     * Any title that is not the distance, time or pace text falls through to calories. Lists are
     * rebuilt on every selection, so a tap on another tab is not kept after switching.
     */
    private void loadGoalsForTab(String tabTitle) {
        List<GoalItem> goalItems = new ArrayList<>();

        if (tabTitle.equals(getString(tabTitleIds[0]))) { // Distance
            goalItems.addAll(createDistanceGoals());
        } else if (tabTitle.equals(getString(tabTitleIds[1]))) { // Time
            goalItems.addAll(createTimeGoals());
        } else if (tabTitle.equals(getString(tabTitleIds[2]))) { // Pace
            goalItems.addAll(createPaceGoals());
        } else { // Calories
            goalItems.addAll(createCaloriesGoals());
        }
        // The second item is the default selection
        GoalItem goalItem = goalItems.get(1);
        // Index 1 is the item each generator marks completed, so the header and the highlighted
        // cell agree.
        applyGoalItem(goalItem);

        adapter.setNewInstance(goalItems);
    }

    private ArrayList<GoalItem> createDistanceGoals() {
        ArrayList<GoalItem> distanceGoals = new ArrayList<>();

        // Metric kilometre presets; the last two carry the half marathon and marathon titles at
        // indices 4 and 5. The imperial list has the same six slots in miles and replaces it when
        // MeasureUnit reports imperial.
        float[] distances = {3f, 5f, 10f, 15f, 21.0975f, 42.195f};
        float[] imperialDistances = {2f, 3f, 6f, 10f, 13.11f, 26.22f};
        String unit;
        if (MeasureUnit.isImperial()) {
            unit = getString(R.string.miles);
            distances = imperialDistances;
        } else {
            unit = getString(R.string.unit_km);
        }
        for (int i = 0; i < distances.length; i++) {
            GoalItem goalItem = new GoalItem();
            goalItem.setSubtitle(unit);
            goalItem.setProgress(distances[i]);
            goalItem.setDescription(formatDistance(distances[i]));
            if (i == 1) {
                goalItem.setCompleted(true);
            }
            if (i == 4) {
                goalItem.setTitle(getString(R.string.goal_half_marathon));
            }
            if (i == 5) {
                goalItem.setTitle(getString(R.string.goal_marathon));
            }
            // setGoalValue receives the workout type; the goal's number is held by progress, which
            // applyGoalItem copies into goalValue.
            goalItem.setGoalValue(workoutType);
            goalItem.setGoalType(CRPGoalsType.DISTANCE);
            distanceGoals.add(goalItem);
        }
        return distanceGoals;
    }

    private ArrayList<GoalItem> createTimeGoals() {
        ArrayList<GoalItem> timeGoals = new ArrayList<>();

        // Minute values; formatTime splits them by 60, so 90 becomes the parts 1 and 30, and 120
        // the parts 2 and 0.
        int[] timeValues = {10, 20, 30, 60, 90, 120};
        for (int i = 0; i < timeValues.length; i++) {
            GoalItem goalItem = new GoalItem();
            goalItem.setSubtitle(getString(R.string.minutes));
            goalItem.setProgress(timeValues[i]);
            goalItem.setDescription(formatTime(timeValues[i]));
            if (i == 1) {
                goalItem.setCompleted(true);
            }
            goalItem.setGoalValue(workoutType);
            timeGoals.add(goalItem);
            goalItem.setGoalType(CRPGoalsType.TIME);
        }
        return timeGoals;
    }

    private ArrayList<GoalItem> createPaceGoals() {
        ArrayList<GoalItem> paceGoals = new ArrayList<>();

        int[] paceValues = {10, 8, 6, 5, 4, 3};
        int[] imperialPaceValues = {16, 13, 10, 8, 6, 5};
        if (MeasureUnit.isImperial()) {
            paceValues = imperialPaceValues;
        }
        for (int i = 0; i < paceValues.length; i++) {
            GoalItem goalItem = new GoalItem();
            // Left empty because applyGoalItem picks the pace unit from resources instead of the
            // subtitle.
            goalItem.setSubtitle("");
            goalItem.setProgress(paceValues[i]);
            goalItem.setDescription(formatPace(paceValues[i]));
            if (i == 1) {
                goalItem.setCompleted(true);
            }
            goalItem.setGoalValue(workoutType);
            paceGoals.add(goalItem);
            goalItem.setGoalType(CRPGoalsType.PACE);
        }
        return paceGoals;
    }

    private ArrayList<GoalItem> createCaloriesGoals() {
        ArrayList<GoalItem> caloriesGoals = new ArrayList<>();

        int[] calorieValues = {150, 300, 350, 400, 500, 700};
        // Paired with calorieValues by index; the loop runs over calorieValues, so both arrays
        // must keep the same length.
        int[] calorieTypes = {R.string.goal_2k_in_month, R.string.goal_100k_in_month, R.string.goal_65k_in_month, R.string.goal_weekly_deficit, R.string.goal_semimonthly_deficit, R.string.goal_monthly_deficit};
        for (int i = 0; i < calorieValues.length; i++) {
            GoalItem goalItem = new GoalItem();
            goalItem.setSubtitle(getString(R.string.run_calories_info));
            goalItem.setProgress(calorieValues[i]);
            String text = formatCalories(calorieValues[i]);
            goalItem.setDescription(text);
            goalItem.setTitle(getString(calorieTypes[i]));
            if (i == 1) {
                goalItem.setCompleted(true);
            }
            goalItem.setGoalValue(workoutType);
            caloriesGoals.add(goalItem);
            goalItem.setGoalType(CRPGoalsType.CALORIES);
        }
        return caloriesGoals;
    }

    /**
     * Splits the value by 60 into a leading and a trailing part, each formatted with the "00"
     * pattern and joined by a colon; fractions are dropped by the int casts.
     */
    protected String formatTime(float totalTime) {
        int min = (int) (totalTime / 60);
        int second = (int) (totalTime % 60);

        return NumberFormatter.format(min, "00") + ":" + NumberFormatter.format(second, "00");
    }

    protected String formatPace(float paceValue) {
        // Presets are whole numbers, so the part after the single quote is always formatted from
        // 0.
        return NumberFormatter.format(paceValue, "00") + "'" + NumberFormatter.format(0.0, "00") + "\"";
    }

    protected String formatDistance(float disValue) {
        // Plain float text, so 3f shows as 3.0 and 21.0975f as 21.0975.
        return String.valueOf(disValue);
    }

    protected String formatCalories(float disValue) {
        return NumberFormatter.format(disValue, "00");
    }

    @Override
    protected void loadData() {
    }

    /**
     * Applies the tapped goal, then walks indexes 0 to 5 so the tapped cell is the only completed
     * one, refreshing each cell; this relies on every goal list holding exactly six items.
     */
    private void onGoalItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoalItem goalItem = (GoalItem) adapter.getItem(position);

        applyGoalItem(goalItem);

        for (int i = 0; i < 6; i++) {
            goalItem = (GoalItem) adapter.getData().get(i);
            if (i == position) {
                goalItem.setCompleted(true);
            } else {
                goalItem.setCompleted(false);
            }
            adapter.notifyItemChanged(i);
        }
    }

    private void applyGoalItem(GoalItem goalItem) {
        binding.tvGoalValue.setText(goalItem.getDescription());
        // Time and pace units come from resources, pace following the imperial setting; distance
        // and calories use the subtitle their generator set, km or miles and the calorie info
        // text.
        if (goalItem.getGoalType() == CRPGoalsType.TIME) {
            binding.tvGoalUnit.setText(R.string.unit_min);
        } else if (goalItem.getGoalType() == CRPGoalsType.PACE) {
            if (MeasureUnit.isImperial()) {
                binding.tvGoalUnit.setText(R.string.unit_pace_imperial);
            } else {
                binding.tvGoalUnit.setText(R.string.unit_pace);
            }
        } else {
            binding.tvGoalUnit.setText(goalItem.getSubtitle());
        }
        this.goalType = goalItem.getGoalType();
        this.goalValue = goalItem.getProgress();
    }

    private void onEnterClick(View view) {
        Intent data = new Intent();
        // The caller reads these two keys; goalType is an enum and travels as a Serializable
        // extra.
        data.putExtra("training_goal_type", goalType);
        data.putExtra("training_goal_value", goalValue);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The keys here are the ones getTrainingType and initBinding read.
     */
    public static Intent createStartIntent(Context context, int trainingType, int workoutType) {
        Intent intent = new Intent(context, WorkOutGoalSettingActivity.class);
        intent.putExtra("training_type", trainingType);
        intent.putExtra("extra_workout_type", workoutType);
        return intent;
    }
}
