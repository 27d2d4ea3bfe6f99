package com.dravelio.ring.health.workout.detected.dialog;

import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsDetectedTipsBinding;

/**
 * Bottom sheet explaining workouts that the ring detected by itself; opened from the tips icon of
 * the detected-workout and workout-details screens.
 */
public class WorkoutDetectedTipsDialog extends BaseDialog<DialogTipsDetectedTipsBinding> {

    public WorkoutDetectedTipsDialog(Context context) {
        super(context);
    }

    /**
     * Takes any Context, and builds a new dialog on every call.
     */
    public static void show(Context context) {
        new WorkoutDetectedTipsDialog(context).show();
    }

    @Override
    protected DialogTipsDetectedTipsBinding getViewBinding() {
        return DialogTipsDetectedTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        // Dismissing is the whole action; nothing is saved or reported.
        binding.viewClose.setOnClickListener(v -> dismiss());
    }
}
