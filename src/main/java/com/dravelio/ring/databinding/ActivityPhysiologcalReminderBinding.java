/*
 * Binds the activity_physiologcal_reminder layout to typed fields. Both inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind looks up each required child by
 * id, in a fixed order, and passes them all to the private constructor. The finished instance only
 * holds these references: callers read the public fields and use getRoot as the screen's content
 * view. The first id not found stops binding with a NullPointerException that names it, so the
 * layout file and this class must agree on every id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.dravelio.ring.R;

/**
 * Holds one final reference per required view. Instances come only from bind, so once construction
 * succeeds every field is non-null.
 */
public final class ActivityPhysiologcalReminderBinding implements ViewBinding {
  /**
   * The same object as the public root field; getRoot returns this one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included app bar, built by LayoutAppbarBinding.bind from the view
   * found under app_layout.
   */
  @NonNull
  public final LayoutAppbarBinding appLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPhysiologicalFertilePeriodReminders;

  @NonNull
  public final ImageView ivPhysiologicalMenstrualReminders;

  @NonNull
  public final ImageView ivPhysiologicalOverReminders;

  @NonNull
  public final ImageView ivPhysiologicalRushHourReminders;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlReminderTime;

  @NonNull
  public final CoordinatorLayout root;

  /**
   * The five SwitchButton fields use the kyleduo switch-button library type; this class only
   * stores them and sets no listener or checked state.
   */
  @NonNull
  public final SwitchButton sbtnAll;

  @NonNull
  public final SwitchButton sbtnEndOfOvulation;

  @NonNull
  public final SwitchButton sbtnMenstrualReminder;

  @NonNull
  public final SwitchButton sbtnOvulationDayReminder;

  @NonNull
  public final SwitchButton sbtnOvulationReminder;

  @NonNull
  public final TextView tvReminderTime;

  /**
   * Private, so bind is the only way in and has already checked every argument; the constructor
   * only copies references.
   */
  private ActivityPhysiologcalReminderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAppbarBinding appLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivPhysiologicalFertilePeriodReminders,
      @NonNull ImageView ivPhysiologicalMenstrualReminders,
      @NonNull ImageView ivPhysiologicalOverReminders,
      @NonNull ImageView ivPhysiologicalRushHourReminders, @NonNull NestedScrollView nsvContent,
      @NonNull RelativeLayout rlReminderTime, @NonNull CoordinatorLayout root,
      @NonNull SwitchButton sbtnAll, @NonNull SwitchButton sbtnEndOfOvulation,
      @NonNull SwitchButton sbtnMenstrualReminder, @NonNull SwitchButton sbtnOvulationDayReminder,
      @NonNull SwitchButton sbtnOvulationReminder, @NonNull TextView tvReminderTime) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.ivArrow = ivArrow;
    this.ivPhysiologicalFertilePeriodReminders = ivPhysiologicalFertilePeriodReminders;
    this.ivPhysiologicalMenstrualReminders = ivPhysiologicalMenstrualReminders;
    this.ivPhysiologicalOverReminders = ivPhysiologicalOverReminders;
    this.ivPhysiologicalRushHourReminders = ivPhysiologicalRushHourReminders;
    this.nsvContent = nsvContent;
    this.rlReminderTime = rlReminderTime;
    this.root = root;
    this.sbtnAll = sbtnAll;
    this.sbtnEndOfOvulation = sbtnEndOfOvulation;
    this.sbtnMenstrualReminder = sbtnMenstrualReminder;
    this.sbtnOvulationDayReminder = sbtnOvulationDayReminder;
    this.sbtnOvulationReminder = sbtnOvulationReminder;
    this.tvReminderTime = tvReminderTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not resolved against any container; use the
   * three-argument form when the result goes into a known ViewGroup.
   */
  @NonNull
  public static ActivityPhysiologcalReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysiologcalReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attach is always
    // false, so the returned root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.activity_physiologcal_reminder, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhysiologcalReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below, so the return
    // is reached only when all fourteen lookups succeed.
    missingId: {
      id = R.id.app_layout;
      View appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }
      // The app bar is bound right after it is found, so any exception from that binding is raised
      // before the later ids here are checked.
      LayoutAppbarBinding binding_appLayout = LayoutAppbarBinding.bind(appLayout);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_physiological_fertile_period_reminders;
      ImageView ivPhysiologicalFertilePeriodReminders = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysiologicalFertilePeriodReminders == null) {
        break missingId;
      }

      id = R.id.iv_physiological_menstrual_reminders;
      ImageView ivPhysiologicalMenstrualReminders = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysiologicalMenstrualReminders == null) {
        break missingId;
      }

      id = R.id.iv_physiological_over_reminders;
      ImageView ivPhysiologicalOverReminders = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysiologicalOverReminders == null) {
        break missingId;
      }

      id = R.id.iv_physiological_rush_hour_reminders;
      ImageView ivPhysiologicalRushHourReminders = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysiologicalRushHourReminders == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rl_reminder_time;
      RelativeLayout rlReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (rlReminderTime == null) {
        break missingId;
      }

      // This is the root itself, not a lookup; the cast throws ClassCastException if the layout's
      // top element is not a CoordinatorLayout, and it does so before the switch lookups run.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.sbtn_all;
      SwitchButton sbtnAll = ViewBindings.findChildViewById(rootView, id);
      if (sbtnAll == null) {
        break missingId;
      }

      id = R.id.sbtn_end_of_ovulation;
      SwitchButton sbtnEndOfOvulation = ViewBindings.findChildViewById(rootView, id);
      if (sbtnEndOfOvulation == null) {
        break missingId;
      }

      id = R.id.sbtn_menstrual_reminder;
      SwitchButton sbtnMenstrualReminder = ViewBindings.findChildViewById(rootView, id);
      if (sbtnMenstrualReminder == null) {
        break missingId;
      }

      id = R.id.sbtn_ovulation_day_reminder;
      SwitchButton sbtnOvulationDayReminder = ViewBindings.findChildViewById(rootView, id);
      if (sbtnOvulationDayReminder == null) {
        break missingId;
      }

      id = R.id.sbtn_ovulation_reminder;
      SwitchButton sbtnOvulationReminder = ViewBindings.findChildViewById(rootView, id);
      if (sbtnOvulationReminder == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time;
      TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTime == null) {
        break missingId;
      }

      // rootView is passed twice, as the private rootView and as the public root, so both fields
      // refer to the same view.
      return new ActivityPhysiologcalReminderBinding((CoordinatorLayout) rootView, binding_appLayout,
          ivArrow, ivPhysiologicalFertilePeriodReminders, ivPhysiologicalMenstrualReminders,
          ivPhysiologicalOverReminders, ivPhysiologicalRushHourReminders, nsvContent,
          rlReminderTime, root, sbtnAll, sbtnEndOfOvulation, sbtnMenstrualReminder,
          sbtnOvulationDayReminder, sbtnOvulationReminder, tvReminderTime);
    }
    // id still holds the last value assigned, so the message names the first missing view in
    // lookup order. For example, if iv_arrow is absent, bind stops there and reports
    // "com.dravelio.ring:id/iv_arrow" even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
