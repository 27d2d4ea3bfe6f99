/*
 * Binds the physical activity data layout: a bar chart and two text views under a LinearLayout
 * root. inflate produces the root, and bind looks up the three children in order, building the
 * binding only when all are found. If one is absent, bind throws with the resource name of the
 * first one missing.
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

public final class LayoutPhysicalActivityDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CrpBarChart, so the view with effective_activity_chart must be of that class, or
   * bind's assignment of the lookup result fails with a ClassCastException.
   */
  @NonNull
  public final CrpBarChart effectiveActivityChart;

  @NonNull
  public final TextView tvMetUnit;

  @NonNull
  public final TextView tvMetValue;

  private LayoutPhysicalActivityDataBinding(@NonNull LinearLayout rootView,
      @NonNull CrpBarChart effectiveActivityChart, @NonNull TextView tvMetUnit,
      @NonNull TextView tvMetValue) {
    this.rootView = rootView;
    this.effectiveActivityChart = effectiveActivityChart;
    this.tvMetUnit = tvMetUnit;
    this.tvMetValue = tvMetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhysicalActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhysicalActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attaching, so the binding holds the inflated root; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_physical_activity_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhysicalActivityDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The chart is checked first, so if it and a text view are both missing, only the chart's id
      // is reported.
      id = R.id.effective_activity_chart;
      CrpBarChart effectiveActivityChart = ViewBindings.findChildViewById(rootView, id);
      if (effectiveActivityChart == null) {
        break missingId;
      }

      id = R.id.tv_met_unit;
      TextView tvMetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMetUnit == null) {
        break missingId;
      }

      id = R.id.tv_met_value;
      TextView tvMetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetValue == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a non-LinearLayout root fails here with a
      // ClassCastException.
      return new LayoutPhysicalActivityDataBinding((LinearLayout) rootView,
          effectiveActivityChart, tvMetUnit, tvMetValue);
    }
    // For example, a layout without tv_met_value reaches this line with id set to
    // R.id.tv_met_value, naming it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
