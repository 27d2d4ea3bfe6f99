/*
 * Abstract base for the sleep_heart_rate data binding. It holds the chart, the empty-state
 * container, five text views and a tips view as public final fields, plus the bindable
 * sleepViewModel. The static inflate and bind methods pass R.layout.sleep_heart_rate to
 * ViewDataBinding, which returns the concrete subclass that fills these fields and implements
 * setSleepViewModel. The overloads without a component use DataBindingUtil's default component.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.GapSleepLineChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

/**
 * Data-binding base class for sleep_heart_rate. Each view with an id is a final field, assigned
 * once in the constructor; sleepViewModel is set through the abstract setter.
 */
public abstract class SleepHeartRateBinding extends ViewDataBinding {
  @NonNull
  public final GapSleepLineChart heartRateChart;

  @NonNull
  public final LinearLayout icLineChartEmpty;

  @NonNull
  public final TextView tvHeartRateHighest;

  @NonNull
  public final TextView tvHeartRateLowest;

  @NonNull
  public final TextView tvSleepAverageHr;

  @NonNull
  public final TextView tvStartSleepTime;

  @NonNull
  public final TextView tvStopSleepTime;

  @NonNull
  public final View viewTips;

  /**
   * The concrete binding reads this on each bind pass; its setSleepViewModel is the writer and
   * also schedules the rebind.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass registers; the views arrive
   * already cast from the mapped bindings array.
   */
  protected SleepHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GapSleepLineChart heartRateChart, LinearLayout icLineChartEmpty, TextView tvHeartRateHighest,
      TextView tvHeartRateLowest, TextView tvSleepAverageHr, TextView tvStartSleepTime,
      TextView tvStopSleepTime, View viewTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartRateChart = heartRateChart;
    this.icLineChartEmpty = icLineChartEmpty;
    this.tvHeartRateHighest = tvHeartRateHighest;
    this.tvHeartRateLowest = tvHeartRateLowest;
    this.tvSleepAverageHr = tvSleepAverageHr;
    this.tvStartSleepTime = tvStartSleepTime;
    this.tvStopSleepTime = tvStopSleepTime;
    this.viewTips = viewTips;
  }

  /**
   * The concrete binding stores the model and schedules a rebind of the three heart-rate text
   * views.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static SleepHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SleepHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.sleep_heart_rate so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<SleepHeartRateBinding>inflateInternal(inflater, R.layout.sleep_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static SleepHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SleepHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root gets no layout params from a parent.
    return ViewDataBinding.<SleepHeartRateBinding>inflateInternal(inflater, R.layout.sleep_heart_rate, null, false, component);
  }

  public static SleepHeartRateBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from sleep_heart_rate.
    return (SleepHeartRateBinding)bind(component, view, R.layout.sleep_heart_rate);
  }
}
