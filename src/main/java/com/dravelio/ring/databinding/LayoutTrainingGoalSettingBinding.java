/*
 * Binds the training-goal settings layout, a LinearLayout holding labels, unit texts and four
 * MyWheelPicker widgets. bind resolves eleven child ids in order. A single missing id aborts it
 * with an exception that names that id, and no binding is produced. Unlike the tap and touch
 * layouts, the root is not exposed as a separate public field; it is cast to LinearLayout only
 * once every lookup has succeeded. The inflate overloads load
 * R.layout.layout_training_goal_setting and then delegate to bind.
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

public final class LayoutTrainingGoalSettingBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field repeats it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaloriesUnit;

  @NonNull
  public final TextView tvExerciseHourUnit;

  @NonNull
  public final TextView tvExerciseMinUnit;

  @NonNull
  public final TextView tvStepUnit;

  @NonNull
  public final TextView tvTrainingCalories;

  @NonNull
  public final TextView tvTrainingExercise;

  @NonNull
  public final TextView tvTrainingStep;

  /**
   * This field and the three picker fields below are typed as MyWheelPicker, so bind's lookups for
   * them are typed the same way.
   */
  @NonNull
  public final MyWheelPicker wpTrainingCalories;

  @NonNull
  public final MyWheelPicker wpTrainingExerciseHour;

  @NonNull
  public final MyWheelPicker wpTrainingExerciseMin;

  @NonNull
  public final MyWheelPicker wpTrainingStep;

  /**
   * Kept private; bind is the only caller, and it has already checked all eleven views against
   * null.
   */
  private LayoutTrainingGoalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCaloriesUnit, @NonNull TextView tvExerciseHourUnit,
      @NonNull TextView tvExerciseMinUnit, @NonNull TextView tvStepUnit,
      @NonNull TextView tvTrainingCalories, @NonNull TextView tvTrainingExercise,
      @NonNull TextView tvTrainingStep, @NonNull MyWheelPicker wpTrainingCalories,
      @NonNull MyWheelPicker wpTrainingExerciseHour, @NonNull MyWheelPicker wpTrainingExerciseMin,
      @NonNull MyWheelPicker wpTrainingStep) {
    this.rootView = rootView;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvExerciseHourUnit = tvExerciseHourUnit;
    this.tvExerciseMinUnit = tvExerciseMinUnit;
    this.tvStepUnit = tvStepUnit;
    this.tvTrainingCalories = tvTrainingCalories;
    this.tvTrainingExercise = tvTrainingExercise;
    this.tvTrainingStep = tvTrainingStep;
    this.wpTrainingCalories = wpTrainingCalories;
    this.wpTrainingExerciseHour = wpTrainingExerciseHour;
    this.wpTrainingExerciseMin = wpTrainingExerciseMin;
    this.wpTrainingStep = wpTrainingStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Order matters for the error only: the unit texts are checked first, then the labels, then the
   * pickers. If a unit text and a picker are both absent, the unit text is the one reported.
   */
  @NonNull
  public static LayoutTrainingGoalSettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tv_calories_unit;
      // findChildViewById returns null when no descendant of the root has this id, and the break
      // below then skips the rest of the lookups.
      TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesUnit == null) {
        break missingId;
      }

      id = R.id.tv_exercise_hour_unit;
      TextView tvExerciseHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_exercise_min_unit;
      TextView tvExerciseMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseMinUnit == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_training_calories;
      TextView tvTrainingCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingCalories == null) {
        break missingId;
      }

      id = R.id.tv_training_exercise;
      TextView tvTrainingExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingExercise == null) {
        break missingId;
      }

      id = R.id.tv_training_step;
      TextView tvTrainingStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingStep == null) {
        break missingId;
      }

      // The picker lookups infer their type from the variable, so a view with this id that is not
      // a MyWheelPicker fails on the cast rather than as a missing view.
      id = R.id.wp_training_calories;
      MyWheelPicker wpTrainingCalories = ViewBindings.findChildViewById(rootView, id);
      if (wpTrainingCalories == null) {
        break missingId;
      }

      id = R.id.wp_training_exercise_hour;
      MyWheelPicker wpTrainingExerciseHour = ViewBindings.findChildViewById(rootView, id);
      if (wpTrainingExerciseHour == null) {
        break missingId;
      }

      id = R.id.wp_training_exercise_min;
      MyWheelPicker wpTrainingExerciseMin = ViewBindings.findChildViewById(rootView, id);
      if (wpTrainingExerciseMin == null) {
        break missingId;
      }

      id = R.id.wp_training_step;
      MyWheelPicker wpTrainingStep = ViewBindings.findChildViewById(rootView, id);
      if (wpTrainingStep == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, after all lookups. A root of another type therefore
      // surfaces as ClassCastException only when every child id was found.
      return new LayoutTrainingGoalSettingBinding((LinearLayout) rootView, tvCaloriesUnit,
          tvExerciseHourUnit, tvExerciseMinUnit, tvStepUnit, tvTrainingCalories, tvTrainingExercise,
          tvTrainingStep, wpTrainingCalories, wpTrainingExerciseHour, wpTrainingExerciseMin,
          wpTrainingStep);
    }
    // Converts the failing numeric id into its resource name, for example one ending in
    // id/tv_step_unit, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static LayoutTrainingGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but never attaches; that keeps the
    // inflated root as the view passed to bind, and attachToParent true needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.layout_training_goal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
