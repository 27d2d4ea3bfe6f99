/*
 * Shows a centred notice with the fixed sedentary_reminder_content text and an OK button that
 * closes it; onCreate inflates the layout before sizing the window.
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
import com.dravelio.ring.databinding.DialogSedentaryReminderBinding;

import com.dravelio.lib.chartwidgets.DensityUtils;

public class SedentaryReminderDialog extends Dialog {

    public SedentaryReminderDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
    }

    private void configureWindow() {
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = win.getAttributes();
        // The width is the screen width less 80 dp, converted by DensityUtils.dp2px; the height
        // stays as the window's attributes already had it.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(getContext(), 80.0F);
        win.setAttributes(lp);
    }

    private void initView() {
        DialogSedentaryReminderBinding binding = DialogSedentaryReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvOk.setOnClickListener(this::onOkClick);
        // The text is the resource string as it stands, with no format arguments.
        binding.tvReminderContent.setText(R.string.sedentary_reminder_content);
    }

    private void onOkClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView inside initView runs before the window attributes are changed.
        initView();
        configureWindow();
    }
}
