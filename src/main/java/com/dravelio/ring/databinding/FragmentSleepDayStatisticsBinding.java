/*
 * Holds typed references to the views and included card and chart bindings of the sleep day
 * statistics layout, together with the two sleep view models the layout binds. An instance is
 * obtained through the static inflate or bind methods. Each of them passes
 * R.layout.fragment_sleep_day_statistics to a ViewDataBinding helper, and that helper creates the
 * concrete subclass that fills the constructor. The getters return what the subclass setters last
 * stored, and they return null until a model has been set.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

/**
 * Data-binding base class for fragment_sleep_day_statistics. Each view with an id is a final field,
 * assigned once in the constructor; sleepViewModel and sleepDayViewModel are set through the
 * abstract setters.
 */
public abstract class FragmentSleepDayStatisticsBinding extends ViewDataBinding {
  /**
   * The four ImageViews, like every field here, are assigned once by the constructor and never
   * reassigned.
   */
  @NonNull
  public final ImageView ivAwake;

  @NonNull
  public final ImageView ivDeepSleep;

  @NonNull
  public final ImageView ivEyeMovement;

  @NonNull
  public final ImageView ivLightSleep;

  @NonNull
  public final LinearLayout llSleepData;

  @NonNull
  public final LinearLayout llSleepStateDescription;

  @NonNull
  public final LinearLayout llStatisticsData;

  /**
   * napHour, napMinute, sleepHour, sleepMinute, tvSleepTimeHour and tvSleepTimeMinute are separate
   * TextViews, so any code that fills them sets each one on its own.
   */
  @NonNull
  public final TextView napHour;

  @NonNull
  public final TextView napMinute;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Fields typed as ...Binding are child bindings of included layouts; each exposes the views of
   * its own layout rather than a single view.
   */
  @NonNull
  public final SleepActivityStatusBinding sleepActivityStatus;

  @NonNull
  public final SleepAnalysisBinding sleepAnalysis;

  @NonNull
  public final CardSleepBloodOxygenBinding sleepBloodOxygen;

  @NonNull
  public final CardSleepBodyClockBinding sleepBodyClock;

  @NonNull
  public final CardSleepChronotypeBinding sleepChronotype;

  @NonNull
  public final LinearLayout sleepDaySleeptime;

  /**
   * HandleView and SegmentedView are this app's own component classes, not framework widgets.
   */
  @NonNull
  public final HandleView sleepHandleView;

  @NonNull
  public final SleepHeartRateBinding sleepHeartRate;

  @NonNull
  public final TextView sleepHour;

  @NonNull
  public final SleepHrvBinding sleepHrv;

  @NonNull
  public final SleepLastWeekSleepTrendBinding sleepLastWeekSleepTrend;

  @NonNull
  public final TextView sleepMinute;

  @NonNull
  public final CardSleepNapBinding sleepNap;

  @NonNull
  public final SleepQualityViewBinding sleepQualityView;

  @NonNull
  public final CardSleepRatioBinding sleepRatio;

  @NonNull
  public final SegmentedView sleepSegmentedView;

  @NonNull
  public final SleepTemperatureBinding sleepTemperature;

  @NonNull
  public final SleepViewEarlyChartBinding sleepViewEarlyChart;

  /**
   * The field name and its type differ in wording: the field is sleepViewGetUpChart, and its type
   * is SleepViewGetUpEarlyChartBinding.
   */
  @NonNull
  public final SleepViewGetUpEarlyChartBinding sleepViewGetUpChart;

  @NonNull
  public final SleepViewSleepLessChartBinding sleepViewSleepLessChart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMinuteUnit;

  @NonNull
  public final TextView tvSleepTimeHour;

  @NonNull
  public final TextView tvSleepTimeMinute;

  /**
   * Backing field for the sleepViewModel variable; the subclass setter writes it and
   * getSleepViewModel reads it.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * Backing field for sleepDayViewModel, read through getSleepDayViewModel.
   */
  @Bindable
  protected SleepDayViewModel mSleepDayViewModel;

