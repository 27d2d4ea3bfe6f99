/*
 * Wraps the item_band_physiological_cycle layout, whose root LinearLayout is the only view it
 * exposes. bind does no child lookups; it only checks the root for null and casts it.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravelio.ring.R;

public final class ItemBandPhysiologicalCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBandPhysiologicalCycleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBandPhysiologicalCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBandPhysiologicalCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_band_physiological_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBandPhysiologicalCycleBinding bind(@NonNull View rootView) {
    // A null root is reported under the name "rootView" before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ItemBandPhysiologicalCycleBinding((LinearLayout) rootView);
  }
}
