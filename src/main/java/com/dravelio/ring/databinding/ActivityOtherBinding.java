/*
 * Exposes typed references to the views of the activity_other layout, plus the two data-binding
 * variables that drive it: a HealthCalculator and an OtherSettingViewModel. The static inflate and
 * bind methods pass the layout id to the ViewDataBinding machinery, which returns a concrete
 * subclass such as ActivityOtherBindingImpl. That subclass's constructor passes every mapped view
 * into this class's constructor, which stores each one in a public final field. The variable
 * setters are abstract so the subclass can decide which bindings must be recomputed. The getters
 * here read the protected fields that the subclass writes. Callers reach views through the fields
 * and push data in through setViewModel.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chart2.HealthCalculator;
import com.kyleduo.switchbutton.SwitchButton;
import com.dravelio.ring.R;
import com.dravelio.ring.user.othersetting.OtherSettingViewModel;

/**
 * Views are held as final fields, set once in the constructor and never reassigned, so callers use
 * them directly instead of looking them up by id.
 */
public abstract class ActivityOtherBinding extends ViewDataBinding {
  /**
   * Holds a binding for an included app bar layout rather than a plain view.
   * ActivityOtherBindingImpl builds it with LayoutAppbarBinding.bind on the view at slot 6, or
   * passes null when that slot is empty.
   */
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final TextView bluetoothTransmissionRangeTitle;

  @NonNull
  public final TextView heartRateIntervalsTitle;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivBluetoothTransmissionRangeContinue;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivHeartRateIntervalsContinue;

  @NonNull
  public final ImageView ivPowerOff;

  @NonNull
  public final ImageView ivSosContinue;

  @NonNull
  public final ImageView ivTempContinue;

  @NonNull
  public final ImageView ivUnitFormat;

  @NonNull
  public final ImageView ivVibrationIntensityContinue;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llHrAlert;

  /**
   * Declared as a RelativeLayout despite its prefix. ActivityOtherBindingImpl shows or hides it,
   * together with another view, according to the heart-rate alert's enable flag.
   */
  @NonNull
  public final RelativeLayout llMaximumHeartRate;

  @NonNull
  public final LinearLayout llRingPowerOff;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlAlarm;

  @NonNull
  public final RelativeLayout rlBloodOxygenSleep;

  @NonNull
  public final RelativeLayout rlBluetoothTransmissionRange;

  @NonNull
  public final RelativeLayout rlHeartRateAlert;

  @NonNull
  public final RelativeLayout rlHeartRateIntervals;

  @NonNull
  public final RelativeLayout rlMenstrualCycle;

  @NonNull
  public final RelativeLayout rlPowerOff;

  @NonNull
  public final RelativeLayout rlReminderToMove;

  @NonNull
  public final RelativeLayout rlSos;

  @NonNull
  public final RelativeLayout rlStressFullDay;

  @NonNull
  public final RelativeLayout rlTempUnitFormat;

  /**
   * ActivityOtherBindingImpl hides this row whenever the view model's unit label LiveData holds
   * null, and shows it otherwise.
   */
  @NonNull
  public final RelativeLayout rlUnitFormat;

  @NonNull
  public final RelativeLayout rlVibrationIntensity;

  /**
   * The six SwitchButton fields are toggle widgets from the com.kyleduo.switchbutton library.
   * ActivityOtherBindingImpl never sets their checked state.
   */
  @NonNull
  public final SwitchButton sbtnBloodOxygenSleep;

  @NonNull
  public final SwitchButton sbtnHeartRateAlert;

  @NonNull
  public final SwitchButton sbtnLowBatteryRemider;

  @NonNull
  public final SwitchButton sbtnMenstrualCycle;

  @NonNull
  public final SwitchButton sbtnReminderToMove;

  @NonNull
  public final SwitchButton sbtnStressFullDay;

  @NonNull
  public final TextView sosTitle;

  @NonNull
  public final TextView tempTitle;

  @NonNull
  public final TextView tvBloodOxygenSleep;

  @NonNull
  public final TextView tvBloodOxygenSleepMessage;

  @NonNull
  public final TextView tvBluetoothTransmissionRange;

  @NonNull
  public final TextView tvHeartRateAlert;

  @NonNull
  public final TextView tvHeartRateIntervals;

