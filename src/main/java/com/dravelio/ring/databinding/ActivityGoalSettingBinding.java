/*
 * Holds typed references to the views of the activity_goal_setting layout that bind requires:
 * seven weekday check boxes, a switch button, two labels, a divider view, a linear layout and
 * three nested bindings for included layouts. Callers get an instance only through inflate or
 * bind, because the constructor is private. inflate builds the view tree and hands its root to
 * bind, which looks up each child by ID in a fixed order and throws NullPointerException naming
 * the first absent one. All public fields are final and set once, so a binding never changes after
 * creation.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.dravelio.ring.R;

public final class ActivityGoalSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAppbarBinding bar;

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
  public final LayoutDailyGoalSettingBinding dailyGoal;

  @NonNull
  public final LinearLayout layoutExerciseDay;

  @NonNull
  public final SwitchButton sbtnTrainingDay;

  @NonNull
  public final LayoutTrainingGoalSettingBinding trainingDayGoal;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExerciseGoal;

  @NonNull
  public final View vLine;

  private ActivityGoalSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAppbarBinding bar, @NonNull CheckBox cbFriday, @NonNull CheckBox cbMonday,
      @NonNull CheckBox cbSaturday, @NonNull CheckBox cbSunday, @NonNull CheckBox cbThursday,
      @NonNull CheckBox cbTuesday, @NonNull CheckBox cbWednesday,
      @NonNull LayoutDailyGoalSettingBinding dailyGoal, @NonNull LinearLayout layoutExerciseDay,
      @NonNull SwitchButton sbtnTrainingDay,
      @NonNull LayoutTrainingGoalSettingBinding trainingDayGoal, @NonNull TextView tvDay,
      @NonNull TextView tvExerciseGoal, @NonNull View vLine) {
    this.rootView = rootView;
    this.bar = bar;
    this.cbFriday = cbFriday;
    this.cbMonday = cbMonday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.cbThursday = cbThursday;
    this.cbTuesday = cbTuesday;
    this.cbWednesday = cbWednesday;
    this.dailyGoal = dailyGoal;
    this.layoutExerciseDay = layoutExerciseDay;
    this.sbtnTrainingDay = sbtnTrainingDay;
    this.trainingDayGoal = trainingDayGoal;
    this.tvDay = tvDay;
    this.tvExerciseGoal = tvExerciseGoal;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false and handled below. With true,
    // LayoutInflater.inflate would return the parent instead of the inflated root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.activity_goal_setting, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: each failed lookup breaks out past the return to the throw below, and id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The nested bind runs as soon as bar is found, before the remaining lookups, so it still
      // runs when a later child turns out to be missing.
      LayoutAppbarBinding barBinding = LayoutAppbarBinding.bind(bar);

      id = R.id.cbFriday;
      CheckBox cbFriday = ViewBindings.findChildViewById(rootView, id);
      if (cbFriday == null) {
        break missingId;
      }

      id = R.id.cbMonday;
      CheckBox cbMonday = ViewBindings.findChildViewById(rootView, id);
      if (cbMonday == null) {
        break missingId;
      }

      id = R.id.cbSaturday;
      CheckBox cbSaturday = ViewBindings.findChildViewById(rootView, id);
      if (cbSaturday == null) {
        break missingId;
      }

      id = R.id.cbSunday;
      CheckBox cbSunday = ViewBindings.findChildViewById(rootView, id);
      if (cbSunday == null) {
        break missingId;
      }

      id = R.id.cbThursday;
      CheckBox cbThursday = ViewBindings.findChildViewById(rootView, id);
      if (cbThursday == null) {
        break missingId;
      }

      id = R.id.cbTuesday;
      CheckBox cbTuesday = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesday == null) {
        break missingId;
      }

      id = R.id.cbWednesday;
      CheckBox cbWednesday = ViewBindings.findChildViewById(rootView, id);
      if (cbWednesday == null) {
        break missingId;
      }

      id = R.id.daily_goal;
      View dailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoal == null) {
        break missingId;
      }
      LayoutDailyGoalSettingBinding dailyGoalBinding = LayoutDailyGoalSettingBinding.bind(dailyGoal);

      id = R.id.layout_exercise_day;
      LinearLayout layoutExerciseDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutExerciseDay == null) {
        break missingId;
      }

      id = R.id.sbtnTrainingDay;
      SwitchButton sbtnTrainingDay = ViewBindings.findChildViewById(rootView, id);
      if (sbtnTrainingDay == null) {
        break missingId;
      }

      id = R.id.training_day_goal;
      View trainingDayGoal = ViewBindings.findChildViewById(rootView, id);
      if (trainingDayGoal == null) {
        break missingId;
      }
      LayoutTrainingGoalSettingBinding trainingDayGoalBinding = LayoutTrainingGoalSettingBinding.bind(trainingDayGoal);

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_exercise_goal;
      TextView tvExerciseGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseGoal == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout here, so a root of another class fails with
      // ClassCastException even when every child was found.
      return new ActivityGoalSettingBinding((CoordinatorLayout) rootView, barBinding, cbFriday,
          cbMonday, cbSaturday, cbSunday, cbThursday, cbTuesday, cbWednesday, dailyGoalBinding,
          layoutExerciseDay, sbtnTrainingDay, trainingDayGoalBinding, tvDay, tvExerciseGoal, vLine);
    }
    // getResourceName turns the numeric ID left in id into its readable name of the form
    // package:id/entry; for example, if cbMonday is absent, the entry part is cbMonday.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message joins the fixed prefix to that name, so the missing view can be
    // identified from the stack trace alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
