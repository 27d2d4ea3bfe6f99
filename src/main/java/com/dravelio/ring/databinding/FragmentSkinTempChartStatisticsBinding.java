/*
 * Binds the skin temperature statistics layout to typed fields with no data-binding variables.
 * bind looks up each required child of the root NestedScrollView by id and wraps the included
 * main-data view in its own binding. It throws as soon as one view is absent. The inflate
 * overloads only inflate the layout and delegate to bind, so both paths run the same checks.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;

/**
 * View binding for fragment_skin_temp_chart_statistics: the day line chart, the period bar chart
 * and the drag handle over them.
 */
public final class FragmentSkinTempChartStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to NestedScrollView, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ColorsGraphLineChart chartDaySkinTemp;

  @NonNull
  public final MultiColorBarChart skinTempBarChart;

  @NonNull
  public final HandleView skinTempHandleView;

  /**
   * Built in bind from the view found under view_data_field_main_data.
   */
  @NonNull
  public final ViewDataFieldMainDataBinding viewDataFieldMainData;

  private FragmentSkinTempChartStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull ColorsGraphLineChart chartDaySkinTemp, @NonNull MultiColorBarChart skinTempBarChart,
      @NonNull HandleView skinTempHandleView,
      @NonNull ViewDataFieldMainDataBinding viewDataFieldMainData) {
    this.rootView = rootView;
    this.chartDaySkinTemp = chartDaySkinTemp;
    this.skinTempBarChart = skinTempBarChart;
    this.skinTempHandleView = skinTempHandleView;
    this.viewDataFieldMainData = viewDataFieldMainData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkinTempChartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinTempChartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so bind receives the layout's own
    // root rather than parent. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_skin_temp_chart_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkinTempChartStatisticsBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if skin_temp_bar_chart
    // is absent, id keeps that value, the exception names it, and the last two lookups never run.
    missingId: {
      id = R.id.chart_day_skin_temp;
      ColorsGraphLineChart chartDaySkinTemp = ViewBindings.findChildViewById(rootView, id);
      if (chartDaySkinTemp == null) {
        break missingId;
      }

      id = R.id.skin_temp_bar_chart;
      MultiColorBarChart skinTempBarChart = ViewBindings.findChildViewById(rootView, id);
      if (skinTempBarChart == null) {
        break missingId;
      }

      id = R.id.skin_temp_handle_view;
      HandleView skinTempHandleView = ViewBindings.findChildViewById(rootView, id);
      if (skinTempHandleView == null) {
        break missingId;
      }

      id = R.id.view_data_field_main_data;
      View viewDataFieldMainData = ViewBindings.findChildViewById(rootView, id);
      if (viewDataFieldMainData == null) {
        break missingId;
      }
      // The include is found as a plain View and only then wrapped by
      // ViewDataFieldMainDataBinding.bind.
      ViewDataFieldMainDataBinding binding_viewDataFieldMainData = ViewDataFieldMainDataBinding.bind(viewDataFieldMainData);

      return new FragmentSkinTempChartStatisticsBinding((NestedScrollView) rootView,
          chartDaySkinTemp, skinTempBarChart, skinTempHandleView, binding_viewDataFieldMainData);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
