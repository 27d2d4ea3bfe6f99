/*
 * Collects cycle length, period length and last period date through dialogs driven by a
 * CycleSettingState model. A row click asks the model for a value. The model's picker LiveData
 * answers, and this fragment opens the matching dialog. The chosen value goes back to the model,
 * whose text and date LiveData relabel the rows. After each pick, isComplete is checked, and a
 * complete state is announced to the host activity. When the activity posts toCalendarLive,
 * complete settings are saved and reminders synced.
 */
package com.dravelio.ring.health.physiologicalcycle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.prefs.RangeOptions;

import app.ui.dialog.DateSelectDialog;
import app.ui.dialog.PeriodSelectDialog;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPhysiologicalGuideSettingBinding;
import com.dravelio.ring.health.physiologicalcycle.event.PhysiologicalSettingFinishEvent;
import com.dravelio.ring.health.physiologicalcycle.event.PhysiologicalToCalenderEvent;

import app.calendar.CalendarEventHelper;

import cycle.CycleSettingState;

import app.util.DateUtils;
import app.prefs.DeviceInfo;

import java.util.Date;
import java.util.List;

public class PhysiologicalGuideSettingFragment extends BaseVbFragment<FragmentPhysiologicalGuideSettingBinding> {
    private CycleSettingState cycleSettings=new CycleSettingState();
    /**
     * Recomputed only after a pick in this instance, so it stays false for values restored by
     * loadSettings until the user picks something; onCalendarOpened saves only when it is true.
     */
    boolean settingsComplete;
    public static PhysiologicalGuideSettingFragment newInstance(){

        return new PhysiologicalGuideSettingFragment();
    }
    @Override
    protected void loadData() {
        // Results reach the rows through the LiveData observed in initBinding, not through a
        // return value.
        cycleSettings.loadSettings();
    }

    private void onCalendarEvent(PhysiologicalToCalenderEvent event){onCalendarOpened(event);}
    private void onCycleDaysChanged(Integer days){showCyclePicker(days);}
    private void onCycleTextChanged(String text){updateCycleDays(text);}
    private void onMenstrualDaysChanged(Integer days){showMenstrualPicker(days);}
    private void onMenstrualTextChanged(String text){updateMenstrualDays(text);}
    private void onDatePickerRequested(Date date){showDatePicker(date);}
    private void onLastDaysChanged(Date date){updateLastDays(date);}
    private void onCycleClicked(View v){openCyclePicker();}
    private void onMenstrualClicked(View v){openMenstrualPicker();}
    private void onDatePicked(Date date){onLastDateSelected(date);}
    /**
     * Each of the three pick handlers stores its one value and then rechecks completeness, so the
     * event goes out on the pick that fills the last missing input.
     */
    private void onLastDateSelected(Date date) {
        cycleSettings.setLastDate(date);
        settingsComplete = cycleSettings.isComplete();
        notifySettingsComplete(settingsComplete);
    }
    private void onMenstrualDaysPicked(int days) {
        cycleSettings.setMenstrualDays(days);
        settingsComplete = cycleSettings.isComplete();
        notifySettingsComplete(settingsComplete);
    }
    private void onCycleDaysPicked(int days) {
        cycleSettings.setCycleDays(days);
        settingsComplete = cycleSettings.isComplete();
        notifySettingsComplete(settingsComplete);
    }
    private void notifySettingsComplete(boolean complete) {
        // An incomplete state posts nothing, so the activity's button keeps whatever state it had.
        if (complete) {
            RingApplication.eventViewModel.settingFinishLive.postValue(new PhysiologicalSettingFinishEvent(true));
        }
    }
    private void setTitleTexts() {
        TextView tvTitle = requireActivity().findViewById(R.id.tv_title);
        TextView tvExpandedTitle = requireActivity().findViewById(R.id.tv_expanded_title);

        tvTitle.setText(R.string.physiological_guide_setting_title);
        tvExpandedTitle.setText(R.string.physiological_guide_setting_title);
    }

