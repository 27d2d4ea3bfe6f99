/*
 * Binds the views of the dialog_period_select layout into one immutable holder. inflate builds the
 * tree and passes its root to bind. bind fetches four required children by id and keeps them with
 * the root, failing with a NullPointerException that names the first absent id. Callers then use
 * the public fields and getRoot instead of searching the hierarchy themselves.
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

public final class DialogPeriodSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final WheelPicker wpPeriod;

  private DialogPeriodSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDay, @NonNull TextView tvDone, @NonNull WheelPicker wpPeriod) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDay = tvDay;
    this.tvDone = tvDone;
    this.wpPeriod = wpPeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeriodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeriodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params during inflation. Attaching is left to the step
    // below so the root can still be bound when it is not attached.
    View root = inflater.inflate(R.layout.dialog_period_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeriodSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.wp_period;
      WheelPicker wpPeriod = ViewBindings.findChildViewById(rootView, id);
      if (wpPeriod == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type throws ClassCastException
      // only after all four children are found.
      return new DialogPeriodSelectBinding((RelativeLayout) rootView, tvCancel, tvDay, tvDone,
          wpPeriod);
    }
    // If tv_done is absent, the first two lookups pass and id stays at R.id.tv_done.
    // getResourceName gives the full package:type/entry name ending in id/tv_done, and wp_period
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
