/*
 * Shows a centered, dismiss-only dialog that tells the user the battery is low. onCreate inflates
 * the layout and wires the OK button, then sizes the window to the screen width minus a fixed side
 * margin.
 */
package app.ui.dialog;

import com.dravelio.ring.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dravelio.ring.databinding.DialogBatteryReminderBinding;

import com.dravelio.lib.chartwidgets.DensityUtils;

public class BatteryReminderDialog extends Dialog {
    public BatteryReminderDialog(Context context) {
        // dialog theme resource
        super(context, R.style.center_dialog_style);
    }

    private void initViews() {
        DialogBatteryReminderBinding binding = DialogBatteryReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvOk.setOnClickListener(this::onOkClick);

        // The "5%" figure is a fixed literal put into the string resource; nothing here reads the
        // battery level.
        String reminderContent = getContext().getString(R.string.battery_low_reminder_content, "5%");
        binding.tvReminderContent.setText(reminderContent);
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Width is the screen width minus dp2px of 80 dp, which leaves 40 dp per side. For
        // example, if that maps to 240 px, a 1080 px screen gives an 840 px dialog.
        attributes.width =
            displayMetrics.widthPixels
                - DensityUtils.dp2px(getContext(), 40F * 2);
        window.setAttributes(attributes);
    }

    private void onOkClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the window attributes are adjusted.
        initViews();
        setupWindow();
    }
}
