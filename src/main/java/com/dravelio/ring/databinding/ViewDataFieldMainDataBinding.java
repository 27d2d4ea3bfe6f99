/*
 * Holds the views of an inflated view_data_field_main_data tree: a date text, a value and unit
 * pair for part one, and a value and unit pair for part three inside their own LinearLayout. Both
 * inflate overloads lead to bind. bind looks up six children by id in a fixed order and stops at
 * the first one that is missing. The root is typed as LinearLayout and returned by getRoot.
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

/**
 * View binding for view_data_field_main_data, the date and value/unit fields shown above the
 * statistics charts.
 */
public final class ViewDataFieldMainDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDataPartThree;

  @NonNull
  public final TextView tvDataPartOneUnit;

  @NonNull
  public final TextView tvDataPartOneValue;

  @NonNull
  public final TextView tvDataPartThreeUnit;

  @NonNull
  public final TextView tvDataPartThreeValue;

  @NonNull
  public final TextView tvDate;

  /**
   * The TextView parameters share a type, so swapping two of them still compiles while wiring the
   * wrong views. Arguments must follow the declared order.
   */
  private ViewDataFieldMainDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDataPartThree, @NonNull TextView tvDataPartOneUnit,
      @NonNull TextView tvDataPartOneValue, @NonNull TextView tvDataPartThreeUnit,
      @NonNull TextView tvDataPartThreeValue, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.llDataPartThree = llDataPartThree;
    this.tvDataPartOneUnit = tvDataPartOneUnit;
    this.tvDataPartOneValue = tvDataPartOneValue;
    this.tvDataPartThreeUnit = tvDataPartThreeUnit;
    this.tvDataPartThreeValue = tvDataPartThreeValue;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataFieldMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataFieldMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the parent only supplies layout params. Attaching happens in
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_data_field_main_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataFieldMainDataBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, not in on-screen order.
      id = R.id.ll_data_part_three;
      LinearLayout llDataPartThree = ViewBindings.findChildViewById(rootView, id);
      if (llDataPartThree == null) {
        break missingId;
      }

      id = R.id.tv_data_part_one_unit;
      TextView tvDataPartOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_one_value;
      TextView tvDataPartOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneValue == null) {
        break missingId;
      }

      id = R.id.tv_data_part_three_unit;
      TextView tvDataPartThreeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartThreeUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_three_value;
      TextView tvDataPartThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartThreeValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        // Reaching this point means the five earlier lookups succeeded. If only tv_date is absent,
        // the exception names tv_date.
        break missingId;
      }

      // The cast to LinearLayout happens after every lookup, so a missing child is reported before
      // a root of the wrong type would be.
      return new ViewDataFieldMainDataBinding((LinearLayout) rootView, llDataPartThree,
          tvDataPartOneUnit, tvDataPartOneValue, tvDataPartThreeUnit, tvDataPartThreeValue, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the stored int id back into a readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
