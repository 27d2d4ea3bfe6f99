package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepQualityBinding;

/**
 * Bottom-anchored tips dialog explaining the sleep quality score and its parts; its only control
 * is a close view that dismisses it.
 */
public class SleepQualityTipsDialog extends BaseDialog<DialogTipsSleepQualityBinding> {

    public SleepQualityTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        // Builds a new dialog on every call; the close view is its only control.
        new SleepQualityTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        // Dismissing is the whole action; nothing is saved or reported.
        binding.viewClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected DialogTipsSleepQualityBinding getViewBinding() {
        return DialogTipsSleepQualityBinding.inflate(getLayoutInflater());
    }
}
