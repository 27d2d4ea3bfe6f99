/*
 * Gives typed access to the number-picker layout: its root LinearLayout, a TextView and a
 * MyWheelPicker. The inflate overloads build the tree and pass it to bind, which resolves both
 * children and throws if either is absent.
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
import com.dravelio.ring.common.component.wheelpicker.widgets.MyWheelPicker;

public final class ViewNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so the root is reachable both under its layout ID and
   * through getRoot.
   */
  @NonNull
  public final LinearLayout llNumberPicker;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final MyWheelPicker wpNumber;

  private ViewNumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNumberPicker, @NonNull TextView tvNumber,
      @NonNull MyWheelPicker wpNumber) {
    this.rootView = rootView;
    this.llNumberPicker = llNumberPicker;
    this.tvNumber = tvNumber;
    this.wpNumber = wpNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up because findChildViewById searches only beneath the
      // root, never the root itself. A root that is not a LinearLayout fails here with
      // ClassCastException before any ID is checked.
      LinearLayout llNumberPicker = (LinearLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.wp_number;
      MyWheelPicker wpNumber = ViewBindings.findChildViewById(rootView, id);
      if (wpNumber == null) {
        break missingId;
      }

      return new ViewNumberPickerBinding((LinearLayout) rootView, llNumberPicker, tvNumber,
          wpNumber);
    }
    // id holds whichever lookup failed, tv_number or wp_number, and getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
