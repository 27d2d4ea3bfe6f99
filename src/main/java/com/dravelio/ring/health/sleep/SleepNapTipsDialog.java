/*
 * A bottom sheet on BaseDialog: getViewBinding inflates the layout, then initBinding anchors it to
 * the bottom and makes the close view dismiss it. The static show method is the one-call way to
 * open it from an activity.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepNapBinding;

/**
 * Bottom-anchored tips dialog explaining naps; its only control is a close view that dismisses it.
 */
public class SleepNapTipsDialog extends BaseDialog<DialogTipsSleepNapBinding> {

    public SleepNapTipsDialog(Context context) {
        super(context);
    }

    /**
     * Builds a new dialog on every call, and nothing keeps a reference to it.
     */
    public static void show(Activity activity) {
        new SleepNapTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected DialogTipsSleepNapBinding getViewBinding() {
        return DialogTipsSleepNapBinding.inflate(getLayoutInflater());
    }
}
