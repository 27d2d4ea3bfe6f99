/*
 * Reminder screen with one OK button. The button either opens a follow-up workout screen chosen by
 * the intent extras or sets RESULT_OK, then clears the first-wear reminder flag and closes.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.content.Intent;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.ActivityWearReminderBinding;
import com.dravelio.ring.health.workout.gps.GpsWorkOutReminderActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutPrepareActivity;

import app.prefs.MeasureState;
import statusbar.StatusBarHelper;

public class WearReminderActivity extends BaseVbActivity<ActivityWearReminderBinding> {

    /**
     * mode is stored under training_type and workType under extra_workout_type; the click handler
     * reads them back by these keys.
     */
    public static Intent createIntent(Context context, int workType, int mode) {
        Intent intent = new Intent(context, WearReminderActivity.class);
        intent.putExtra("training_type", mode);
        intent.putExtra("extra_workout_type", workType);
        return intent;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initBinding() {
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.color_000000));
        binding.btnOk.setOnClickListener(v -> {
            int mode = getIntent().getIntExtra("training_type", -1);
            int workType = getIntent().getIntExtra("extra_workout_type", -1);
            // A missing training_type (-1) means no follow-up screen. Otherwise workType 1 picks
            // the GPS reminder screen, and any other value, including -1, picks the popular
            // prepare screen.
            if (mode != -1) {
                Intent intent = workType == 1 ?
                        GpsWorkOutReminderActivity.createIntent(WearReminderActivity.this, mode) :
                        PopularWorkOutPrepareActivity.createIntent(WearReminderActivity.this, mode);
                startActivity(intent);
            } else {
                setResult(RESULT_OK);
            }
            // Runs on both paths, so the reminder flag is cleared before finish either way.
            MeasureState.setFirstWearReminder(false);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }
}
