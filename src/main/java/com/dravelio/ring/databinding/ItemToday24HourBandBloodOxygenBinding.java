/*
 * Wraps a 24-hour blood-oxygen item. inflate builds the layout and passes its root to bind, which
 * finds the chart and the head section by id and returns a holder with final fields. bind throws
 * when either view is absent. The head section is wrapped again by LayoutItemHeadTopDataBinding,
 * so its inner views are reached through layoutHead.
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

public final class ItemToday24HourBandBloodOxygenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorsGraphLineChart chartBo;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  private ItemToday24HourBandBloodOxygenBinding(@NonNull LinearLayout rootView,
      @NonNull ColorsGraphLineChart chartBo, @NonNull LayoutItemHeadTopDataBinding layoutHead) {
    this.rootView = rootView;
    this.chartBo = chartBo;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToday24HourBandBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToday24HourBandBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params. The view is added
    // by hand below; passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_today_24_hour_band_blood_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToday24HourBandBloodOxygenBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, chart first and then head. A break out of this block
    // therefore reports exactly the view that was missing.
    missingId: {
      id = R.id.chart_bo;
      ColorsGraphLineChart chartBo = ViewBindings.findChildViewById(rootView, id);
      if (chartBo == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemToday24HourBandBloodOxygenBinding((LinearLayout) rootView, chartBo,
          binding_layoutHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
