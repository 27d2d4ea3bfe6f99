/*
 * Wraps the date-select dialog layout: a RelativeLayout root holding cancel and done TextViews and
 * a WheelDatePicker. inflate creates the tree, and bind finds each child by ID and returns a
 * holder only when all three exist. Callers read the picked date from wpDate and react to the two
 * text views.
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
import com.dravelio.ring.common.component.wheelpicker.widgets.WheelDatePicker;

public final class DialogDateSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  /**
   * The declared type must match the layout element. findChildViewById returns it unchecked, so a
   * mismatch surfaces as a ClassCastException where bind assigns it.
   */
  @NonNull
  public final WheelDatePicker wpDate;

  private DialogDateSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDone, @NonNull WheelDatePicker wpDate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.wpDate = wpDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the single addView below is the only attach. Attaching twice
    // would make addView throw because the view already has a parent.
    View root = inflater.inflate(R.layout.dialog_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The layout ID is snake_case wp_date while the field is wpDate, so renaming the ID in the
      // layout changes this R constant.
      id = R.id.wp_date;
      WheelDatePicker wpDate = ViewBindings.findChildViewById(rootView, id);
      if (wpDate == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout for this cast to succeed.
      return new DialogDateSelectBinding((RelativeLayout) rootView, tvCancel, tvDone, wpDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
