/*
 * Binds the dialog_unit_format_select layout, a RelativeLayout root holding two TextViews and a
 * WheelPicker. inflate creates the tree and passes the root to bind, which resolves tv_cancel,
 * tv_done and wp_unit in that order. The first one not found ends bind with a NullPointerException
 * naming it, so a returned binding holds all three.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

public final class DialogUnitFormatSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  /**
   * wp_unit must be the project's WheelPicker class or a subclass; a different view under that id
   * fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final WheelPicker wpUnit;

  private DialogUnitFormatSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull WheelPicker wpUnit) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.wpUnit = wpUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitFormatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller places
    // it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitFormatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching happens next and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unit_format_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitFormatSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view. If tv_done
    // and wp_unit are both absent, only tv_done is reported.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.wp_unit;
      WheelPicker wpUnit = ViewBindings.findChildViewById(rootView, id);
      if (wpUnit == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's root to be one; otherwise a
      // ClassCastException is thrown here.
      return new DialogUnitFormatSelectBinding((RelativeLayout) rootView, tvCancel, tvDone, wpUnit);
    }
    // getResourceName converts the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
