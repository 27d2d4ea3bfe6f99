/*
 * Shows a bottom-anchored wheel picker over a fixed array of strings, with a unit label beside it;
 * Done gives the listener the chosen string and its index. The items and unit come from the
 * constructor, and the start position and listener come from chained setters called before
 * showing. onCreate inflates the views, sizes the window and then fills the wheel.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dravelio.ring.R;
import com.dravelio.ring.databinding.DialogUserInfoChooceBinding;

import java.util.Arrays;

/**
 * Dialog for user info choices.
 */
public class UserInfoChoiceDialog extends Dialog {

    /**
     * Null until initViews runs in onCreate; every other method that touches it must run after
     * that.
     */
    private DialogUserInfoChooceBinding binding = null;
    String[] items;
    /**
     * Starting wheel position, which stays 0 unless setSelectedIndex is called before the dialog
     * is created.
     */
    private int selectedIndex;
    private final String unit;
    private OnUserInfoChosenListener listener;

    public UserInfoChoiceDialog(@NonNull Context context, String[] items, String unit) {
        super(context, R.style.BottomDialogStyle);
        this.items = items;
        this.unit = unit;
    }

    private void populateView() {
        // Arrays.asList wraps the array without copying it, so the wheel and onDoneClick index the
        // same entries.
        binding.wpUserInfo.setData(Arrays.asList(this.items));
        binding.wpUserInfo.setSelectedItemPosition(selectedIndex);
        binding.tvUserInfoUnit.setVisibility(View.VISIBLE);
        binding.tvUserInfoUnit.setText(this.unit);
    }

    private void configureWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dom = getContext().getResources().getDisplayMetrics();
        // Forty percent of the screen height, truncated: 1920 pixels gives 768.
        params.height = (int) (dom.heightPixels * 0.4);
        params.width = dom.widthPixels;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        binding = DialogUserInfoChooceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvDone.setOnClickListener(this::onDoneClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    private void onDoneClick(View v) {
        if (listener != null) {
            int selectedIndex = binding.wpUserInfo.getCurrentItemPosition();
            String selectedItem = items[selectedIndex];
            // Passes both the string and its position; for example, picking the third entry gives
            // that string and 2.
            listener.onItemChosen(selectedItem, selectedIndex);
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public UserInfoChoiceDialog setOnItemChosenListener(OnUserInfoChosenListener listener) {
        this.listener = listener;
        return this;
    }

    public UserInfoChoiceDialog setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        configureWindow();
        populateView();
    }

    public interface OnUserInfoChosenListener {
        void onItemChosen(String item, int selectedIndex);
    }
}