  @NonNull
  public final TextView tvLowBatteryRemider;

  @NonNull
  public final TextView tvMaximumHeartRate;

  /**
   * ActivityOtherBindingImpl.executeBindings writes the alert heart-rate number here, followed by
   * a suffix read from a string resource.
   */
  @NonNull
  public final TextView tvMaximumHeartRateValue;

  @NonNull
  public final TextView tvMenstrualCycle;

  @NonNull
  public final TextView tvReminderToMove;

  @NonNull
  public final TextView tvRingAlarm;

  @NonNull
  public final TextView tvRingPowerOff;

  @NonNull
  public final TextView tvStressFullDay;

  @NonNull
  public final TextView tvTempUnitFormat;

  @NonNull
  public final TextView tvUnitFormat;

  @NonNull
  public final TextView tvUnitFormatTitle;

  @NonNull
  public final TextView tvVibrationIntensity;

  @NonNull
  public final TextView vibrationIntensityTitle;

  /**
   * Protected so a subclass can hold the value behind setCalculate. getCalculate returns whatever
   * it holds, which is null until something assigns it.
   */
  @Bindable
  protected HealthCalculator mCalculate;

  /**
   * Written by ActivityOtherBindingImpl.setViewModel before it flags the view-model-dependent
   * bindings as dirty. It is read back by getViewModel and by executeBindings.
   */
  @Bindable
  protected OtherSettingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve;
   * ActivityOtherBindingImpl passes 2, one per LiveData it watches. The other parameters arrive
   * already cast from the mapped view array, in the order the subclass lists them. Any reordering
   * here needs the same reordering in that caller, or views land in the wrong fields or fail their
   * casts.
   */
  protected ActivityOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppbarBinding barTitle, TextView bluetoothTransmissionRangeTitle,
      TextView heartRateIntervalsTitle, ImageView ivAlarm, ImageView ivBluetoothTransmissionRangeContinue,
      ImageView ivContinue, ImageView ivHeartRateIntervalsContinue, ImageView ivPowerOff,
      ImageView ivSosContinue, ImageView ivTempContinue, ImageView ivUnitFormat,
      ImageView ivVibrationIntensityContinue, LinearLayout llAlarm, LinearLayout llHrAlert,
      RelativeLayout llMaximumHeartRate, LinearLayout llRingPowerOff, NestedScrollView nsvContent,
      RelativeLayout rlAlarm, RelativeLayout rlBloodOxygenSleep,
      RelativeLayout rlBluetoothTransmissionRange, RelativeLayout rlHeartRateAlert,
      RelativeLayout rlHeartRateIntervals, RelativeLayout rlMenstrualCycle, RelativeLayout rlPowerOff,
      RelativeLayout rlReminderToMove, RelativeLayout rlSos, RelativeLayout rlStressFullDay,
      RelativeLayout rlTempUnitFormat, RelativeLayout rlUnitFormat,
      RelativeLayout rlVibrationIntensity, SwitchButton sbtnBloodOxygenSleep,
      SwitchButton sbtnHeartRateAlert, SwitchButton sbtnLowBatteryRemider,
      SwitchButton sbtnMenstrualCycle, SwitchButton sbtnReminderToMove,
      SwitchButton sbtnStressFullDay, TextView sosTitle, TextView tempTitle,
      TextView tvBloodOxygenSleep, TextView tvBloodOxygenSleepMessage,
      TextView tvBluetoothTransmissionRange, TextView tvHeartRateAlert,
      TextView tvHeartRateIntervals, TextView tvLowBatteryRemider, TextView tvMaximumHeartRate,
      TextView tvMaximumHeartRateValue, TextView tvMenstrualCycle, TextView tvReminderToMove,
      TextView tvRingAlarm, TextView tvRingPowerOff, TextView tvStressFullDay,
      TextView tvTempUnitFormat, TextView tvUnitFormat, TextView tvUnitFormatTitle,
      TextView tvVibrationIntensity, TextView vibrationIntensityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.bluetoothTransmissionRangeTitle = bluetoothTransmissionRangeTitle;
    this.heartRateIntervalsTitle = heartRateIntervalsTitle;
    this.ivAlarm = ivAlarm;
    this.ivBluetoothTransmissionRangeContinue = ivBluetoothTransmissionRangeContinue;
    this.ivContinue = ivContinue;
    this.ivHeartRateIntervalsContinue = ivHeartRateIntervalsContinue;
    this.ivPowerOff = ivPowerOff;
    this.ivSosContinue = ivSosContinue;
    this.ivTempContinue = ivTempContinue;
    this.ivUnitFormat = ivUnitFormat;
    this.ivVibrationIntensityContinue = ivVibrationIntensityContinue;
    this.llAlarm = llAlarm;
    this.llHrAlert = llHrAlert;
    this.llMaximumHeartRate = llMaximumHeartRate;
    this.llRingPowerOff = llRingPowerOff;
    this.nsvContent = nsvContent;
    this.rlAlarm = rlAlarm;
    this.rlBloodOxygenSleep = rlBloodOxygenSleep;
    this.rlBluetoothTransmissionRange = rlBluetoothTransmissionRange;
    this.rlHeartRateAlert = rlHeartRateAlert;
    this.rlHeartRateIntervals = rlHeartRateIntervals;
    this.rlMenstrualCycle = rlMenstrualCycle;
    this.rlPowerOff = rlPowerOff;
    this.rlReminderToMove = rlReminderToMove;
    this.rlSos = rlSos;
    this.rlStressFullDay = rlStressFullDay;
    this.rlTempUnitFormat = rlTempUnitFormat;
    this.rlUnitFormat = rlUnitFormat;
    this.rlVibrationIntensity = rlVibrationIntensity;
    this.sbtnBloodOxygenSleep = sbtnBloodOxygenSleep;
    this.sbtnHeartRateAlert = sbtnHeartRateAlert;
    this.sbtnLowBatteryRemider = sbtnLowBatteryRemider;
    this.sbtnMenstrualCycle = sbtnMenstrualCycle;
    this.sbtnReminderToMove = sbtnReminderToMove;
    this.sbtnStressFullDay = sbtnStressFullDay;
    this.sosTitle = sosTitle;
    this.tempTitle = tempTitle;
    this.tvBloodOxygenSleep = tvBloodOxygenSleep;
    this.tvBloodOxygenSleepMessage = tvBloodOxygenSleepMessage;
    this.tvBluetoothTransmissionRange = tvBluetoothTransmissionRange;
    this.tvHeartRateAlert = tvHeartRateAlert;
    this.tvHeartRateIntervals = tvHeartRateIntervals;
    this.tvLowBatteryRemider = tvLowBatteryRemider;
    this.tvMaximumHeartRate = tvMaximumHeartRate;
    this.tvMaximumHeartRateValue = tvMaximumHeartRateValue;
    this.tvMenstrualCycle = tvMenstrualCycle;
    this.tvReminderToMove = tvReminderToMove;
    this.tvRingAlarm = tvRingAlarm;
    this.tvRingPowerOff = tvRingPowerOff;
    this.tvStressFullDay = tvStressFullDay;
    this.tvTempUnitFormat = tvTempUnitFormat;
    this.tvUnitFormat = tvUnitFormat;
    this.tvUnitFormatTitle = tvUnitFormatTitle;
    this.tvVibrationIntensity = tvVibrationIntensity;
    this.vibrationIntensityTitle = vibrationIntensityTitle;
  }

  /**
   * Abstract so the concrete binding decides how a new calculator affects pending bindings;
   * ActivityOtherBindingImpl leaves the body empty.
   */
  public abstract void setCalculate(@Nullable HealthCalculator calculate);

  @Nullable
  public HealthCalculator getCalculate() {
    return mCalculate;
  }

  /**
   * ActivityOtherBindingImpl stores the model, marks both LiveData-driven bindings dirty and
   * requests a rebind. The views are therefore updated on the next binding pass, not inside this
   * call.
   */
  public abstract void setViewModel(@Nullable OtherSettingViewModel viewModel);

  @Nullable
  public OtherSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true the
   * inflated tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to inflateInternal, which inflates activity_other and creates the
   * concrete binding registered for that id, using the given component.
   */
  @NonNull
  @Deprecated
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherBinding>inflateInternal(inflater, R.layout.activity_other, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherBinding>inflateInternal(inflater, R.layout.activity_other, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from the activity_other layout,
   * because the base bind call picks the binding class by that layout id.
   */
  public static ActivityOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOtherBinding)bind(component, view, R.layout.activity_other);
  }
}
