/*
 * Shows a bottom-positioned tips dialog about sleep temperature, whose close view dismisses it.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepTemperatureBinding;

public class SleepTemperatureTipsDialog extends BaseDialog<DialogTipsSleepTemperatureBinding> {

    public SleepTemperatureTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new SleepTemperatureTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        // Sets bottom placement before the close listener is wired, so the dialog opens at the
        // bottom once shown.
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected DialogTipsSleepTemperatureBinding getViewBinding() {
        return DialogTipsSleepTemperatureBinding.inflate(getLayoutInflater());
    }
}
