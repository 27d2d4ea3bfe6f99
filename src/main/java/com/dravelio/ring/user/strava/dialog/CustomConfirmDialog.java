package com.dravelio.ring.user.strava.dialog;

import android.content.Context;

public class CustomConfirmDialog extends BaseCustomConfirmDialog {

    /**
     * Sets the default button labels here; callers such as unbindStrava override them afterwards
     * with their own texts.
     */
    public CustomConfirmDialog(Context context) {
        super(context);
        binding.tvOk.setText(2131951765);
        binding.tvCancel.setText(2131951764);
    }
}
