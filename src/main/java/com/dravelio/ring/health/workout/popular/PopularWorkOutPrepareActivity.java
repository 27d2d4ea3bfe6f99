/*
 * Pre-start screen for a popular workout, titled by the training type passed in its intent, where
 * the user either starts right away or first picks a goal. Starting directly uses the current goal
 * fields, which stay at no goal and 0 unless a goal came back. Picking a goal opens the
 * goal-setting screen through a result launcher, and an OK result with data starts the workout
 * with that goal at once. Both paths open PopularWorkoutActivity and then finish this screen, so
 * going back from the workout skips it.
 */
package com.dravelio.ring.health.workout.popular;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.caltenex.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.ActivityPopularWorkoutPrepareBinding;
import com.dravelio.ring.health.workout.WorkOutGoalSettingActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import logging.Logger;
import statusbar.StatusBarHelper;

public class PopularWorkOutPrepareActivity extends BaseVbActivity<ActivityPopularWorkoutPrepareBinding> {

    /**
     * Default meaning no goal; replaced only by an OK goal-setting result that carries data.
     */
    private CRPGoalsType goalType = CRPGoalsType.NOT_GOALS;
    private float goalValue;
    private ActivityResultLauncher<Intent> goalSettingLauncher;
    private final boolean enabled = true;

    @Override
    protected void initBinding() {
        setTitle();
        bindClickListeners();
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.workout_background));
        // The result API requires registration before the activity is started, so this relies on
        // initBinding running during creation.
        goalSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onGoalSettingResult);
    }

    public static Intent createIntent(Context context, int trainingType) {
        Intent intent = new Intent(context, PopularWorkOutPrepareActivity.class);
        intent.putExtra("training_type", trainingType);
        return intent;
    }

    private int getTrainingType() {
        // Returns -1 when the extra is absent.
        return getIntent().getIntExtra("training_type", -1);
    }

    private void bindClickListeners() {
        binding.btnGoalSetting.setOnClickListener(this::onGoalSettingClicked);
        binding.tvStart.setOnClickListener(this::onStartClicked);
    }

    private void onGoalSettingResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // The goal type comes back as a serializable extra, and the value falls back to 0.0
            // when missing.
            goalType = (CRPGoalsType) result.getData().getSerializableExtra("training_goal_type");
            goalValue = result.getData().getFloatExtra("training_goal_value", 0.0f);
            Logger.log("goalType: " + goalType + ", goalValue: " + goalValue);
            startActivity(PopularWorkoutActivity.createIntent(PopularWorkOutPrepareActivity.this, goalType, goalValue, getTrainingType(), 0));
            finish();
        }
    }

    private void onGoalSettingClicked(View v) {
        // The training type and the constant 2 are forwarded unchanged to the goal-setting screen.
        Intent intent = WorkOutGoalSettingActivity.createStartIntent(this, getTrainingType(), 2);
        goalSettingLauncher.launch(intent);
    }

    private void onStartClicked(View v) {
        startActivity(PopularWorkoutActivity.createIntent(this, goalType, goalValue, getTrainingType(), 0));
        finish();
    }

    @Override
    protected void loadData() {

    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    private void setTitle() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back_white);
        binding.bar.toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        String[] trainNames = getResources().getStringArray(R.array.train_name);
        WorkOutTrainingType[] workOutTrainingTypes = WorkOutTrainingType.values();
        // The title is taken from train_name at the index of the enum constant whose value
        // matches, so the array order must follow the enum declaration order. Example: if the
        // third constant matches, trainNames[2] is shown. If nothing matches, the title is left as
        // it was.
        for (int index = 0; index < workOutTrainingTypes.length; index++) {
            if (getTrainingType() == workOutTrainingTypes[index].getValue()) {
                binding.bar.tvToolbarTitle.setText(trainNames[index]);
            }
        }
    }
}
