/*
 * Abstract base for the sleep_temperature data binding. It holds the container, two bar charts,
 * three text views, an image view and a tips view as public final fields, plus the bindable
 * sleepViewModel. The static inflate and bind methods hand R.layout.sleep_temperature to
 * ViewDataBinding, whose mapper returns the concrete subclass that supplies these views and
 * implements setSleepViewModel. The overloads without a component pass DataBindingUtil's default
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

/**
 * Data-binding base class for sleep_temperature. Each view with an id is a final field, assigned
 * once in the constructor; sleepViewModel is set through the abstract setter.
 */
public abstract class SleepTemperatureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSleepTemperature;

  @NonNull
  public final CrpBarChart mPersistentChart;

  @NonNull
  public final CrpBarChart temperatureChart;

  @NonNull
  public final TextView tvSleepAverageTemperature;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvWeekSleepAvg;

  /**
   * This field is typed as an ImageView, not a TextView.
   */
  @NonNull
  public final ImageView tvWeekSleepAvgTemperature;

  @NonNull
  public final View viewTips;

  /**
   * This is written through the subclass's setSleepViewModel; the getter returns the value last
   * stored, or null before any set.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * The views arrive already resolved from the layout; _localFieldCount sizes the base class's
   * observer slots.
   */
  protected SleepTemperatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSleepTemperature, CrpBarChart mPersistentChart, CrpBarChart temperatureChart,
      TextView tvSleepAverageTemperature, TextView tvTempUnit, TextView tvWeekSleepAvg,
      ImageView tvWeekSleepAvgTemperature, View viewTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSleepTemperature = llSleepTemperature;
    this.mPersistentChart = mPersistentChart;
    this.temperatureChart = temperatureChart;
    this.tvSleepAverageTemperature = tvSleepAverageTemperature;
    this.tvTempUnit = tvTempUnit;
    this.tvWeekSleepAvg = tvWeekSleepAvg;
    this.tvWeekSleepAvgTemperature = tvWeekSleepAvgTemperature;
    this.viewTips = viewTips;
  }

  /**
   * The concrete binding implements this and decides whether a change schedules a rebind.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static SleepTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SleepTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.sleep_temperature so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<SleepTemperatureBinding>inflateInternal(inflater, R.layout.sleep_temperature, root, attachToRoot, component);
  }

  @NonNull
  public static SleepTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SleepTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root gets no layout params from a parent.
    return ViewDataBinding.<SleepTemperatureBinding>inflateInternal(inflater, R.layout.sleep_temperature, null, false, component);
  }

  public static SleepTemperatureBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepTemperatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from sleep_temperature.
    return (SleepTemperatureBinding)bind(component, view, R.layout.sleep_temperature);
  }
}
