/*
 * Binds the item_device_scan layout, whose root is a RelativeLayout. bind looks up seven required
 * children in declaration order and throws on the first one missing, naming its resource id. One
 * of those ids comes from the Material Components R class rather than the app's own R. inflate
 * always hands bind the inflated root, even when it also attaches that root to a parent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ItemDeviceScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Matched under com.google.android.material.R.id.barrier, so the layout must give the barrier an
   * id that resolves to that value.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDeviceColorAndSize;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMacAddress;

  /**
   * Only bind calls this, and only after all seven lookups have succeeded.
   */
  private ItemDeviceScanBinding(@NonNull RelativeLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCharging, @NonNull ImageView ivDevice,
      @NonNull TextView tvDeviceColorAndSize, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMacAddress) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivArrow = ivArrow;
    this.ivCharging = ivCharging;
    this.ivDevice = ivDevice;
    this.tvDeviceColorAndSize = tvDeviceColorAndSize;
    this.tvDeviceName = tvDeviceName;
    this.tvMacAddress = tvMacAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item's root and not the parent. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_device_scan, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Trace: a layout with every view except tvDeviceName passes five lookups, breaks with id set
    // to R.id.tvDeviceName, and the exception names that entry. tvMacAddress is never searched
    // for.
    missingId: {
      id = com.google.android.material.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCharging;
      ImageView ivCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivCharging == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceColorAndSize;
      TextView tvDeviceColorAndSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceColorAndSize == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvMacAddress;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a RelativeLayout. No id is involved, so this
      // failure does not go through the missing-id message.
      return new ItemDeviceScanBinding((RelativeLayout) rootView, barrier, ivArrow, ivCharging,
          ivDevice, tvDeviceColorAndSize, tvDeviceName, tvMacAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
