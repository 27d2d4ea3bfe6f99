/*
 * Holds references to the root LinearLayout, a TextView used as a button and an ImageView from
 * activity_device_connect_reminder. inflate always inflates without attaching and, if asked, adds
 * the root to the parent itself. bind then finds each child by id and builds the holder, throwing
 * if any child is absent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ActivityDeviceConnectReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivCharging;

  private ActivityDeviceConnectReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOk, @NonNull ImageView ivCharging) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivCharging = ivCharging;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConnectReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConnectReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand lets the parent supply layout params while
    // bind still gets the inflated root, not the parent. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_device_connect_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConnectReminderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup to one shared error path, with id holding the
    // last id tried. For example, if btn_ok is found but iv_charging is not, the message names
    // iv_charging.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_charging;
      ImageView ivCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivCharging == null) {
        break missingId;
      }

      // The cast assumes the given view is this layout's LinearLayout root; any other type throws
      // ClassCastException.
      return new ActivityDeviceConnectReminderBinding((LinearLayout) rootView, btnOk, ivCharging);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
