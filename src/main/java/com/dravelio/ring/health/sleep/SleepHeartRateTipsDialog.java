package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepHeartRateBinding;

/**
 * Bottom-anchored tips dialog explaining heart rate during sleep; "learn more" opens the sleep
 * heart-rate patterns page and the close view dismisses it.
 */
public class SleepHeartRateTipsDialog extends BaseDialog<DialogTipsSleepHeartRateBinding> {

    public SleepHeartRateTipsDialog(Context context) {
        super(context);
    }

    /**
     * Builds a new dialog on every call; callers keep no reference to it.
     */
    public static void show(Activity activity) {
        new SleepHeartRateTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());
        binding.tvLearnMore.setOnClickListener(v -> {
            // The dialog closes once the patterns page is started, so going back from that page
            // does not show the tips again.
            getContext().startActivity(new Intent(getContext(), SleepHRPatternsActivity.class));
            dismiss();
        });
    }

    @Override
    protected DialogTipsSleepHeartRateBinding getViewBinding() {
        return DialogTipsSleepHeartRateBinding.inflate(getLayoutInflater());
    }
}
