/*
 * Confirmation dialog that sets default OK and Cancel labels, which callers may then replace.
 */
package com.dravelio.ring.user.strava.dialog;

import com.dravelio.ring.R;
import android.content.Context;

public class CustomConfirmDialog extends BaseCustomConfirmDialog {

    public CustomConfirmDialog(Context context) {
        super(context);
        binding.tvOk.setText(R.string.common_ok);
        binding.tvCancel.setText(R.string.common_cancel);
    }
}
