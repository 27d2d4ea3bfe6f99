/*
 * Declares the data-binding contract for the sleep_hrv layout. It keeps a reference to each
 * laid-out view that has an id, holds the bindable sleep statistics viewmodel, and offers static
 * factories that either inflate the layout or wrap a view already inflated from it. Every factory
 * passes R.layout.sleep_hrv to the ViewDataBinding helpers, which choose the concrete subclass for
 * that layout. The subclass supplies the view references through the protected constructor and
 * implements setSleepViewModel, the only place mSleepViewModel is written, so getSleepViewModel
 * returns the last value passed there, or null before any call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.GapSleepLineChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

public abstract class SleepHrvBinding extends ViewDataBinding {
  /**
   * The view fields are final and are filled once by the constructor, so each refers to the same
   * view for the life of the binding.
   */
  @NonNull
  public final GapSleepLineChart hrvChart;

  @NonNull
  public final ConstraintLayout icLineChartEmpty;

  @NonNull
  public final ImageView icLineChartEmptyImg;

  @NonNull
  public final ImageView ivHighestHeartRate;

  @NonNull
  public final ImageView ivLowestHeartRate;

  @NonNull
  public final ImageView ivSleepTips;

  @NonNull
  public final LinearLayout llSleepHr;

  @NonNull
  public final TextView tvHeartRateHighest;

  @NonNull
  public final TextView tvHeartRateLowest;

  @NonNull
  public final TextView tvSleepApneaLevel;

  @NonNull
  public final TextView tvSleepAverageHr;

  @NonNull
  public final TextView tvStartSleepTime;

  @NonNull
  public final TextView tvStopSleepTime;

  /**
   * Protected so the subclass setter can write it; marked bindable so property-change listeners
   * can observe it.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track; the
   * view arguments arrive already cast by the subclass.
   */
  protected SleepHrvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GapSleepLineChart hrvChart, ConstraintLayout icLineChartEmpty, ImageView icLineChartEmptyImg,
      ImageView ivHighestHeartRate, ImageView ivLowestHeartRate, ImageView ivSleepTips,
      LinearLayout llSleepHr, TextView tvHeartRateHighest, TextView tvHeartRateLowest,
      TextView tvSleepApneaLevel, TextView tvSleepAverageHr, TextView tvStartSleepTime,
      TextView tvStopSleepTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hrvChart = hrvChart;
    this.icLineChartEmpty = icLineChartEmpty;
    this.icLineChartEmptyImg = icLineChartEmptyImg;
    this.ivHighestHeartRate = ivHighestHeartRate;
    this.ivLowestHeartRate = ivLowestHeartRate;
    this.ivSleepTips = ivSleepTips;
    this.llSleepHr = llSleepHr;
    this.tvHeartRateHighest = tvHeartRateHighest;
    this.tvHeartRateLowest = tvHeartRateLowest;
    this.tvSleepApneaLevel = tvSleepApneaLevel;
    this.tvSleepAverageHr = tvSleepAverageHr;
    this.tvStartSleepTime = tvStartSleepTime;
    this.tvStopSleepTime = tvStopSleepTime;
  }

  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static SleepHrvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SleepHrvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SleepHrvBinding>inflateInternal(inflater, R.layout.sleep_hrv, root, attachToRoot, component);
  }

  @NonNull
  public static SleepHrvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SleepHrvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<SleepHrvBinding>inflateInternal(inflater, R.layout.sleep_hrv, null, false, component);
  }

  public static SleepHrvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepHrvBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already come from sleep_hrv, since the lookup is keyed to that layout; the
    // result is cast back from the base type.
    return (SleepHrvBinding)bind(component, view, R.layout.sleep_hrv);
  }
}
