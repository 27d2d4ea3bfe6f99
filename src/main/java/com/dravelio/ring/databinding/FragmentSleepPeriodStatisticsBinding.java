/*
 * Declares the binding for the fragment_sleep_period_statistics layout. It holds one final field
 * per view with an id, including nested bindings for the included sections, plus one bindable
 * SleepStaticsViewModel. The static inflate and bind factories obtain the concrete subclass
 * through ViewDataBinding, because the class is abstract and leaves setSleepViewModel to that
 * subclass. The overloads without a component all route through
 * DataBindingUtil.getDefaultComponent().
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
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

public abstract class FragmentSleepPeriodStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final MultiColorBarChart chartSleepStatus;

  @NonNull
  public final ImageView ivAwake;

  @NonNull
  public final ImageView ivDeepSleep;

  @NonNull
  public final ImageView ivEyeMovement;

  @NonNull
  public final ImageView ivLightSleep;

  @NonNull
  public final ImageView ivNap;

  @NonNull
  public final LinearLayout llNap;

  @NonNull
  public final LinearLayout llSleepStateDescription;

  @NonNull
  public final LinearLayout llStatisticsData;

  @NonNull
  public final TextView napHour;

  @NonNull
  public final TextView napMinute;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Included layouts appear as their own binding objects, so their inner views are reached through
   * these fields rather than directly.
   */
  @NonNull
  public final SleepActivityStatusBinding sleepActivityStatus;

  @NonNull
  public final SleepAnalysisBinding sleepAnalysis;

  @NonNull
  public final CardSleepBloodOxygenBinding sleepBloodOxygen;

  @NonNull
  public final LinearLayout sleepDaySleeptime;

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
  public final SleepQualityViewBinding sleepQualityView;

  @NonNull
  public final CardSleepRatioBinding sleepRatio;

  @NonNull
  public final SleepTemperatureBinding sleepTemperature;

  @NonNull
  public final SleepViewEarlyChartBinding sleepViewEarlyChart;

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

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  protected FragmentSleepPeriodStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiColorBarChart chartSleepStatus, ImageView ivAwake,
      ImageView ivDeepSleep, ImageView ivEyeMovement, ImageView ivLightSleep, ImageView ivNap,
      LinearLayout llNap, LinearLayout llSleepStateDescription, LinearLayout llStatisticsData,
      TextView napHour, TextView napMinute, NestedScrollView nsvContent,
      SleepActivityStatusBinding sleepActivityStatus, SleepAnalysisBinding sleepAnalysis,
      CardSleepBloodOxygenBinding sleepBloodOxygen, LinearLayout sleepDaySleeptime,
      HandleView sleepHandleView, SleepHeartRateBinding sleepHeartRate, TextView sleepHour,
      SleepHrvBinding sleepHrv, SleepLastWeekSleepTrendBinding sleepLastWeekSleepTrend,
      TextView sleepMinute, SleepQualityViewBinding sleepQualityView, CardSleepRatioBinding sleepRatio,
      SleepTemperatureBinding sleepTemperature, SleepViewEarlyChartBinding sleepViewEarlyChart,
      SleepViewGetUpEarlyChartBinding sleepViewGetUpChart,
      SleepViewSleepLessChartBinding sleepViewSleepLessChart, TextView tvDate, TextView tvMinuteUnit,
      TextView tvSleepTimeHour, TextView tvSleepTimeMinute) {
    // The superclass records the root and the local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartSleepStatus = chartSleepStatus;
    this.ivAwake = ivAwake;
    this.ivDeepSleep = ivDeepSleep;
    this.ivEyeMovement = ivEyeMovement;
    this.ivLightSleep = ivLightSleep;
    this.ivNap = ivNap;
    this.llNap = llNap;
    this.llSleepStateDescription = llSleepStateDescription;
    this.llStatisticsData = llStatisticsData;
    this.napHour = napHour;
    this.napMinute = napMinute;
    this.nsvContent = nsvContent;
    this.sleepActivityStatus = sleepActivityStatus;
    this.sleepAnalysis = sleepAnalysis;
    this.sleepBloodOxygen = sleepBloodOxygen;
    this.sleepDaySleeptime = sleepDaySleeptime;
    this.sleepHandleView = sleepHandleView;
    this.sleepHeartRate = sleepHeartRate;
    this.sleepHour = sleepHour;
    this.sleepHrv = sleepHrv;
    this.sleepLastWeekSleepTrend = sleepLastWeekSleepTrend;
    this.sleepMinute = sleepMinute;
    this.sleepQualityView = sleepQualityView;
    this.sleepRatio = sleepRatio;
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
   * The subclass decides how storing the model schedules a rebind of the views.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component defaults to DataBindingUtil's global default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root view stands alone until the caller
    // adds it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Delegates to the full inflateInternal form, with the layout id fixed and a component that
    // may be null.
    return ViewDataBinding.<FragmentSleepPeriodStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_period_statistics, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload above, so the layout id used is always
    // fragment_sleep_period_statistics.
    return ViewDataBinding.<FragmentSleepPeriodStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_period_statistics, root, attachToRoot, component);
  }

  /**
   * Binds a view that already exists instead of inflating one, using the default component.
   */
  public static FragmentSleepPeriodStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepPeriodStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type, so the view must
    // be an inflated instance of this layout.
    return (FragmentSleepPeriodStatisticsBinding)bind(component, view, R.layout.fragment_sleep_period_statistics);
  }
}
