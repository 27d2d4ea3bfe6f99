package com.dravelio.ring.health.recovery;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsRestHeartBinding;

/**
 * Bottom-anchored tips dialog explaining the resting heart rate on the recovery page; its only
 * control is a close view that dismisses it.
 */
public class RecoveryRestHeartTipsDialog extends BaseDialog<DialogTipsRestHeartBinding> {

    public RecoveryRestHeartTipsDialog(Context context) {
        super(context);
    }

    /**
     * The caller passes an activity, the context that shows the dialog window.
     */
    public static void show(Activity activity) {
        new RecoveryRestHeartTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        // Anchors the window to the bottom of the screen.
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected DialogTipsRestHeartBinding getViewBinding() {
        return DialogTipsRestHeartBinding.inflate(getLayoutInflater());
    }
}
