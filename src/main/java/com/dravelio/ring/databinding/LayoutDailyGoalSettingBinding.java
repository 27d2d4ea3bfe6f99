/*
 * Binds the daily goal setting layout to typed fields: a LinearLayout root with seven text views
 * and four MyWheelPicker widgets. Both inflate overloads inflate
 * R.layout.layout_daily_goal_setting and pass the root to bind. bind finds all eleven children in
 * a fixed order, text views first and pickers last, and throws naming the first id that is absent.
 * The fields are final and set only by the private constructor after every lookup succeeds, so a
 * binding holds the same non-null views for its lifetime.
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

public final class LayoutDailyGoalSettingBinding implements ViewBinding {
  /**
   * The inflated or supplied root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaloriesUnit;

  @NonNull
  public final TextView tvDailyCalories;

  @NonNull
  public final TextView tvDailyExercise;

  @NonNull
  public final TextView tvDailyStep;

  @NonNull
  public final TextView tvExerciseHourUnit;

  @NonNull
  public final TextView tvExerciseMinUnit;

  @NonNull
  public final TextView tvStepUnit;

  /**
   * Declared as MyWheelPicker. The generic result of findChildViewById is cast at assignment, so a
   * view with this id but of another class throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final MyWheelPicker wpDailyCalories;

  @NonNull
  public final MyWheelPicker wpDailyExerciseHour;

  @NonNull
  public final MyWheelPicker wpDailyExerciseMin;

  @NonNull
  public final MyWheelPicker wpDailyStep;

  /**
   * Private constructor with twelve parameters that bind fills positionally. Arguments of the same
   * type in a different order would compile but bind the wrong views.
   */
  private LayoutDailyGoalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCaloriesUnit, @NonNull TextView tvDailyCalories,
      @NonNull TextView tvDailyExercise, @NonNull TextView tvDailyStep,
      @NonNull TextView tvExerciseHourUnit, @NonNull TextView tvExerciseMinUnit,
      @NonNull TextView tvStepUnit, @NonNull MyWheelPicker wpDailyCalories,
      @NonNull MyWheelPicker wpDailyExerciseHour, @NonNull MyWheelPicker wpDailyExerciseMin,
      @NonNull MyWheelPicker wpDailyStep) {
    this.rootView = rootView;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvDailyCalories = tvDailyCalories;
    this.tvDailyExercise = tvDailyExercise;
    this.tvDailyStep = tvDailyStep;
    this.tvExerciseHourUnit = tvExerciseHourUnit;
    this.tvExerciseMinUnit = tvExerciseMinUnit;
    this.tvStepUnit = tvStepUnit;
    this.wpDailyCalories = wpDailyCalories;
    this.wpDailyExerciseHour = wpDailyExerciseHour;
    this.wpDailyExerciseMin = wpDailyExerciseMin;
    this.wpDailyStep = wpDailyStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the LinearLayout root is returned for bind. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_daily_goal_setting, parent, false);
    // Precondition: a non-null parent is needed when attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyGoalSettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step overwrites id before searching, so a failure leaves the failing id in place for
      // the error message after the block.
      id = R.id.tv_calories_unit;
      TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesUnit == null) {
        break missingId;
      }

      id = R.id.tv_daily_calories;
      TextView tvDailyCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCalories == null) {
        break missingId;
      }

      id = R.id.tv_daily_exercise;
      TextView tvDailyExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyExercise == null) {
        break missingId;
      }

      id = R.id.tv_daily_step;
      TextView tvDailyStep = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyStep == null) {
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

      // Pickers are looked up after all the text views. If one text view and one picker were both
      // absent, the text view's id would be the one reported.
      id = R.id.wp_daily_calories;
      MyWheelPicker wpDailyCalories = ViewBindings.findChildViewById(rootView, id);
      if (wpDailyCalories == null) {
        break missingId;
      }

      id = R.id.wp_daily_exercise_hour;
      MyWheelPicker wpDailyExerciseHour = ViewBindings.findChildViewById(rootView, id);
      if (wpDailyExerciseHour == null) {
        break missingId;
      }

      id = R.id.wp_daily_exercise_min;
      MyWheelPicker wpDailyExerciseMin = ViewBindings.findChildViewById(rootView, id);
      if (wpDailyExerciseMin == null) {
        break missingId;
      }

      id = R.id.wp_daily_step;
      MyWheelPicker wpDailyStep = ViewBindings.findChildViewById(rootView, id);
      if (wpDailyStep == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A root of another type throws ClassCastException
      // even after every child was found.
      return new LayoutDailyGoalSettingBinding((LinearLayout) rootView, tvCaloriesUnit,
          tvDailyCalories, tvDailyExercise, tvDailyStep, tvExerciseHourUnit, tvExerciseMinUnit,
          tvStepUnit, wpDailyCalories, wpDailyExerciseHour, wpDailyExerciseMin, wpDailyStep);
    }
    // getResourceName converts the int id to package:type/name for the message, and throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
