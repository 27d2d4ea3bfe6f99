/*
 * Binds a 24-hour stress item. inflate creates the layout, and bind resolves its stress chart and
 * head section by id into final fields, throwing if either is absent. The head section's inner
 * views are bound in turn by LayoutItemHeadTopDataBinding.bind, and getRoot returns the
 * LinearLayout root.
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

public final class ItemToday24HourBandStressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorsGraphLineChart chartStress;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  private ItemToday24HourBandStressBinding(@NonNull LinearLayout rootView,
      @NonNull ColorsGraphLineChart chartStress, @NonNull LayoutItemHeadTopDataBinding layoutHead) {
    this.rootView = rootView;
    this.chartStress = chartStress;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToday24HourBandStressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToday24HourBandStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to build layout params here; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_today_24_hour_band_stress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToday24HourBandStressBinding bind(@NonNull View rootView) {
    int id;
    // The block exits either through the return or through a break. After a break, id still names
    // the lookup that came back null.
    missingId: {
      id = R.id.chart_stress;
      ColorsGraphLineChart chartStress = ViewBindings.findChildViewById(rootView, id);
      if (chartStress == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      return new ItemToday24HourBandStressBinding((LinearLayout) rootView, chartStress,
          binding_layoutHead);
    }
    // getResourceName turns the id into a "package:id/name" string. For example, a missing head
    // yields "Missing required view with ID: …:id/layout_head".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
