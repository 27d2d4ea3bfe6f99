package com.dravelio.ring.health.meditation.dialog;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsFallingAsleepBinding;

/**
 * Bottom-anchored tips for the falling-asleep breathing class: posture, how to inhale and exhale,
 * and notes. Its only control is a close view that dismisses it.
 */
public class AsleepTipsDialog extends BaseDialog<DialogTipsFallingAsleepBinding> {

    public AsleepTipsDialog(Context context) {
        super(context);
    }

    /**
     * A new dialog for each call, with the activity as its context.
     */
    public static void show(Activity activity) {
        new AsleepTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        // The close view is the only way out besides the system's own dismiss.
        binding.viewClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected DialogTipsFallingAsleepBinding getViewBinding() {
        return DialogTipsFallingAsleepBinding.inflate(getLayoutInflater());
    }
}
