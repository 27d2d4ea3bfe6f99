/*
 * The dialog reads its field type, initial hour and minute, and listener once, in onCreate, when
 * it builds the wheels. So the chained setters must be called before the dialog is first shown.
 * Done reads the two current wheel positions, passes them as boxed Long values to the listener if
 * one is set, and closes. Cancel and a touch outside close it without a callback.
 */
package com.dravelio.ring.health.workout.detected.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dravelio.ring.R;
import com.dravelio.ring.databinding.DialogDetectedTimeSelectBinding;
import com.dravelio.ring.health.workout.detected.DetectedProfileBean;


import java.util.ArrayList;
import java.util.List;

/**
 * Bottom hour and minute wheels for editing the start or end time of a detected workout. Done
 * hands the picked hour and minute back with the field they belong to; the caller checks the
 * resulting range.
 */
public class DetectedTimeSelectDialog extends Dialog {
    /**
     * Picks the title in onCreate: StartTime gives the start-time title, and any other type gives
     * the end-time title. The type is also handed back unchanged to the listener.
     */
    private final DetectedProfileBean.InfoType infoType;
    private DialogDetectedTimeSelectBinding binding;
    /**
     * Both default to 0, so without setInitialTime the wheels open on 00:00. They are used
     * directly as positions in the lists of 24 and 60 labels, so 7 and 30 open on "07" and "30".
     */
    private int initialHour;
    private int initialMinute;
    private OnTimeSelectedListener listener;

    public DetectedTimeSelectDialog(@NonNull Context context, DetectedProfileBean.InfoType infoType) {
        super(context, R.style.BottomDialogStyle);
        this.infoType = infoType;
    }

    /**
     * Returns this so the calls chain. It only has an effect before onCreate has run.
     */
    public DetectedTimeSelectDialog setInitialTime(int hour, int minute) {
        this.initialHour = hour;
        this.initialMinute = minute;
        return this;
    }

    public DetectedTimeSelectDialog setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDetectedTimeSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText(infoType == DetectedProfileBean.InfoType.StartTime
                ? R.string.workout_detected_start_time_text : R.string.workout_detected_end_time_text);
        binding.tvCancel.setText(R.string.cancel);
        binding.tvDone.setText(R.string.confirm);
        // Wheel position equals the value: hours 0 to 23, minutes 0 to 59.
        binding.wpHour.setData(numbers(24));
        binding.wpHour.setSelectedItemPosition(initialHour);
        binding.wpMinute.setData(numbers(60));
        binding.wpMinute.setSelectedItemPosition(initialMinute);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvDone.setOnClickListener(v -> onDone());

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Makes the window as wide as the screen; the bottom gravity above keeps it on the lower
        // edge.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private void onDone() {
        if (listener != null) {
            // Because a position equals its value, the hour wheel resting on "18" gives 18L.
            listener.onTimeSelected(infoType, (long) binding.wpHour.getCurrentItemPosition(),
                    (long) binding.wpMinute.getCurrentItemPosition());
        }
        dismiss();
    }

    /**
     * Two-digit labels from 00 up to count - 1.
     */
    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(DetectedProfileBean.InfoType infoType, Long hour, Long minute);
    }
}
