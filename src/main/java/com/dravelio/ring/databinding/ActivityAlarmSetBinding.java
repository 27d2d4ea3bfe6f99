/*
 * Holds typed references to the views of the alarm-set layout, so callers can reach them without
 * looking each one up. inflate builds the view tree from R.layout.activity_alarm_set, attaches it
 * to a parent only if asked, and passes the root to bind. bind looks up each child by ID in a
 * fixed order and stops at the first one that is absent, throwing with that ID's resource name. If
 * all are present, it passes every view to the private constructor. The fields never change after
 * that, and getRoot returns the root cast to LinearLayout.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

public final class ActivityAlarmSetBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reachable only through getRoot, which satisfies
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFriday;

  @NonNull
  public final CheckBox cbMonday;

  @NonNull
  public final CheckBox cbSaturday;

  @NonNull
  public final CheckBox cbSunday;

  @NonNull
  public final CheckBox cbThursday;

  @NonNull
  public final CheckBox cbTuesday;

  @NonNull
  public final CheckBox cbWednesday;

  @NonNull
  public final TextView tvAlarmEditBack;

  @NonNull
  public final TextView tvSmartAlarmEditSave;

  @NonNull
  public final WheelPicker wpTimeHour;

  @NonNull
  public final WheelPicker wpTimeMinute;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before it is stored.
   */
  private ActivityAlarmSetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFriday,
      @NonNull CheckBox cbMonday, @NonNull CheckBox cbSaturday, @NonNull CheckBox cbSunday,
      @NonNull CheckBox cbThursday, @NonNull CheckBox cbTuesday, @NonNull CheckBox cbWednesday,
      @NonNull TextView tvAlarmEditBack, @NonNull TextView tvSmartAlarmEditSave,
      @NonNull WheelPicker wpTimeHour, @NonNull WheelPicker wpTimeMinute) {
    this.rootView = rootView;
    this.cbFriday = cbFriday;
    this.cbMonday = cbMonday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.cbThursday = cbThursday;
    this.cbTuesday = cbTuesday;
    this.cbWednesday = cbWednesday;
    this.tvAlarmEditBack = tvAlarmEditBack;
    this.tvSmartAlarmEditSave = tvSmartAlarmEditSave;
    this.wpTimeHour = wpTimeHour;
    this.wpTimeMinute = wpTimeMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. That way
    // inflate returns the layout root itself, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_alarm_set, parent, false);
    if (attachToParent) {
      // parent is nullable, so passing attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmSetBinding bind(@NonNull View rootView) {
    // Each step stores the ID it is about to look up here, so after a break this names exactly the
    // view that was missing.
    int id;
    // The labeled block lets any of the eleven failed lookups jump straight to the error path
    // after it, with no nested checks.
    missingId: {
      id = R.id.cb_friday;
      // Lookups run in a fixed order and the first null decides the error. For example, if
      // cb_friday and cb_monday are both absent, only cb_friday is reported.
      CheckBox cbFriday = ViewBindings.findChildViewById(rootView, id);
      if (cbFriday == null) {
        break missingId;
      }

      id = R.id.cb_monday;
      CheckBox cbMonday = ViewBindings.findChildViewById(rootView, id);
      if (cbMonday == null) {
        break missingId;
      }

      id = R.id.cb_saturday;
      CheckBox cbSaturday = ViewBindings.findChildViewById(rootView, id);
      if (cbSaturday == null) {
        break missingId;
      }

      id = R.id.cb_sunday;
      CheckBox cbSunday = ViewBindings.findChildViewById(rootView, id);
      if (cbSunday == null) {
        break missingId;
      }

      id = R.id.cb_thursday;
      CheckBox cbThursday = ViewBindings.findChildViewById(rootView, id);
      if (cbThursday == null) {
        break missingId;
      }

      id = R.id.cb_tuesday;
      CheckBox cbTuesday = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesday == null) {
        break missingId;
      }

      id = R.id.cb_wednesday;
      CheckBox cbWednesday = ViewBindings.findChildViewById(rootView, id);
      if (cbWednesday == null) {
        break missingId;
      }

      id = R.id.tv_alarm_edit_back;
      TextView tvAlarmEditBack = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmEditBack == null) {
        break missingId;
      }

      id = R.id.tv_smart_alarm_edit_save;
      TextView tvSmartAlarmEditSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartAlarmEditSave == null) {
        break missingId;
      }

      id = R.id.wp_time_hour;
      WheelPicker wpTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (wpTimeHour == null) {
        break missingId;
      }

      id = R.id.wp_time_minute;
      WheelPicker wpTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (wpTimeMinute == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityAlarmSetBinding((LinearLayout) rootView, cbFriday, cbMonday, cbSaturday,
          cbSunday, cbThursday, cbTuesday, cbWednesday, tvAlarmEditBack, tvSmartAlarmEditSave,
          wpTimeHour, wpTimeMinute);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and throws Resources.NotFoundException itself if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
