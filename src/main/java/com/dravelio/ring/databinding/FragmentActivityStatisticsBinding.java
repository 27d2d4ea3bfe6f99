/*
 * Declares the fields and factories of a data-binding class over the fragment_activity_statistics
 * layout. The layout holds the steps, distance, duration and kcal value and unit texts, a goal
 * progress view, a steps bar chart with a drag handle, a last-seven-goals list and an included
 * layout. Callers get an instance from inflate or bind, both of which reach ViewDataBinding with
 * R.layout.fragment_activity_statistics. A subclass hands the looked-up views to the protected
 * constructor. Two models are kept in bindable fields: one for the day's top statistics and one
 * for detail statistics. Only the abstract setters, implemented by the subclass, write them.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.dravelio.ring.health.activity.ActivityDayTopStatisticsViewModel;
import com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel;

/**
 * Data-binding base class for fragment_activity_statistics. Each view with an id is a final field,
 * assigned once in the constructor; topviewModel and viewModel are set through the abstract
 * setters.
 */
public abstract class FragmentActivityStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ConcentricCircleProgressView goalProgressView;

  /**
   * The included layout is held as its own binding object rather than as a View, so its children
   * are reached through that binding.
   */
  @NonNull
  public final LayoutActivityImportantDataBinding included;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final RecyclerView rcvLastSevenGoals;

  @NonNull
  public final HandleView stepHandleView;

  @NonNull
  public final RelativeLayout stepsChartLayout;

  @NonNull
  public final CrpBarChart stepsStatisticsChart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvDurationUnit;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvKcalUnit;

  @NonNull
  public final TextView tvKcalValue;

  @NonNull
  public final TextView tvSameAgeGender;

  @NonNull
  public final TextView tvStepsUnit;

  @NonNull
  public final TextView tvStepsValue;

  @NonNull
  public final View vLine;

  /**
   * Written only through setTopviewModel in a subclass; getTopviewModel returns the value last
   * stored there, or null before any call.
   */
  @Bindable
  protected ActivityDayTopStatisticsViewModel mTopviewModel;

  /**
   * Written only through setViewModel in a subclass; getViewModel returns the value last stored
   * there, or null before any call.
   */
  @Bindable
  protected ActivityDetailStatisticsViewModel mViewModel;

  protected FragmentActivityStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConcentricCircleProgressView goalProgressView,
      LayoutActivityImportantDataBinding included, LinearLayout layoutCenter,
      RecyclerView rcvLastSevenGoals, HandleView stepHandleView, RelativeLayout stepsChartLayout,
      CrpBarChart stepsStatisticsChart, TextView tvDate, TextView tvDistanceUnit,
      TextView tvDistanceValue, TextView tvDurationUnit, TextView tvDurationValue,
      TextView tvKcalUnit, TextView tvKcalValue, TextView tvSameAgeGender, TextView tvStepsUnit,
      TextView tvStepsValue, View vLine) {
    // The subclass chooses _localFieldCount, which sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.goalProgressView = goalProgressView;
    this.included = included;
    this.layoutCenter = layoutCenter;
    this.rcvLastSevenGoals = rcvLastSevenGoals;
    this.stepHandleView = stepHandleView;
    this.stepsChartLayout = stepsChartLayout;
    this.stepsStatisticsChart = stepsStatisticsChart;
    this.tvDate = tvDate;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDurationUnit = tvDurationUnit;
    this.tvDurationValue = tvDurationValue;
    this.tvKcalUnit = tvKcalUnit;
    this.tvKcalValue = tvKcalValue;
    this.tvSameAgeGender = tvSameAgeGender;
    this.tvStepsUnit = tvStepsUnit;
    this.tvStepsValue = tvStepsValue;
    this.vLine = vLine;
  }

  /**
   * The subclass decides how storing a model affects pending bindings; the getter below only reads
   * the protected field.
   */
  public abstract void setTopviewModel(@Nullable ActivityDayTopStatisticsViewModel topviewModel);

  @Nullable
  public ActivityDayTopStatisticsViewModel getTopviewModel() {
    return mTopviewModel;
  }

  public abstract void setViewModel(@Nullable ActivityDetailStatisticsViewModel viewModel);

  @Nullable
  public ActivityDetailStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.fragment_activity_statistics so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<FragmentActivityStatisticsBinding>inflateInternal(inflater, R.layout.fragment_activity_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a view
    // group itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityStatisticsBinding>inflateInternal(inflater, R.layout.fragment_activity_statistics, null, false, component);
  }

  public static FragmentActivityStatisticsBinding bind(@NonNull View view) {
    // Routes through the deprecated overload with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_activity_statistics.
    return (FragmentActivityStatisticsBinding)bind(component, view, R.layout.fragment_activity_statistics);
  }
}
