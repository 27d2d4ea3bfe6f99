/*
 * Looks up the views of fragment_hrv_chart_statistics by id under a NestedScrollView root: a day
 * line chart, a bar chart, a drag handle and an included main-data layout. inflate expands the
 * layout unattached, optionally adds it to the parent and passes the root to bind. bind searches
 * for the four views in order and builds the binding if all are found; otherwise it throws, naming
 * the first id it could not find.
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
 * View binding for fragment_hrv_chart_statistics: the day line chart, the period bar chart and the
 * drag handle over them.
 */
public final class FragmentHrvChartStatisticsBinding implements ViewBinding {
  /**
   * Set from the root passed to bind, which must be a NestedScrollView; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ColorsGraphLineChart chartDayHrv;

  @NonNull
  public final MultiColorBarChart hrvBarChart;

  @NonNull
  public final HandleView hrvHandleView;

  /**
   * Holds the binding of the included layout, built in bind from that layout's root view, rather
   * than a plain View.
   */
  @NonNull
  public final ViewDataFieldMainDataBinding viewDataFieldMainData;

  private FragmentHrvChartStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull ColorsGraphLineChart chartDayHrv, @NonNull MultiColorBarChart hrvBarChart,
      @NonNull HandleView hrvHandleView,
      @NonNull ViewDataFieldMainDataBinding viewDataFieldMainData) {
    this.rootView = rootView;
    this.chartDayHrv = chartDayHrv;
    this.hrvBarChart = hrvBarChart;
    this.hrvHandleView = hrvHandleView;
    this.viewDataFieldMainData = viewDataFieldMainData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHrvChartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrvChartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params, while
    // addView below does the attach. parent must not be null when attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hrv_chart_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrvChartStatisticsBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      id = R.id.chart_day_hrv;
      // findChildViewById searches the children of rootView for the id and returns null when
      // nothing matches, and the result is cast to the declared type.
      ColorsGraphLineChart chartDayHrv = ViewBindings.findChildViewById(rootView, id);
      if (chartDayHrv == null) {
        break missingId;
      }

      id = R.id.hrv_bar_chart;
      MultiColorBarChart hrvBarChart = ViewBindings.findChildViewById(rootView, id);
      if (hrvBarChart == null) {
        break missingId;
      }

      id = R.id.hrv_handle_view;
      HandleView hrvHandleView = ViewBindings.findChildViewById(rootView, id);
      if (hrvHandleView == null) {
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
      return new FragmentHrvChartStatisticsBinding((NestedScrollView) rootView, chartDayHrv,
          hrvBarChart, hrvHandleView, binding_viewDataFieldMainData);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
