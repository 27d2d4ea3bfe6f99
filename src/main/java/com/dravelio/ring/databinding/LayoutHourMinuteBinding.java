/*
 * Binds the hour-minute layout, whose LinearLayout root is exposed both through getRoot and as
 * llHeartRateLight, plus four text views. inflate delegates to bind, which looks up the four
 * children by id and throws on the first one absent.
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

public final class LayoutHourMinuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by searching its children.
   */
  @NonNull
  public final LinearLayout llHeartRateLight;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinuteUnit;

  /**
   * Private, so instances exist only after bind has found all four text views.
   */
  private LayoutHourMinuteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeartRateLight, @NonNull TextView tvHour,
      @NonNull TextView tvHourUnit, @NonNull TextView tvMinute, @NonNull TextView tvMinuteUnit) {
    this.rootView = rootView;
    this.llHeartRateLight = llHeartRateLight;
    this.tvHour = tvHour;
    this.tvHourUnit = tvHourUnit;
    this.tvMinute = tvMinute;
    this.tvMinuteUnit = tvMinuteUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHourMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHourMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the LinearLayout root as the return value. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_hour_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHourMinuteBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // There is no lookup for this field, so it can never trigger the missing-view error. A root
      // that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout llHeartRateLight = (LinearLayout) rootView;

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_unit;
      TextView tvHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_unit;
      TextView tvMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteUnit == null) {
        break missingId;
      }

      // rootView is cast again, so llHeartRateLight and getRoot return one object.
      return new LayoutHourMinuteBinding((LinearLayout) rootView, llHeartRateLight, tvHour,
          tvHourUnit, tvMinute, tvMinuteUnit);
    }
    // id is whichever of the four text view ids was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