  /**
   * Arguments are positional, and several share a type: eight TextViews, four LinearLayouts and
   * four ImageViews. The subclass must pass them in exactly this order, because a swap compiles
   * and puts the wrong view in a field. _localFieldCount sets how many observed local fields the
   * base class tracks.
   */
  protected FragmentSleepDayStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAwake, ImageView ivDeepSleep, ImageView ivEyeMovement,
      ImageView ivLightSleep, LinearLayout llSleepData, LinearLayout llSleepStateDescription,
      LinearLayout llStatisticsData, TextView napHour, TextView napMinute,
      NestedScrollView nsvContent, SleepActivityStatusBinding sleepActivityStatus,
      SleepAnalysisBinding sleepAnalysis, CardSleepBloodOxygenBinding sleepBloodOxygen,
      CardSleepBodyClockBinding sleepBodyClock, CardSleepChronotypeBinding sleepChronotype,
      LinearLayout sleepDaySleeptime, HandleView sleepHandleView,
      SleepHeartRateBinding sleepHeartRate, TextView sleepHour, SleepHrvBinding sleepHrv,
      SleepLastWeekSleepTrendBinding sleepLastWeekSleepTrend, TextView sleepMinute,
      CardSleepNapBinding sleepNap, SleepQualityViewBinding sleepQualityView,
      CardSleepRatioBinding sleepRatio, SegmentedView sleepSegmentedView,
      SleepTemperatureBinding sleepTemperature, SleepViewEarlyChartBinding sleepViewEarlyChart,
      SleepViewGetUpEarlyChartBinding sleepViewGetUpChart,
      SleepViewSleepLessChartBinding sleepViewSleepLessChart, TextView tvDate,
      TextView tvMinuteUnit, TextView tvSleepTimeHour, TextView tvSleepTimeMinute) {
    // The base constructor runs first, so the root view and local-field tracking are set up before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAwake = ivAwake;
    this.ivDeepSleep = ivDeepSleep;
    this.ivEyeMovement = ivEyeMovement;
    this.ivLightSleep = ivLightSleep;
    this.llSleepData = llSleepData;
    this.llSleepStateDescription = llSleepStateDescription;
    this.llStatisticsData = llStatisticsData;
    this.napHour = napHour;
    this.napMinute = napMinute;
    this.nsvContent = nsvContent;
    this.sleepActivityStatus = sleepActivityStatus;
    this.sleepAnalysis = sleepAnalysis;
    this.sleepBloodOxygen = sleepBloodOxygen;
    this.sleepBodyClock = sleepBodyClock;
    this.sleepChronotype = sleepChronotype;
    this.sleepDaySleeptime = sleepDaySleeptime;
    this.sleepHandleView = sleepHandleView;
    this.sleepHeartRate = sleepHeartRate;
    this.sleepHour = sleepHour;
    this.sleepHrv = sleepHrv;
    this.sleepLastWeekSleepTrend = sleepLastWeekSleepTrend;
    this.sleepMinute = sleepMinute;
    this.sleepNap = sleepNap;
    this.sleepQualityView = sleepQualityView;
    this.sleepRatio = sleepRatio;
    this.sleepSegmentedView = sleepSegmentedView;
    this.sleepTemperature = sleepTemperature;
    this.sleepViewEarlyChart = sleepViewEarlyChart;
    this.sleepViewGetUpChart = sleepViewGetUpChart;
    this.sleepViewSleepLessChart = sleepViewSleepLessChart;
    this.tvDate = tvDate;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvSleepTimeHour = tvSleepTimeHour;
    this.tvSleepTimeMinute = tvSleepTimeMinute;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  /**
   * Same contract as setSleepViewModel, for the day-level model.
   */
  public abstract void setSleepDayViewModel(@Nullable SleepDayViewModel sleepDayViewModel);

  @Nullable
  public SleepDayViewModel getSleepDayViewModel() {
    return mSleepDayViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.fragment_sleep_day_statistics so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<FragmentSleepDayStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_day_statistics, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the root and no container layout params are
   * applied.
   */
  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepDayStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_day_statistics, null, false, component);
  }

  /**
   * Wraps an already inflated tree using the default component; view must be the root of a
   * fragment_sleep_day_statistics inflation.
   */
  public static FragmentSleepDayStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepDayStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_sleep_day_statistics.
    return (FragmentSleepDayStatisticsBinding)bind(component, view, R.layout.fragment_sleep_day_statistics);
  }
}
