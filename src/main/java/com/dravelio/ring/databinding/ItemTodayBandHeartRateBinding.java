/*
 * Binds the heart-rate card: a line chart, a head section and two LinearLayouts. inflate creates
 * the layout and passes its root to bind, which finds each view by id in turn and returns a holder
 * with final fields. It throws NullPointerException naming the first view it cannot find. The head
 * section's inner views are bound separately through LayoutItemHeadTopDataBinding.bind.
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

public final class ItemTodayBandHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorsGraphLineChart chartHeartRate;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  @NonNull
  public final LinearLayout llDataField;

  @NonNull
  public final LinearLayout llHeartRateStateDescription;

  private ItemTodayBandHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull ColorsGraphLineChart chartHeartRate, @NonNull LayoutItemHeadTopDataBinding layoutHead,
      @NonNull LinearLayout llDataField, @NonNull LinearLayout llHeartRateStateDescription) {
    this.rootView = rootView;
    this.chartHeartRate = chartHeartRate;
    this.layoutHead = layoutHead;
    this.llDataField = llDataField;
    this.llHeartRateStateDescription = llHeartRateStateDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_today_band_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandHeartRateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run chart, head, data field, state description. id always holds the current one, so
    // a break names the missing view.
    missingId: {
      id = R.id.chart_heart_rate;
      ColorsGraphLineChart chartHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (chartHeartRate == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Bound as soon as the head view is found, before the two LinearLayouts are checked.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      id = R.id.ll_data_field;
      LinearLayout llDataField = ViewBindings.findChildViewById(rootView, id);
      if (llDataField == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_state_description;
      LinearLayout llHeartRateStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateStateDescription == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise the cast throws ClassCastException.
      return new ItemTodayBandHeartRateBinding((LinearLayout) rootView, chartHeartRate,
          binding_layoutHead, llDataField, llHeartRateStateDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing description container gives "Missing required view with ID:
    // …:id/ll_heart_rate_state_description".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
