/*
 * Wraps the item_today_band_hrv layout in an object that keeps typed, final references to its line
 * chart and to a nested binding for its header. Both inflate overloads end in bind. bind finds
 * each required child by id in a fixed order, then either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;

public final class ItemTodayBandHrvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorsGraphLineChart chartHrv;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ItemTodayBandHrvBinding(@NonNull LinearLayout rootView,
      @NonNull ColorsGraphLineChart chartHrv, @NonNull LayoutItemHeadTopDataBinding layoutHead) {
    this.rootView = rootView;
    this.chartHrv = chartHrv;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandHrvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandHrvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give root layout params suited to parent;
    // attaching is done below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_today_band_hrv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandHrvBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.chart_hrv;
      ColorsGraphLineChart chartHrv = ViewBindings.findChildViewById(rootView, id);
      if (chartHrv == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      return new ItemTodayBandHrvBinding((LinearLayout) rootView, chartHrv, binding_layoutHead);
    }
    // Example: with chart_hrv found and layout_head missing, id still holds R.id.layout_head when
    // the break lands here, so the message names layout_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
