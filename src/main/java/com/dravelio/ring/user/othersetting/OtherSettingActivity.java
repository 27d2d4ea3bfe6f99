/*
 * Lets the user change ring and app settings, with each switch and picker reading its state from
 * OtherSettingViewModel or from stored settings and writing changes back through the view model.
 * initBinding subscribes the switches and row labels to the view model. loadData asks the view
 * model to publish its labels, seeds the switches and attaches the listeners only once every
 * switch holds its starting state. Turning on the cycle reminders passes through a calendar
 * permission request first, and the Bluetooth range, vibration and power-off pickers refuse to
 * open without a connected ring. Choosing an alert heart rate writes the threshold to the database
 * and then turns the alert on through the view model.
 */
package com.dravelio.ring.user.othersetting;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.databinding.ActivityOtherBinding;
import com.dravelio.ring.user.alarm.AlarmMainActivity;
import com.dravelio.ring.user.sos.SosActivity;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;
import app.dao.HeartRateAlertDao;
import app.prefs.BloodOxygenSettings;
import app.prefs.BtRangeSettings;
import app.prefs.HeartRateInterval;
import app.prefs.MeasureUnit;
import app.prefs.SosSettings;
import app.prefs.StressSettings;
import app.prefs.TemperatureUnit;
import app.prefs.VibrationSettings;
import app.ui.dialog.MaxHrSelectDialog;
import app.ui.dialog.ThemedDialogBuilder;
import app.ui.dialog.UnitFormatDialog;
import app.ui.dialog.UserInfoChoiceDialog;
import permission.PermissionChecker;

/**
 * Other settings of the ring and the app: reminder to move, heart rate alert and its threshold,
 * blood oxygen while asleep, all-day stress, low battery reminder, cycle reminders in the phone's
 * calendar, measuring system, temperature unit, timed heart rate interval, Bluetooth range,
 * vibration strength, alarms, SOS and powering the ring off. Switches and pickers go through
 * OtherSettingViewModel, which sends them to the ring and flips a switch back when the ring was
 * not reached.
 */
public class OtherSettingActivity extends BaseGrayStatusBarDbActivity<ActivityOtherBinding> {

    /**
     * Request code for the calendar permission request; onRequestPermissionsResult ignores results
     * that carry any other code.
     */
    private static final int REQUEST_CALENDAR = 1;
    /**
     * Bounds and step of the alert-threshold picker: 100 to 200 in steps of 5 gives 21 choices
     * (100, 105, … 200).
     */
    private static final int MIN_ALERT_HEART_RATE = 100;
    private static final int MAX_ALERT_HEART_RATE = 200;
    private static final int ALERT_HEART_RATE_STEP = 5;

