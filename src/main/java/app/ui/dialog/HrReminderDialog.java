/*
 * Shows a centred notice whose text is hr_reminder_content formatted with the constructor's value,
 * and closes it on OK. onCreate inflates the layout first and then sizes the window.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dravelio.ring.R;
import com.dravelio.ring.databinding.DialogHrReminderBinding;

import com.dravelio.lib.chartwidgets.DensityUtils;

public class HrReminderDialog extends Dialog {

    /**
     * Format argument for the reminder text; initView reads it once, so changing it after onCreate
     * does not change the shown text.
     */
    int value;

    public HrReminderDialog(@NonNull Context context, int value) {
        super(context, R.style.BottomDialogStyle);
        this.value = value;
    }

    private void configureWindow() {
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = win.getAttributes();
        // The screen width less 80 dp, which DensityUtils.dp2px converts to pixels.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(getContext(), 80.0F);
        win.setAttributes(lp);
    }

    private void initView() {
        DialogHrReminderBinding binding = DialogHrReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvOk.setOnClickListener(this::onOkClick);
        binding.tvReminderContent.setText(getContext().getString(R.string.hr_reminder_content, value));
    }

    private void onOkClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        configureWindow();
    }
}
