/*
 * Binds the blood-pressure card: a horizontal display view, a head section and four TextViews.
 * inflate builds the layout and calls bind, which looks the six views up by id in a fixed order
 * and fails on the first absent one. If every view is found, it returns a holder with final
 * fields, and layoutHead's inner views are resolved by LayoutItemHeadTopDataBinding.bind.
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
import com.dravelio.ring.common.component.BloodPressureHorizontalDisplayView;

public final class ItemTodayBandBloodPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BloodPressureHorizontalDisplayView bpHorizontalDisplayView;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  @NonNull
  public final TextView tvEightyFive;

  @NonNull
  public final TextView tvHundred;

  @NonNull
  public final TextView tvNinety;

  @NonNull
  public final TextView tvNinetyFive;

  private ItemTodayBandBloodPressureBinding(@NonNull LinearLayout rootView,
      @NonNull BloodPressureHorizontalDisplayView bpHorizontalDisplayView,
      @NonNull LayoutItemHeadTopDataBinding layoutHead, @NonNull TextView tvEightyFive,
      @NonNull TextView tvHundred, @NonNull TextView tvNinety, @NonNull TextView tvNinetyFive) {
    this.rootView = rootView;
    this.bpHorizontalDisplayView = bpHorizontalDisplayView;
    this.layoutHead = layoutHead;
    this.tvEightyFive = tvEightyFive;
    this.tvHundred = tvHundred;
    this.tvNinety = tvNinety;
    this.tvNinetyFive = tvNinetyFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. When attachToParent is true the view is added
    // below, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.item_today_band_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandBloodPressureBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: display view, head, then the four labels. id is set before each lookup, so
    // the first one missing is the one reported. Later views are not examined after a break.
    missingId: {
      id = R.id.bp_horizontal_display_view;
      BloodPressureHorizontalDisplayView bpHorizontalDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (bpHorizontalDisplayView == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The head is bound before the four TextViews are checked. If one of them is then missing,
      // this nested binding is discarded when the exception is thrown.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      id = R.id.tv_eighty_five;
      TextView tvEightyFive = ViewBindings.findChildViewById(rootView, id);
      if (tvEightyFive == null) {
        break missingId;
      }

      id = R.id.tv_hundred;
      TextView tvHundred = ViewBindings.findChildViewById(rootView, id);
      if (tvHundred == null) {
        break missingId;
      }

      // For example, if tv_ninety is absent the block breaks here with id set to R.id.tv_ninety,
      // and the message below names that view.
      id = R.id.tv_ninety;
      TextView tvNinety = ViewBindings.findChildViewById(rootView, id);
      if (tvNinety == null) {
        break missingId;
      }

      id = R.id.tv_ninety_five;
      TextView tvNinetyFive = ViewBindings.findChildViewById(rootView, id);
      if (tvNinetyFive == null) {
        break missingId;
      }

      // The TextViews go to the constructor in the same order as its parameters. A root that is
      // not a LinearLayout throws ClassCastException here.
      return new ItemTodayBandBloodPressureBinding((LinearLayout) rootView, bpHorizontalDisplayView,
          binding_layoutHead, tvEightyFive, tvHundred, tvNinety, tvNinetyFive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name from getResourceName, in "package:id/name" form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