    /**
     * Set in initViewModel; every observer and listener below reads or writes through it.
     */
    private OtherSettingViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other;
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(OtherSettingViewModel.class);
    }

    @Override
    protected void setActionBar() {
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.barTitle.appbar);
        actionBarHelper.bindTitleViews(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_finish);
        binding.barTitle.ivTitleBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initBinding() {
        binding.barTitle.tvTitle.setText(R.string.others);
        binding.barTitle.tvExpandedTitle.setText(R.string.others);
        // Gives the view model to the layout's data binding, so expressions in activity_other can
        // reach it.
        binding.setViewModel(viewModel);

        // Each observer pushes a view-model value into its switch through setChecked. A switch the
        // view model flips back, such as after the ring was not reached, therefore moves without
        // calling the listeners attached in initListeners.
        viewModel.getActivityReminderEnabled().observe(this, enabled -> setChecked(binding.sbtnReminderToMove, (Boolean) enabled));
        // A missing enable flag on the alert counts as off.
        viewModel.getHeartRateAlert().observe(this, alert -> {
            Boolean enabled = ((HeartRateAlertEntity) alert).getEnable();
            setChecked(binding.sbtnHeartRateAlert, enabled != null && enabled);
        });
        // The blood-oxygen-while-asleep switch follows this value and is on for anything above
        // zero; its listener writes 1 or 0 back.
        viewModel.getHeartRateThreshold().observe(this, value -> setChecked(binding.sbtnBloodOxygenSleep, (Integer) value > 0));
        viewModel.getScreenWakeEnabled().observe(this, enabled -> setChecked(binding.sbtnLowBatteryRemider, (Boolean) enabled));
        viewModel.getDoNotDisturbEnabled().observe(this, enabled -> setChecked(binding.sbtnMenstrualCycle, (Boolean) enabled));
        // Each label observer replaces its row's text whenever the view model publishes a new
        // string, for example after a picker choice or one of the load calls in loadData.
        viewModel.getLanguageLabel().observe(this, label -> binding.tvBluetoothTransmissionRange.setText((String) label));
        viewModel.getSportModeLabel().observe(this, label -> binding.tvHeartRateIntervals.setText((String) label));
        viewModel.getDistanceUnitLabel().observe(this, label -> binding.tvTempUnitFormat.setText((String) label));
        viewModel.getTempUnitLabel().observe(this, label -> binding.tvUnitFormat.setText((String) label));
        viewModel.getVibrationLevelLabel().observe(this, label -> binding.tvVibrationIntensity.setText((String) label));
        // The loading indicator shown by the power-off confirmation is hidden when the app-wide
        // resetFlag event fires.
        RingApplication.eventViewModel.resetFlag.observe(this, flag -> hideLoading());
    }

    @Override
    protected void loadData() {
        // Each load call makes the view model publish a label or a state, which reaches its row
        // through the observers registered in initBinding.
        viewModel.loadLanguageLabel();
        viewModel.loadSportModeLabel();
        viewModel.loadDoNotDisturb();
        viewModel.loadDistanceUnitLabel();
        viewModel.loadTempUnitLabel();
        viewModel.loadVibrationLevelLabel();
        // The view model read these while it was made, before the observers above were there to
        // hear them.
        setChecked(binding.sbtnReminderToMove, Boolean.TRUE.equals(viewModel.getActivityReminderEnabled().getValue()));
        setChecked(binding.sbtnLowBatteryRemider, Boolean.TRUE.equals(viewModel.getScreenWakeEnabled().getValue()));
        HeartRateAlertEntity alert = (HeartRateAlertEntity) viewModel.getHeartRateAlert().getValue();
        setChecked(binding.sbtnHeartRateAlert, alert != null && Boolean.TRUE.equals(alert.getEnable()));
        // These two switches are read straight from their stored settings rather than the view
        // model; blood oxygen counts as on when a timing interval above zero is stored.
        setChecked(binding.sbtnBloodOxygenSleep, BloodOxygenSettings.getTimingBloodOxygenInterval() > 0);
        setChecked(binding.sbtnStressFullDay, StressSettings.isStressTimingEnabled());
        // The SOS row shows only when SosSettings reports support; GONE also removes it from the
        // layout.
        binding.rlSos.setVisibility(SosSettings.isSosSupported() ? View.VISIBLE : View.GONE);
        // Listeners go on last, after every switch is seeded, so none of the seeding above can set
        // off a listener and reach the view model.
        initListeners();
    }

    private void initListeners() {
        // Every switch passes its new state straight to the view model; the setters that take a
        // number get 1 for on and 0 for off.
        binding.sbtnReminderToMove.setOnCheckedChangeListener((button, checked) -> viewModel.setActivityReminder(checked));
        binding.sbtnHeartRateAlert.setOnCheckedChangeListener((button, checked) -> viewModel.setHeartRateAlertEnabled(checked));
        binding.sbtnBloodOxygenSleep.setOnCheckedChangeListener((button, checked) -> viewModel.setHeartRateThreshold(checked ? 1 : 0));
        binding.sbtnStressFullDay.setOnCheckedChangeListener((button, checked) -> viewModel.setLanguage(checked ? 1 : 0));
        binding.sbtnLowBatteryRemider.setOnCheckedChangeListener((button, checked) -> viewModel.applyScreenWake(checked));
        // Routed through onMenstrualCycleChanged, which may stop to ask for calendar access first.
        binding.sbtnMenstrualCycle.setOnCheckedChangeListener(this::onMenstrualCycleChanged);
        // Each row opens its picker or screen. The Bluetooth range, vibration and power-off
        // actions stop with a toast when no ring is connected.
        binding.llMaximumHeartRate.setOnClickListener(this::showAlertHeartRatePicker);
        binding.rlUnitFormat.setOnClickListener(this::showMeasuringSystemPicker);
        binding.rlTempUnitFormat.setOnClickListener(this::showTemperatureUnitPicker);
        binding.rlHeartRateIntervals.setOnClickListener(this::showHeartRateIntervalPicker);
        binding.rlBluetoothTransmissionRange.setOnClickListener(this::showBluetoothRangePicker);
        binding.rlVibrationIntensity.setOnClickListener(this::showVibrationPicker);
        binding.rlAlarm.setOnClickListener(view -> startActivity(new Intent(this, AlarmMainActivity.class)));
        binding.rlSos.setOnClickListener(view -> startActivity(new Intent(this, SosActivity.class)));
        binding.rlPowerOff.setOnClickListener(this::showPowerOffDialog);
    }

    /**
     * Sets a switch from stored or reverted state without it counting as the user's change.
     */
    private static void setChecked(CompoundButton button, boolean checked) {
        // SwitchButton's setCheckedImmediatelyNoEvent changes the state without calling the change
        // listener. Any other CompoundButton falls back to setChecked, which does call its
        // listener.
        if (button instanceof com.kyleduo.switchbutton.SwitchButton) {
            ((com.kyleduo.switchbutton.SwitchButton) button).setCheckedImmediatelyNoEvent(checked);
        } else {
            button.setChecked(checked);
        }
    }

    /**
     * The cycle reminders are written to the phone's calendar, so turning them on asks for
     * calendar access first.
     */
    private void onMenstrualCycleChanged(CompoundButton button, boolean checked) {
        // Both read and write calendar permissions must be held. If either is missing, the switch
        // stays on while the request is shown, and the view model hears nothing until the result
        // arrives.
        if (checked && !PermissionChecker.hasSelfPermissions(this, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, REQUEST_CALENDAR);
            return;
        }
        viewModel.setDoNotDisturb(checked);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CALENDAR) {
            return;
        }
        // On a grant, the reminders are turned on as the user first asked. On a refusal, the
        // switch goes back to off without an event and a toast explains why.
        if (PermissionChecker.verifyPermissions(grantResults)) {
            viewModel.setDoNotDisturb(true);
        } else {
            setChecked(binding.sbtnMenstrualCycle, false);
            Toast.makeText(this, R.string.calendar_permission_required_tip, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The new threshold is stored with the alert, then the alert is sent to the ring again.
     */
    private void showAlertHeartRatePicker(View view) {
        HeartRateAlertEntity alert = (HeartRateAlertEntity) viewModel.getHeartRateAlert().getValue();
        // The current threshold picks the starting row; 160 is used when there is no stored alert
        // or it has no value.
        int current = alert == null || alert.getHr() == null ? 160 : alert.getHr();
        List<Integer> rates = new ArrayList<>();
        for (int rate = MIN_ALERT_HEART_RATE; rate <= MAX_ALERT_HEART_RATE; rate += ALERT_HEART_RATE_STEP) {
            rates.add(rate);
        }
        // indexOf gives -1 for a stored value that is off the 5-step grid, such as 163; max pins
        // that to row 0, the 100 entry.
        int index = Math.max(0, rates.indexOf(current));
        new MaxHrSelectDialog(this)
                .setItems(rates)
                .setSelectedIndex(index)
                .setOnPeriodSelectedListener(this::onAlertHeartRateSelected)
                .show();
    }

    /**
     * Writes the threshold straight to the database through HeartRateAlertDao, bypassing the view
     * model, and then asks the view model to enable the alert.
     */
    private void onAlertHeartRateSelected(int heartRate) {
        HeartRateAlertDao dao = new HeartRateAlertDao();
        HeartRateAlertEntity alert = dao.getAlert();
        if (alert == null) {
            // Stored off: the view model switches it on once the ring has taken it.
            alert = new HeartRateAlertEntity();
            alert.setEnable(false);
            alert.setHr(heartRate);
            dao.insert(alert);
        } else {
            alert.setHr(heartRate);
            dao.update(alert);
        }
        // Picking a threshold turns the alert on even when its switch was off.
        viewModel.setHeartRateAlertEnabled(true);
    }

    private void showMeasuringSystemPicker(View view) {
        // The stored measurement system is used as the starting row, and the chosen position goes
        // back as the new value, so the array's order must match the values MeasureUnit stores.
        String[] systems = getResources().getStringArray(R.array.measuring_system_list);
        new UnitFormatDialog(this, systems)
                .setSelectedIndex(MeasureUnit.getMeasurementSystem())
                .setListener((unitName, position) -> viewModel.setUnitMode(position, unitName))
                .show();
    }

    private void showTemperatureUnitPicker(View view) {
        // As with the measuring system, the stored temperature setting indexes this array and the
        // chosen position is the new value.
        String[] units = getResources().getStringArray(R.array.temperature_display_mode_list);
        new UnitFormatDialog(this, units)
                .setSelectedIndex(TemperatureUnit.getTempSystem())
                .setListener((unitName, position) -> viewModel.setDisplayMode(position, unitName))
                .show();
    }

    private void showHeartRateIntervalPicker(View view) {
        // The stored interval setting indexes this array; the view model receives both the chosen
        // index and its text.
        String[] intervals = getResources().getStringArray(R.array.sport_mode_interval_list);
        new UserInfoChoiceDialog(this, intervals, "")
                .setSelectedIndex(HeartRateInterval.getIntervalSetting())
                .setOnItemChosenListener((item, index) -> viewModel.applySportMode(index, item))
                .show();
    }

    /**
     * Needs the ring connected, since the range is set on the ring.
     */
    private void showBluetoothRangePicker(View view) {
        if (!checkConnected()) {
            return;
        }
        // The stored range from BtRangeSettings is the starting row, so it indexes this array
        // directly.
        String[] ranges = getResources().getStringArray(R.array.language_list);
        new UserInfoChoiceDialog(this, ranges, "")
                .setSelectedIndex(BtRangeSettings.getBtRange())
                .setOnItemChosenListener((item, index) -> {
                    // The chosen index is sent as RF power.
                    viewModel.setRfPower(index);
                    // Asks the view model to republish the label this row observes, so the row
                    // shows the new choice.
                    viewModel.loadLanguageLabel();
                })
                .show();
    }

    private void showVibrationPicker(View view) {
        if (!checkConnected()) {
            return;
        }
        // The stored vibration intensity is the starting row; only the chosen index goes to the
        // view model.
        String[] levels = getResources().getStringArray(R.array.vibration_level_list);
        new UserInfoChoiceDialog(this, levels, "")
                .setSelectedIndex(VibrationSettings.getVibrationIntensity())
                .setOnItemChosenListener((item, index) -> viewModel.setVibrationLevel(index))
                .show();
    }

    private void showPowerOffDialog(View view) {
        if (!checkConnected()) {
            return;
        }
        // Nothing is sent unless the user confirms with OK.
        new ThemedDialogBuilder(this)
                .title(R.string.power_off_title)
                .content(R.string.power_off_content)
                .positiveText(R.string.common_ok)
                .negativeText(R.string.common_cancel)
                .onPositive((dialog, which) -> {
                    // The indicator stays up until the resetFlag event observed in initBinding
                    // hides it.
                    showLoading();
                    viewModel.scheduleDeviceSync();
                })
                .show();
    }

    private boolean checkConnected() {
        // Connection state comes from AccountManager; a false result tells the caller to stop, and
        // the toast has already been shown.
        if (AccountManager.getInstance().isConnected()) {
            return true;
        }
        Toast.makeText(this, R.string.device_not_connected, Toast.LENGTH_SHORT).show();
        return false;
    }
}
