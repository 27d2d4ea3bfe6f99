/*
 * Binds the blood-oxygen card, a BoDisplayView under a head section. The layout is inflated, then
 * bind resolves both children by id in that order and wraps them in a holder with final fields. It
 * throws NullPointerException naming the first id not found. The head view is passed on to
 * LayoutItemHeadTopDataBinding.bind for its inner views.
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
import com.dravelio.ring.common.component.BoDisplayView;

public final class ItemTodayBandBloodOxygenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoDisplayView boDisplayView;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  private ItemTodayBandBloodOxygenBinding(@NonNull LinearLayout rootView,
      @NonNull BoDisplayView boDisplayView, @NonNull LayoutItemHeadTopDataBinding layoutHead) {
    this.rootView = rootView;
    this.boDisplayView = boDisplayView;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false. Attaching is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_today_band_blood_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandBloodOxygenBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup: bo_display_view first, then layout_head. A break reports
    // whichever was null.
    missingId: {
      id = R.id.bo_display_view;
      BoDisplayView boDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (boDisplayView == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemTodayBandBloodOxygenBinding((LinearLayout) rootView, boDisplayView,
          binding_layoutHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName expands the id, for example to "…:id/bo_display_view", for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
