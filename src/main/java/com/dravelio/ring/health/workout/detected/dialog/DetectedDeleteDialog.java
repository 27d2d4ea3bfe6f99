package com.dravelio.ring.health.workout.detected.dialog;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.DialogDetectedDeleteBinding;
import com.dravelio.ring.health.workout.detected.DetectedProfileViewModel;

import app.dao.WorkOutRecordsDao;

/**
 * Asks before a detected workout is dismissed. Confirming stores it with save type 1, so it is
 * neither listed nor counted, tells Today to drop its card and closes the owner screen.
 */
public class DetectedDeleteDialog extends BaseDialog<DialogDetectedDeleteBinding> {
    private final DetectedProfileViewModel viewModel;

    public DetectedDeleteDialog(Context context, DetectedProfileViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    protected DialogDetectedDeleteBinding getViewBinding() {
        return DialogDetectedDeleteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShow();
        binding.tvTitle.setText(R.string.workout_detected_delete_tips);
        binding.tvCancel.setText(R.string.cancel);
        binding.tvConfirm.setText(R.string.pub_delete);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> onConfirm());
    }

    /**
     * Detected workouts are keyed by the ring's start time, which is both their raw time and their
     * time stamp. Any result other than 1 removes the card on Today.
     */
    private void onConfirm() {
        // The timestamp serves as the record key, as described above.
        new WorkOutRecordsDao().updateSaveType(viewModel.getTimestamp(), 1, "");
        // 0 differs from 1, so Today drops the card.
        RingApplication.eventViewModel.detectedResult.setValue(0L);
        // The dialog is dismissed before its owner finishes, so it is not left attached to a
        // closing activity.
        dismiss();
        // A Dialog built with an Activity context takes that Activity as its owner; with any other
        // context this is null and only the dialog closes.
        Activity owner = getOwnerActivity();
        if (owner != null) {
            owner.finish();
        }
    }
}
