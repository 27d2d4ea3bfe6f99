/*
 * Binds an inflated dialog_detected_time_select tree to its cancel, title and done TextViews and
 * its hour and minute WheelPickers. inflate always inflates detached, adds the root to the parent
 * only when asked, and hands it to bind. bind resolves the five ids in a fixed order and throws a
 * NullPointerException naming the first id that is missing.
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
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

/**
 * Binds R.layout.dialog_detected_time_select: hour and minute wheels under a title, with cancel and done.
 */
public final class DialogDetectedTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDone;

  /**
   * Both wheels use the app's own WheelPicker; this binding only holds them and sets no values or
   * ranges.
   */
  @NonNull
  public final WheelPicker wpHour;

  @NonNull
  public final WheelPicker wpMinute;

  private DialogDetectedTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull TextView tvDone, @NonNull WheelPicker wpHour, @NonNull WheelPicker wpMinute) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvDone = tvDone;
    this.wpHour = wpHour;
    this.wpMinute = wpMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetectedTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller receives a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetectedTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; the parent only informs layout
    // params.
    View root = inflater.inflate(R.layout.dialog_detected_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetectedTimeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is cancel, title, done, hour, minute, so a failure on the hour wheel means
      // the three text views were found.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.wp_hour;
      // findChildViewById returns a generic type, so a view with this id that is not a WheelPicker
      // fails here with ClassCastException rather than reaching the NullPointerException below.
      WheelPicker wpHour = ViewBindings.findChildViewById(rootView, id);
      if (wpHour == null) {
        break missingId;
      }

      id = R.id.wp_minute;
      WheelPicker wpMinute = ViewBindings.findChildViewById(rootView, id);
      if (wpMinute == null) {
        break missingId;
      }

      // Only the LinearLayout cast of the root can still throw at this point.
      return new DialogDetectedTimeSelectBinding((LinearLayout) rootView, tvCancel, tvTitle, tvDone, wpHour, wpMinute);
    }
    // getResourceName turns the failed id into its full name, such as one ending in id/wp_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
