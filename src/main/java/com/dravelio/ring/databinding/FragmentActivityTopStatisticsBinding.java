/*
 * Declares the abstract binding for the fragment_activity_top_statistics layout. It holds final
 * references to that layout's views, filled once by the protected constructor, plus two bindable
 * view-model fields that subclasses set through the abstract setters. The static inflate and bind
 * factories create or attach an instance through ViewDataBinding, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The getters return the stored
 * models as they are, so each gives null until a model has been stored.
 */
package com.dravelio.ring.databinding;

import com.dravelio.ring.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.dravelio.ring.health.activity.ActivityBaseTopStatisticsViewModel;
import com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel;

public abstract class FragmentActivityTopStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityStatisticsData;

  @NonNull
  public final CrpBarChart effectiveActivityChart;

  @NonNull
  public final ConcentricCircleProgressView goalProgressView;

  /**
   * Nested binding for an included layout, so the included layout's views are reached through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final LayoutActivityImportantDataBinding included;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rcvLastSevenGoals;

  @NonNull
  public final RecyclerView rcvWorkoutRecords;

  @NonNull
  public final HandleView stepHandleView;

  @NonNull
  public final CrpBarChart stepSameGroupComparedChart;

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
  public final TextView tvMetUnit;

  @NonNull
  public final TextView tvMetValue;

  @NonNull
  public final TextView tvSameAgeGender;

  @NonNull
  public final TextView tvStepComparedPercentage;

  @NonNull
  public final TextView tvStepsUnit;

  @NonNull
  public final TextView tvStepsValue;

  @NonNull
  public final TextView tvTimesUnit;

  @NonNull
  public final TextView tvTotalTimes;

  @NonNull
  public final TextView tvWeekEffectiveDescription;

  @NonNull
  public final TextView tvWorkoutRecordsDuration;

  @NonNull
  public final TextView tvWorkoutRecordsKcal;

  @NonNull
  public final TextView tvWorkoutRecordsKcalUnit;

  @NonNull
  public final TextView tvWorkoutRecordsTimes;

  @NonNull
  public final View vLine;

  @Bindable
  protected ActivityBaseTopStatisticsViewModel mViewModel;

  @Bindable
  protected ActivityDetailStatisticsViewModel mDetailStatisticsViewModel;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks, and it goes to
   * ViewDataBinding along with the component and root. Each view argument is stored as given, with
   * no null check, so subclasses must pass views in exactly this parameter order.
   */
  protected FragmentActivityTopStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityStatisticsData, CrpBarChart effectiveActivityChart,
      ConcentricCircleProgressView goalProgressView, LayoutActivityImportantDataBinding included,
      LinearLayout layoutCenter, NestedScrollView nsvContent, RecyclerView rcvLastSevenGoals,
      RecyclerView rcvWorkoutRecords, HandleView stepHandleView, CrpBarChart stepSameGroupComparedChart,
      RelativeLayout stepsChartLayout, CrpBarChart stepsStatisticsChart, TextView tvDate,
      TextView tvDistanceUnit, TextView tvDistanceValue, TextView tvDurationUnit,
      TextView tvDurationValue, TextView tvKcalUnit, TextView tvKcalValue, TextView tvMetUnit,
      TextView tvMetValue, TextView tvSameAgeGender, TextView tvStepComparedPercentage,
      TextView tvStepsUnit, TextView tvStepsValue, TextView tvTimesUnit, TextView tvTotalTimes,
      TextView tvWeekEffectiveDescription, TextView tvWorkoutRecordsDuration,
      TextView tvWorkoutRecordsKcal, TextView tvWorkoutRecordsKcalUnit,
      TextView tvWorkoutRecordsTimes, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityStatisticsData = activityStatisticsData;
    this.effectiveActivityChart = effectiveActivityChart;
    this.goalProgressView = goalProgressView;
    this.included = included;
    this.layoutCenter = layoutCenter;
    this.nsvContent = nsvContent;
    this.rcvLastSevenGoals = rcvLastSevenGoals;
    this.rcvWorkoutRecords = rcvWorkoutRecords;
    this.stepHandleView = stepHandleView;
    this.stepSameGroupComparedChart = stepSameGroupComparedChart;
    this.stepsChartLayout = stepsChartLayout;
    this.stepsStatisticsChart = stepsStatisticsChart;
    this.tvDate = tvDate;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDurationUnit = tvDurationUnit;
    this.tvDurationValue = tvDurationValue;
    this.tvKcalUnit = tvKcalUnit;
    this.tvKcalValue = tvKcalValue;
    this.tvMetUnit = tvMetUnit;
    this.tvMetValue = tvMetValue;
    this.tvSameAgeGender = tvSameAgeGender;
    this.tvStepComparedPercentage = tvStepComparedPercentage;
    this.tvStepsUnit = tvStepsUnit;
    this.tvStepsValue = tvStepsValue;
    this.tvTimesUnit = tvTimesUnit;
    this.tvTotalTimes = tvTotalTimes;
    this.tvWeekEffectiveDescription = tvWeekEffectiveDescription;
    this.tvWorkoutRecordsDuration = tvWorkoutRecordsDuration;
    this.tvWorkoutRecordsKcal = tvWorkoutRecordsKcal;
    this.tvWorkoutRecordsKcalUnit = tvWorkoutRecordsKcalUnit;
    this.tvWorkoutRecordsTimes = tvWorkoutRecordsTimes;
    this.vLine = vLine;
  }

  /**
   * There is no body here; a subclass supplies how the model is stored and bound.
   */
  public abstract void setDetailStatisticsViewModel(
      @Nullable ActivityDetailStatisticsViewModel detailStatisticsViewModel);

  public abstract void setViewModel(@Nullable ActivityBaseTopStatisticsViewModel viewModel);

  /**
   * Returns the field directly, so the result is null until a non-null model has been stored.
   */
  @Nullable
  public ActivityDetailStatisticsViewModel getDetailStatisticsViewModel() {
    return mDetailStatisticsViewModel;
  }

  @Nullable
  public ActivityBaseTopStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component from DataBindingUtil to the four-argument overload; attachToRoot
   * controls whether the inflated view is added to root.
   */
  @NonNull
  public static FragmentActivityTopStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentActivityTopStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityTopStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attaching, no parent layout parameters are applied, and the
    // caller must add the root view itself.
    return ViewDataBinding.<FragmentActivityTopStatisticsBinding>inflateInternal(inflater, R.layout.fragment_activity_top_statistics, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentActivityTopStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; inflateInternal inflates the layout resource and returns
    // the binding made for it, typed as this class.
    return ViewDataBinding.<FragmentActivityTopStatisticsBinding>inflateInternal(inflater, R.layout.fragment_activity_top_statistics, root, attachToRoot, component);
  }

  /**
   * Attaches a binding to a view of this layout that is already inflated, using the default
   * component.
   */
  public static FragmentActivityTopStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityTopStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, which requires that view was
    // inflated from fragment_activity_top_statistics.
    return (FragmentActivityTopStatisticsBinding)bind(component, view, R.layout.fragment_activity_top_statistics);
  }
}
