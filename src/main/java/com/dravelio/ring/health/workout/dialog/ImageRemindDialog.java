/*
 * onCreate inflates the view, wires the two buttons and then sizes the window. The confirm
 * listener is read only when continue is tapped, so it can be set at any time before that.
 * Continue calls the listener if there is one and then dismisses; end dismisses without calling
 * it.
 */
package com.dravelio.ring.health.workout.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.DialogImageRemindBinding;

/**
 * One-time notice shown before a workout is first shared as a picture. "Continue" confirms it
 * (the caller then stops showing it), "end" just closes it.
 */
public class ImageRemindDialog extends Dialog {

    /**
     * May stay null; continue then only closes the dialog.
     */
    private OnConfirmListener onConfirmListener;

    public ImageRemindDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogImageRemindBinding binding = DialogImageRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvContinue.setOnClickListener(this::onContinueClick);
        binding.tvEnd.setOnClickListener(view -> dismiss());
        configureWindow();
    }

    private void onContinueClick(View view) {
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
        dismiss();
    }

    /**
     * Centred, 40 dp in from each side of the screen.
     */
    private void configureWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // 80 dp is the two 40 dp margins together. On a 1080 px wide screen at density 3, the
        // width is 1080 - 240 = 840 px.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(getContext(), 80.0F);
        window.setAttributes(params);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
