/*
 * Binds the workout-records layout to typed fields: a LinearLayout root, a RelativeLayout and
 * seven text views. Both inflate overloads inflate R.layout.layout_activity_workout_records and
 * pass its root to bind, and bind can also be called on a view inflated elsewhere. bind resolves
 * every child before the private constructor runs, so a returned binding never holds a null view.
 * The first id it cannot find aborts with a NullPointerException that names that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class LayoutActivityWorkoutRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityStatisticsData;

  @NonNull
  public final TextView tvDurationUnit;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvKcalUnit;

  @NonNull
  public final TextView tvKcalValue;

  @NonNull
  public final TextView tvTimesUnit;

  @NonNull
  public final TextView tvTimesValue;

  @NonNull
  public final TextView tvTotalTimes;

  /**
   * Private, so the only instances are the ones bind builds after all eight child lookups have
   * succeeded.
   */
  private LayoutActivityWorkoutRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityStatisticsData, @NonNull TextView tvDurationUnit,
      @NonNull TextView tvDurationValue, @NonNull TextView tvKcalUnit,
      @NonNull TextView tvKcalValue, @NonNull TextView tvTimesUnit, @NonNull TextView tvTimesValue,
      @NonNull TextView tvTotalTimes) {
    this.rootView = rootView;
    this.activityStatisticsData = activityStatisticsData;
    this.tvDurationUnit = tvDurationUnit;
    this.tvDurationValue = tvDurationValue;
    this.tvKcalUnit = tvKcalUnit;
    this.tvKcalValue = tvKcalValue;
    this.tvTimesUnit = tvTimesUnit;
    this.tvTimesValue = tvTimesValue;
    this.tvTotalTimes = tvTotalTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityWorkoutRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityWorkoutRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. A given parent still supplies the layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.layout_activity_workout_records, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityWorkoutRecordsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and each one overwrites id first. If both tv_kcal_unit
      // and tv_times_value were absent, the block would exit at tv_kcal_unit, and that id would be
      // reported.
      id = R.id.activity_statistics_data;
      RelativeLayout activityStatisticsData = ViewBindings.findChildViewById(rootView, id);
      if (activityStatisticsData == null) {
        break missingId;
      }

      id = R.id.tv_duration_unit;
      TextView tvDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_duration_value;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_kcal_unit;
      TextView tvKcalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalUnit == null) {
        break missingId;
      }

      id = R.id.tv_kcal_value;
      TextView tvKcalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalValue == null) {
        break missingId;
      }

      id = R.id.tv_times_unit;
      TextView tvTimesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesUnit == null) {
        break missingId;
      }

      id = R.id.tv_times_value;
      TextView tvTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesValue == null) {
        break missingId;
      }

      id = R.id.tv_total_times;
      TextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new LayoutActivityWorkoutRecordsBinding((LinearLayout) rootView,
          activityStatisticsData, tvDurationUnit, tvDurationValue, tvKcalUnit, tvKcalValue,
          tvTimesUnit, tvTimesValue, tvTotalTimes);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for the message, and it throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
