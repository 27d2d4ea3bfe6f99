/*
 * Wraps the item_today_band_stress layout, exposing the header's nested binding and a
 * SegmentedBarView as typed final fields. Inflation and binding are split, so a root inflated
 * elsewhere can still be bound. bind resolves layout_head before stress_slider_bar and throws
 * NullPointerException naming whichever is missing first.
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
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

public final class ItemTodayBandStressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  @NonNull
  public final SegmentedBarView stressSliderBar;

  /**
   * Private; bind is the only caller, so layoutHead and stressSliderBar are never null on a
   * constructed instance.
   */
  private ItemTodayBandStressBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutItemHeadTopDataBinding layoutHead,
      @NonNull SegmentedBarView stressSliderBar) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.stressSliderBar = stressSliderBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandStressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_band_stress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandStressBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: a root holding layout_head but no stress_slider_bar still has the header binding
    // built, then breaks out with id set to R.id.stress_slider_bar, so the message names
    // stress_slider_bar.
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      id = R.id.stress_slider_bar;
      SegmentedBarView stressSliderBar = ViewBindings.findChildViewById(rootView, id);
      if (stressSliderBar == null) {
        break missingId;
      }

      return new ItemTodayBandStressBinding((LinearLayout) rootView, binding_layoutHead,
          stressSliderBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
