/*
 * Shows a bottom-anchored picker that lets the user choose one entry from a caller-supplied unit
 * array. The caller chains setSelectedIndex and setListener before the dialog is shown. onCreate
 * then inflates the layout, sizes the window to full width and 40% of the screen height, and loads
 * the array into the wheel at that index. Done reports the wheel's current entry and its index to
 * the listener, and both buttons dismiss the dialog.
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

import com.dravelio.ring.databinding.DialogUnitFormatSelectBinding;

import java.util.Arrays;

public class UnitFormatDialog extends Dialog {
    /**
     * This is held by reference, so Arrays.asList in bindUnits is backed by the caller's array,
     * not a copy.
     */
    String[] units;

    /**
     * This is null until onCreate, so bindUnits and onConfirm only work after the dialog has been
     * created.
     */
    DialogUnitFormatSelectBinding binding;

    /**
     * It is read only once, in onCreate, so calling setSelectedIndex after the dialog is shown
     * does not move the wheel.
     */
    private int selectedIndex;

    public UnitFormatDialog(Context context, String[] units) {
        // dialog theme resource
        super(context, R.style.center_dialog_style);
        this.units = units;
    }

    private void initViews() {
        binding = DialogUnitFormatSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvDone.setOnClickListener(this::onConfirm);
        binding.tvCancel.setOnClickListener(this::onCancel);
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // For example, a 2400 px tall screen gives a 960 px high sheet; the cast truncates any
        // fraction.
        attributes.height = (int) (metrics.heightPixels * 0.4);
        attributes.width = metrics.widthPixels;
        window.setAttributes(attributes);
        // A tap outside the sheet dismisses it without calling the listener, as Cancel does.
        setCanceledOnTouchOutside(true);
    }

    private void onCancel(View view) {
        dismiss();
    }

    private void onConfirm(View view) {
        if (listener != null) {
            // The wheel's position indexes units directly, because bindUnits loaded that same
            // array.
            int position = binding.wpUnit.getCurrentItemPosition();
            listener.onUnitSelected(units[position], position);
        }
        // The dialog dismisses whether or not a listener is set.
        dismiss();
    }

    private void bindUnits() {
        binding.wpUnit.setData(Arrays.asList(units));
        // The index must be a valid position in units for the wheel to start there.
        binding.wpUnit.setSelectedItemPosition(selectedIndex);
    }

    private OnUnitSelectedListener listener;

    public UnitFormatDialog setListener(OnUnitSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public UnitFormatDialog setSelectedIndex(int index) {
        selectedIndex = index;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupWindow();
        // bindUnits must follow initViews, because binding is created there.
        bindUnits();
    }

    public  interface OnUnitSelectedListener {
        void onUnitSelected(String unitName, int position);
    }

}
