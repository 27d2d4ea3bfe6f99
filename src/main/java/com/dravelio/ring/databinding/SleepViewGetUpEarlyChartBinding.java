/*
 * Wraps an inflated sleep_view_get_up_early_chart tree and keeps direct references to its root
 * LinearLayout, the CrpBarChart and the two text views. Callers can reach these views without
 * repeated findViewById calls. Both inflate overloads inflate the layout and end in bind. bind
 * looks up the four child views by id, one at a time, and builds the binding only when every one
 * is found. The root stays private behind getRoot, while the child views are public final fields,
 * each set once by the private constructor.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.CrpBarChart;

/**
 * View binding for sleep_view_get_up_early_chart, the get-up time compared with the same age and
 * gender group.
 */
public final class SleepViewGetUpEarlyChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrpBarChart chartGetUpSameGroupCompared;

  @NonNull
  public final LinearLayout llSleepEarlyChart;

  @NonNull
  public final TextView tvGetUpComparedPercent;

  @NonNull
  public final TextView tvGetUpSameAgeGender;

  private SleepViewGetUpEarlyChartBinding(@NonNull LinearLayout rootView,
      @NonNull CrpBarChart chartGetUpSameGroupCompared, @NonNull LinearLayout llSleepEarlyChart,
      @NonNull TextView tvGetUpComparedPercent, @NonNull TextView tvGetUpSameAgeGender) {
    this.rootView = rootView;
    this.chartGetUpSameGroupCompared = chartGetUpSameGroupCompared;
    this.llSleepEarlyChart = llSleepEarlyChart;
    this.tvGetUpComparedPercent = tvGetUpComparedPercent;
    this.tvGetUpSameAgeGender = tvGetUpSameAgeGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepViewGetUpEarlyChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepViewGetUpEarlyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params for the root, and attaching is left to addView
    // below. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sleep_view_get_up_early_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepViewGetUpEarlyChartBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      id = R.id.chart_get_up_same_group_compared;
      // findChildViewById searches only the views below rootView, not rootView itself.
      CrpBarChart chartGetUpSameGroupCompared = ViewBindings.findChildViewById(rootView, id);
      if (chartGetUpSameGroupCompared == null) {
        break missingId;
      }

      id = R.id.ll_sleep_early_chart;
      LinearLayout llSleepEarlyChart = ViewBindings.findChildViewById(rootView, id);
      if (llSleepEarlyChart == null) {
        break missingId;
      }

      id = R.id.tv_get_up_compared_percent;
      TextView tvGetUpComparedPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvGetUpComparedPercent == null) {
        break missingId;
      }

      id = R.id.tv_get_up_same_age_gender;
      TextView tvGetUpSameAgeGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGetUpSameAgeGender == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, and it throws
      // ClassCastException for a root of another type.
      return new SleepViewGetUpEarlyChartBinding((LinearLayout) rootView,
          chartGetUpSameGroupCompared, llSleepEarlyChart, tvGetUpComparedPercent,
          tvGetUpSameAgeGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_get_up_compared_percent and tv_get_up_same_age_gender are both absent,
    // the message names tv_get_up_compared_percent, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
