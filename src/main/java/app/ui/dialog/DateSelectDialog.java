/*
 * Shows a bottom-anchored wheel date picker and hands the chosen date to an OnDateSelectedListener
 * when Done is tapped. Callers chain setType, setInitialDate and setOnDateSelectedListener before
 * the dialog is shown, because onCreate reads type and initialDate only once. onCreate inflates
 * the views, sizes the window, styles the wheel, narrows the year range for the "birthday" type
 * and then moves the wheel to initialDate. While the wheel turns, any date later than now is
 * pushed back to the current date.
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
import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.wheelpicker.widgets.WheelDatePicker;
import com.dravelio.ring.databinding.DialogDateSelectBinding;

import java.util.Calendar;
import java.util.Date;

import logging.Logger;

public class DateSelectDialog extends Dialog {

    private final int minAge = 10;
    private final int maxAge = 99;
    DialogDateSelectBinding binding;
    private OnDateSelectedListener listener;
    /**
     * Set when the dialog object is built, so without setInitialDate the wheel opens on that
     * moment's date.
     */
    private Date initialDate = new Date();
    /**
     * Only the exact value "birthday" turns on the narrowed year range; the empty default leaves
     * the wheel's own range.
     */
    private String type = "";

    public DateSelectDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
    }

    private void configureWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Forty percent of the screen height, truncated by the cast: a 2000-pixel-tall screen
        // gives an 800-pixel dialog.
        params.height = (int) (dm.heightPixels * 0.4);
        params.width = dm.widthPixels;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        binding = DialogDateSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvDone.setOnClickListener(this::onDoneClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    private void setupWheelPicker() {
        binding.wpDate.setAtmospheric(true);
        binding.wpDate.setCurved(true);
        binding.wpDate.setCyclic(false);
        int pickerItem = ContextCompat.getColor(getContext(), R.color.black_40);
        binding.wpDate.setItemTextColor(pickerItem);
        int pickerItemSelected = ContextCompat.getColor(getContext(), R.color.black_65);
        binding.wpDate.setSelectedItemTextColor(pickerItemSelected);
        binding.wpDate.setIndicator(false);
        binding.wpDate.setIndicatorColor(pickerItem);
        binding.wpDate.setOnDateSelectedListener(this::onDateSelected);
    }

    private void onDoneClick(View v) {
        if (listener != null) {
            Date selectedDate = binding.wpDate.getCurrentDate();
            listener.onDateChosen(selectedDate);
            // The reset runs only after a listener has received the date; with no listener, Done
            // just closes the dialog.
            binding.wpDate.reset();
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onDateSelected(WheelDatePicker picker, Date selectedDate) {
        Logger.log("onDateSelected: " + selectedDate.toString());
        // A date in the future snaps back to today.
        Date now = new Date();
        // Compares milliseconds, so only a date strictly later than this instant is moved;
        // updatePickerDate then sets the wheel to the current year, month and day.
        if (now.getTime() < selectedDate.getTime()) {
            updatePickerDate(now);
        }
    }

    private void updatePickerDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, the picker's are not.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // Year is set first, then month and day, from the values read above; for example, a March
        // date reads 2 from Calendar.MONTH and goes to the picker as 3.
        binding.wpDate.setSelectedYear(year);
        binding.wpDate.setSelectedMonth(month);
        binding.wpDate.setSelectedDay(day);
    }

    public DateSelectDialog setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void initBirthdayRange() {
        // Reads binding, so this only works after onCreate has inflated the views; onCreate calls
        // it itself, before the initial date is applied.
        if (!type.equals("birthday")) return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        // Years run from Y - maxAge + 1 to Y - minAge, so for a current year Y the wheel offers
        // Y-98 through Y-10.
        binding.wpDate.setYearRange(year - maxAge + 1, year - minAge);
    }

    public DateSelectDialog setInitialDate(Date initialDate) {
        this.initialDate = initialDate;
        return this;
    }

    public DateSelectDialog setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews comes first because setupWheelPicker, initBirthdayRange and updatePickerDate
        // all read the binding it assigns.
        initViews();
        configureWindow();
        setupWheelPicker();
        initBirthdayRange();
        updatePickerDate(initialDate);
    }

    public interface OnDateSelectedListener {
        void onDateChosen(Date date);
    }
}
