/*
 * Holds references to the CoordinatorLayout root, an included app bar and the RecyclerView of
 * activity_device_scan. inflate inflates without attaching and, if asked, adds the root to the
 * parent. bind then finds each child by id and wraps the included bar in its own
 * LayoutAppbarBinding. If a child is missing, bind throws NullPointerException naming that id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ActivityDeviceScanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAppbarBinding bar;

  @NonNull
  public final RecyclerView rcvScanDevices;

  private ActivityDeviceScanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAppbarBinding bar, @NonNull RecyclerView rcvScanDevices) {
    this.rootView = rootView;
    this.bar = bar;
    this.rcvScanDevices = rcvScanDevices;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_scan, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      // The include is found by its own id and bound separately. If LayoutAppbarBinding.bind
      // cannot find its own children, it throws before the RecyclerView is looked up.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutAppbarBinding binding_bar = LayoutAppbarBinding.bind(bar);

      id = R.id.rcv_scan_devices;
      RecyclerView rcvScanDevices = ViewBindings.findChildViewById(rootView, id);
      if (rcvScanDevices == null) {
        break missingId;
      }

      // The cast requires the given view to be the CoordinatorLayout root of this layout.
      return new ActivityDeviceScanBinding((CoordinatorLayout) rootView, binding_bar,
          rcvScanDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