    private void bindClickListeners() {
        binding.llPhysiologicalCycle.setOnClickListener(this::onCycleClicked);
        binding.llPhysiologicalMenstrual.setOnClickListener(this::onMenstrualClicked);
        binding.llPhysiologicalLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLastPicker();
            }
        });
    }

    private void initViews() {
        setTitleTexts();
        bindClickListeners();
    }
    @Override
    protected void initBinding() {
        initViews();
        // Observers use the view lifecycle, so they are dropped in onDestroyView and re-added with
        // the next view without piling up.
        RingApplication.eventViewModel.toCalendarLive.observe(getViewLifecycleOwner(), this::onCalendarEvent);
        cycleSettings.getCyclePickerLive().observe(getViewLifecycleOwner(), this::onCycleDaysChanged);
        cycleSettings.getCycleTextLive().observe(getViewLifecycleOwner(), this::onCycleTextChanged);
        cycleSettings.getMenstrualPickerLive().observe(getViewLifecycleOwner(), this::onMenstrualDaysChanged);
        cycleSettings.getMenstrualTextLive().observe(getViewLifecycleOwner(), this::onMenstrualTextChanged);
        cycleSettings.getDatePickerLive().observe(getViewLifecycleOwner(), this::onDatePickerRequested);
        cycleSettings.getLastDateLive().observe(getViewLifecycleOwner(), this::onLastDaysChanged);
    }
    public void openLastPicker(){
        // None of the request methods returns a value; the model answers through the picker
        // LiveData, whose observer opens the dialog.
        cycleSettings.requestLastDate();}
    public void openMenstrualPicker(){
        cycleSettings.requestMenstrualDays();}
    public void openCyclePicker(){
        cycleSettings.requestCycleDays();}
    // Saves the entered settings before the calendar is opened
    public void onCalendarOpened(PhysiologicalToCalenderEvent event) {
        // Only a complete set is saved, and reminder syncing runs after the save.
        if (settingsComplete) {
            cycleSettings.save();
            CalendarEventHelper.syncPhysiologicalReminders();
        }
    }
    public void updateLastDays(Date date){
        // The format pattern resource is chosen by the device's 24-hour setting.
        String dayString = DateUtils.formatDate(date,
                DeviceInfo.is24HourFormat() ? getString(R.string.calendar_time_style_24h) : getString(R.string.calendar_time_style_12h)
        );
        binding.tvPhysiologicalLastDays.setText(dayString);
    }
    public void updateMenstrualDays(String text) {
       // Appends the localized day suffix, e.g. model text "5" becomes "5" followed by the
       // text_day string.
       String days = text + getString(R.string.text_day);
        binding.tvPhysiologicalMenstrualDays.setText(days);
    }
    public void updateCycleDays(String numText){
        String days = numText + getString(R.string.text_day);
        binding.tvPhysiologicalCycleDays.setText(days);
    }
    public void showDatePicker(Date date){
        new DateSelectDialog(requireContext())
                .setInitialDate(date)
                .setOnDateSelectedListener(this::onDatePicked)
                .show();
    }
    /**
     * Shared by both day pickers: list is the option range, selected is the starting index and
     * listener receives the picked days.
     */
    private void showPicker(List list,int selected,PeriodSelectDialog.OnPeriodPickedListener listener){
        new PeriodSelectDialog(requireContext(), true)
                .setItems(list)
                .setSelectedIndex(selected)
                .setOnPeriodPickedListener(listener)
                .show();
    }
    public void showMenstrualPicker(int selected){
        // Period length uses the short option range and cycle length uses the long one; the
        // observed value is passed straight through as the selected index.
        showPicker(RangeOptions.getShortRange(), selected,this::onMenstrualDaysPicked);
    }
    public void showCyclePicker(int selected){
        showPicker(RangeOptions.getLongRange(), selected, new PeriodSelectDialog.OnPeriodPickedListener() {
            @Override
            public void onPeriodPicked(int days) {
                onCycleDaysPicked(days);
            }
        });
    }
    /**
     * These lifecycle overrides only delegate to the base fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
