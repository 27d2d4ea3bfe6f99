/*
 * Wraps the item_today_band_skin_temperature layout, keeping typed references to its
 * ColorsGraphLineChart and to the header's own nested binding. Callers either inflate the layout,
 * with or without a parent, or hand an already inflated root to bind. Every path ends in bind,
 * which checks chart_temp first and layout_head second and throws if either is absent.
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

public final class ItemTodayBandSkinTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorsGraphLineChart chartTemp;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  private ItemTodayBandSkinTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull ColorsGraphLineChart chartTemp, @NonNull LayoutItemHeadTopDataBinding layoutHead) {
    this.rootView = rootView;
    this.chartTemp = chartTemp;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandSkinTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandSkinTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_band_skin_temperature, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandSkinTemperatureBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.chart_temp;
      ColorsGraphLineChart chartTemp = ViewBindings.findChildViewById(rootView, id);
      if (chartTemp == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header is stored as its own binding built over the found view, so callers reach the
      // header's children through layoutHead rather than through this class.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      // The cast throws ClassCastException if the given root is not a LinearLayout, for example
      // when bind is called on a view from another layout.
      return new ItemTodayBandSkinTemperatureBinding((LinearLayout) rootView, chartTemp,
          binding_layoutHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
