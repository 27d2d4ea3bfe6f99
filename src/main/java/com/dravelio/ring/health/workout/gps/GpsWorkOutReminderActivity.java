/*
 * Reminder screen shown before a GPS workout: its intent carries the training type, and the OK
 * button opens the workout screen for that type and closes this screen.
 */
package com.dravelio.ring.health.workout.gps;

import com.dravelio.ring.R;
import android.content.Context;
import android.content.Intent;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityGpsWorkoutReminderBinding;

import statusbar.StatusBarHelper;

public class GpsWorkOutReminderActivity extends BaseVbActivity<ActivityGpsWorkoutReminderBinding> {

    /**
     * The type is stored under the key that initBinding reads back.
     */
    public static Intent createIntent(Context context, int trainingType) {
        Intent intent = new Intent(context, GpsWorkOutReminderActivity.class);
        intent.putExtra("training_type", trainingType);
        return intent;
    }

    @Override
    protected void initBinding() {
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.pure_white));
        binding.btnOk.setOnClickListener(v -> {
            startActivity(
                    GpsBaseMapWorkoutActivity.getTrainingIntent(this, getIntent()
                            .getIntExtra("training_type", -1))
            );
            // Finishing removes the reminder from the back stack, so pressing back in the workout
            // does not return here.
            finish();
        });
    }

    @Override
    protected void loadData() {

    }
}
