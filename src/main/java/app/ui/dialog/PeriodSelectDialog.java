/*
 * Shows a bottom-anchored wheel picker over a caller-supplied list and reports the chosen entry,
 * as an int, to an OnPeriodPickedListener when Done is tapped. The constructor decides whether the
 * tvDay label appears. setItems, setSelectedIndex and the listener setter are chained before
 * showing, and onCreate inflates the views, sizes the window and loads the list at selectedIndex.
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
import com.dravelio.ring.databinding.DialogPeriodSelectBinding;

import java.util.List;

public class PeriodSelectDialog extends Dialog {

    DialogPeriodSelectBinding binding;

    /**
     * Elements must be Integers, because onDoneClick casts the picked entry and unboxes it for the
     * listener.
     */
    private List items;
    private int selectedIndex;
    private OnPeriodPickedListener listener;
    /**
     * Set only by the constructor; when true, initViews makes the tvDay view visible, and
     * otherwise that view keeps its layout visibility.
     */
    private boolean showDay;

    public PeriodSelectDialog(@NonNull Context context, boolean showDay) {
        super(context, R.style.BottomDialogStyle);
        this.showDay = showDay;
    }

    private void populateView() {
        binding.wpPeriod.setData(items);
        binding.wpPeriod.setSelectedItemPosition(selectedIndex);
    }

    private void configureWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dom = getContext().getResources().getDisplayMetrics();
        // Forty percent of the screen height, truncated by the cast: a screen 2000 pixels tall
        // gives 800.
        params.height = (int) (dom.heightPixels * 0.4);
        params.width = dom.widthPixels;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        binding = DialogPeriodSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvDone.setOnClickListener(this::onDoneClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        if (showDay) binding.tvDay.setVisibility(View.VISIBLE);
    }

    private void onDoneClick(View v) {
        if (listener != null) {
            // This index comes from the wheel, so items must be the same list the wheel was given
            // in populateView.
            int selectedIndex = binding.wpPeriod.getCurrentItemPosition();
            Object selectedItem = items.get(selectedIndex);
            listener.onPeriodPicked((Integer) selectedItem);
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public PeriodSelectDialog setOnPeriodPickedListener(OnPeriodPickedListener listener) {
        this.listener = listener;
        return this;
    }

    public PeriodSelectDialog setItems(List items) {
        this.items = items;
        return this;
    }

    public PeriodSelectDialog setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        configureWindow();
        // Needs binding, so it runs after initViews.
        populateView();
    }

    public interface OnPeriodPickedListener {
        void onPeriodPicked(int period);
    }
}
