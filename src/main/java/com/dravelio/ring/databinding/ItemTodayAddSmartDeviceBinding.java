/*
 * Binds the add-device prompt item, a ConstraintLayout with a button text and a tips text. inflate
 * creates the layout and defers to bind, which looks up both TextViews by id and fails fast if
 * either is missing. Unlike the card bindings, there is no nested head section here.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ItemTodayAddSmartDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddBand;

  @NonNull
  public final TextView tvAddBandTips;

  private ItemTodayAddSmartDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddBand, @NonNull TextView tvAddBandTips) {
    this.rootView = rootView;
    this.btnAddBand = btnAddBand;
    this.tvAddBandTips = tvAddBandTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayAddSmartDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayAddSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the view is added below, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_today_add_smart_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayAddSmartDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run button first, then tips. id is updated before each lookup, so the exception
    // below names the one that failed.
    missingId: {
      id = R.id.btn_add_band;
      TextView btnAddBand = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBand == null) {
        break missingId;
      }

      id = R.id.tv_add_band_tips;
      TextView tvAddBandTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBandTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemTodayAddSmartDeviceBinding((ConstraintLayout) rootView, btnAddBand,
          tvAddBandTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tips view gives "Missing required view with ID:
    // …:id/tv_add_band_tips".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
