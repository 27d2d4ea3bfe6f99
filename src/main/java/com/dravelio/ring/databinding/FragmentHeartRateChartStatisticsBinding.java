/*
 * Looks up the views of fragment_heart_rate_chart_statistics by id and keeps them in final fields.
 * These are a day line chart, a bar chart, a range view, a drag handle, a description row, a zone
 * bar, hour and minute texts and an included main-data layout. inflate expands the layout without
 * attaching it, optionally adds it to the parent, then passes the root to bind. bind searches for
 * each view in a fixed order and stops at the first one it cannot find. If all are found, it
 * builds the binding through the private constructor; otherwise it throws with that id's resource
 * name.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.HeartRateRangeView;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

/**
 * View binding for fragment_heart_rate_chart_statistics: the day line chart, the week/month bar
 * chart, the drag handle and the heart rate zone views.
 */
public final class FragmentHeartRateChartStatisticsBinding implements ViewBinding {
  /**
   * Set from the root passed to bind, which must be a NestedScrollView; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ColorsGraphLineChart chartDayHeartRate;

  @NonNull
  public final MultiColorBarChart chartHeartRate;

  @NonNull
  public final HeartRateRangeView customHeartRateRange;

  @NonNull
  public final HandleView heartRateHandleView;

  @NonNull
  public final LinearLayout llHeartRateStateDescription;

  @NonNull
  public final SegmentedBarView sbvHeartRateZone;

  @NonNull
  public final TextView tvHeartRateHour;

  @NonNull
  public final TextView tvHeartRateMinute;

  /**
   * Holds the binding of the included layout, built in bind from that layout's root view, rather
   * than a plain View.
   */
  @NonNull
  public final ViewDataFieldMainDataBinding viewDataFieldMainData;

  private FragmentHeartRateChartStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull ColorsGraphLineChart chartDayHeartRate, @NonNull MultiColorBarChart chartHeartRate,
      @NonNull HeartRateRangeView customHeartRateRange, @NonNull HandleView heartRateHandleView,
      @NonNull LinearLayout llHeartRateStateDescription, @NonNull SegmentedBarView sbvHeartRateZone,
      @NonNull TextView tvHeartRateHour, @NonNull TextView tvHeartRateMinute,
      @NonNull ViewDataFieldMainDataBinding viewDataFieldMainData) {
    this.rootView = rootView;
    this.chartDayHeartRate = chartDayHeartRate;
    this.chartHeartRate = chartHeartRate;
    this.customHeartRateRange = customHeartRateRange;
    this.heartRateHandleView = heartRateHandleView;
    this.llHeartRateStateDescription = llHeartRateStateDescription;
    this.sbvHeartRateZone = sbvHeartRateZone;
    this.tvHeartRateHour = tvHeartRateHour;
    this.tvHeartRateMinute = tvHeartRateMinute;
    this.viewDataFieldMainData = viewDataFieldMainData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateChartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateChartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params, while the
    // attach itself is done by addView below. parent must not be null when attachToParent is true,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_heart_rate_chart_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateChartStatisticsBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      id = R.id.chart_day_heart_rate;
      // findChildViewById searches the children of rootView for the id and returns null when
      // nothing matches. The result is cast to the declared type of the variable.
      ColorsGraphLineChart chartDayHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (chartDayHeartRate == null) {
        break missingId;
      }

      id = R.id.chart_heart_rate;
      MultiColorBarChart chartHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (chartHeartRate == null) {
        break missingId;
      }

      id = R.id.custom_heart_rate_range;
      HeartRateRangeView customHeartRateRange = ViewBindings.findChildViewById(rootView, id);
      if (customHeartRateRange == null) {
        break missingId;
      }

      id = R.id.heart_rate_handle_view;
      HandleView heartRateHandleView = ViewBindings.findChildViewById(rootView, id);
      if (heartRateHandleView == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_state_description;
      LinearLayout llHeartRateStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateStateDescription == null) {
        break missingId;
      }

      id = R.id.sbv_heart_rate_zone;
      SegmentedBarView sbvHeartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (sbvHeartRateZone == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_hour;
      TextView tvHeartRateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateHour == null) {
        break missingId;
      }

      // The id entry has a capital M, and the name must match the layout's id exactly for the
      // lookup to resolve.
      id = R.id.tv_heart_rate_Minute;
      TextView tvHeartRateMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateMinute == null) {
        break missingId;
      }

      id = R.id.view_data_field_main_data;
      View viewDataFieldMainData = ViewBindings.findChildViewById(rootView, id);
      if (viewDataFieldMainData == null) {
        break missingId;
      }
      // The included root is wrapped through its own binding's bind, so the field holds that
      // binding and not the View.
      ViewDataFieldMainDataBinding binding_viewDataFieldMainData = ViewDataFieldMainDataBinding.bind(viewDataFieldMainData);

      // The cast throws a ClassCastException if the root given to bind is not a NestedScrollView.
      return new FragmentHeartRateChartStatisticsBinding((NestedScrollView) rootView,
          chartDayHeartRate, chartHeartRate, customHeartRateRange, heartRateHandleView,
          llHeartRateStateDescription, sbvHeartRateZone, tvHeartRateHour, tvHeartRateMinute,
          binding_viewDataFieldMainData);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
