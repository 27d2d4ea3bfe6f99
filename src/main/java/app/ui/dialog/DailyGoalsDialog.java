/*
 * Shows a centered dialog announcing that a daily goal was reached, built from the goal type given
 * at construction. initViews picks a lowercased label and the stored goal value from GoalsSettings
 * for calories, time or steps. It puts the number in one text view and the label into the reached
 * message. setupWindow then narrows the window to the screen width minus a fixed side margin. OK
 * simply dismisses.
 */
package app.ui.dialog;

import com.dravelio.ring.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.prefs.GoalsSettings;

import com.caltenex.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.databinding.DialogDailyGoalsReachedBinding;

import com.dravelio.lib.chartwidgets.DensityUtils;

public class DailyGoalsDialog extends Dialog {
    /**
     * Filled only in initViews; it stays 0 when goalType matches none of the three handled types.
     */
    private int goalValue;
    /**
     * This is compared by reference, so a null or any other type keeps the steps label and a value
     * of 0.
     */
    private final CRPGoalsType goalType;

    public DailyGoalsDialog(Context context, CRPGoalsType goalType) {
        // dialog theme resource
        super(context, R.style.center_dialog_style);
        this.goalType = goalType;
    }

    private void initViews() {
        DialogDailyGoalsReachedBinding binding =
            DialogDailyGoalsReachedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvOk.setOnClickListener(this::onOkClick);

        // This is the fallback label, used when goalType is not one of the branches below.
        String target = getContext().getString(R.string.goal_target_steps).toLowerCase();
        // For example, CALORIES gives the lowercased calories label and the current calories goal,
        // and both are shown.
        if (goalType == CRPGoalsType.CALORIES) {
            target = getContext().getString(R.string.goal_target_calories).toLowerCase();
            goalValue = GoalsSettings.getCurrentCaloriesGoal();
        } else if (goalType == CRPGoalsType.TIME) {
            target = getContext().getString(R.string.activity_minute_value_unit).toLowerCase();
            goalValue = GoalsSettings.getCurrentDurationGoal();
        } else if (goalType == CRPGoalsType.STEPS) {
            target = getContext().getString(R.string.goal_target_steps).toLowerCase();
            goalValue = GoalsSettings.getCurrentStepsGoal();
        }
        binding.tvGoalValue.setText(String.valueOf(goalValue));

        // The lowercased label is put into the message format, while the numeric goal is shown
        // separately above it.
        String content = getContext().getString(R.string.daily_goal_reached_content, target);
        binding.tvReminderContent.setText(content);
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Width is the screen width minus dp2px of 80 dp, which is 40 dp per side, the same sizing
        // the other centered dialogs use.
        attributes.width =
            displayMetrics.widthPixels
                - DensityUtils.dp2px(getContext(), 40F * 2);
        window.setAttributes(attributes);
    }

    private void onOkClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, because it resolves the goal value and label before the window
        // is shown.
        initViews();
        setupWindow();
    }
}
