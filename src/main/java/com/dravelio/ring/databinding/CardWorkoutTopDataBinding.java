/*
 * Holds direct references to the views of the card_workout_top_data layout: a goal progress area,
 * a main value, four numbered data slots and several labelled containers. inflate creates the
 * layout, optionally adds it to a parent, then hands the root to bind. bind finds thirty-one
 * required descendants by id, stops at the first one absent and throws naming it, and otherwise
 * passes all of them with the root to the private constructor. A returned binding therefore has
 * every final field set, and getRoot exposes the outer ConstraintLayout.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class CardWorkoutTopDataBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout returned by getRoot. It is a different object from rlWorkoutTopData,
   * which bind finds as a descendant.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout glStatisticsData;

  @NonNull
  public final ImageView ivGoalAchieved;

  /**
   * This is one of four numbered slot containers, One to Four, each with matching Title, Unit and
   * Value TextView fields further down. All sixteen are looked up separately anywhere under the
   * root. Binding checks only that each id exists, not which slot a TextView sits in.
   */
  @NonNull
  public final LinearLayout layoutWorkoutDataFour;

  @NonNull
  public final LinearLayout layoutWorkoutDataOne;

  @NonNull
  public final LinearLayout layoutWorkoutDataThree;

  @NonNull
  public final LinearLayout layoutWorkoutDataTwo;

  @NonNull
  public final RelativeLayout layoutWorkoutMainData;

  @NonNull
  public final LinearLayout llAppName;

  @NonNull
  public final LinearLayout llCalories;

  @NonNull
  public final LinearLayout llHr;

  @NonNull
  public final LinearLayout llPace;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final ProgressBar pbGoal;

  /**
   * This is distinct from rootView even though both are ConstraintLayout. It comes from a child
   * lookup by rl_workout_top_data, so the layout needs a nested view with that id.
   */
  @NonNull
  public final ConstraintLayout rlWorkoutTopData;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvGoalValue;

  @NonNull
  public final TextView tvMainValue;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvWorkoutDataFourTitle;

  @NonNull
  public final TextView tvWorkoutDataFourUnit;

  @NonNull
  public final TextView tvWorkoutDataFourValue;

  @NonNull
  public final TextView tvWorkoutDataOneTitle;

  @NonNull
  public final TextView tvWorkoutDataOneUnit;

  @NonNull
  public final TextView tvWorkoutDataOneValue;

  @NonNull
  public final TextView tvWorkoutDataThreeTitle;

  @NonNull
  public final TextView tvWorkoutDataThreeUnit;

  @NonNull
  public final TextView tvWorkoutDataThreeValue;

  @NonNull
  public final TextView tvWorkoutDataTwoTitle;

  @NonNull
  public final TextView tvWorkoutDataTwoUnit;

  @NonNull
  public final TextView tvWorkoutDataTwoValue;

  /**
   * Parameters follow the same order as the fields, and bind passes its arguments by position.
   * Adding a view means changing the field, this list, the assignments and the call together.
   * Same-typed arguments must stay in matching positions, because swapping two of the many
   * TextView parameters still compiles.
   */
  private CardWorkoutTopDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout glStatisticsData, @NonNull ImageView ivGoalAchieved,
      @NonNull LinearLayout layoutWorkoutDataFour, @NonNull LinearLayout layoutWorkoutDataOne,
      @NonNull LinearLayout layoutWorkoutDataThree, @NonNull LinearLayout layoutWorkoutDataTwo,
      @NonNull RelativeLayout layoutWorkoutMainData, @NonNull LinearLayout llAppName,
      @NonNull LinearLayout llCalories, @NonNull LinearLayout llHr, @NonNull LinearLayout llPace,
      @NonNull LinearLayout llSteps, @NonNull ProgressBar pbGoal,
      @NonNull ConstraintLayout rlWorkoutTopData, @NonNull TextView tvCountTime,
      @NonNull TextView tvDistanceUnit, @NonNull TextView tvGoalValue,
      @NonNull TextView tvMainValue, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvWorkoutDataFourTitle, @NonNull TextView tvWorkoutDataFourUnit,
      @NonNull TextView tvWorkoutDataFourValue, @NonNull TextView tvWorkoutDataOneTitle,
      @NonNull TextView tvWorkoutDataOneUnit, @NonNull TextView tvWorkoutDataOneValue,
      @NonNull TextView tvWorkoutDataThreeTitle, @NonNull TextView tvWorkoutDataThreeUnit,
      @NonNull TextView tvWorkoutDataThreeValue, @NonNull TextView tvWorkoutDataTwoTitle,
      @NonNull TextView tvWorkoutDataTwoUnit, @NonNull TextView tvWorkoutDataTwoValue) {
    this.rootView = rootView;
    this.glStatisticsData = glStatisticsData;
    this.ivGoalAchieved = ivGoalAchieved;
    this.layoutWorkoutDataFour = layoutWorkoutDataFour;
    this.layoutWorkoutDataOne = layoutWorkoutDataOne;
    this.layoutWorkoutDataThree = layoutWorkoutDataThree;
    this.layoutWorkoutDataTwo = layoutWorkoutDataTwo;
    this.layoutWorkoutMainData = layoutWorkoutMainData;
    this.llAppName = llAppName;
    this.llCalories = llCalories;
    this.llHr = llHr;
    this.llPace = llPace;
    this.llSteps = llSteps;
    this.pbGoal = pbGoal;
    this.rlWorkoutTopData = rlWorkoutTopData;
    this.tvCountTime = tvCountTime;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvGoalValue = tvGoalValue;
    this.tvMainValue = tvMainValue;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvWorkoutDataFourTitle = tvWorkoutDataFourTitle;
    this.tvWorkoutDataFourUnit = tvWorkoutDataFourUnit;
    this.tvWorkoutDataFourValue = tvWorkoutDataFourValue;
    this.tvWorkoutDataOneTitle = tvWorkoutDataOneTitle;
    this.tvWorkoutDataOneUnit = tvWorkoutDataOneUnit;
    this.tvWorkoutDataOneValue = tvWorkoutDataOneValue;
    this.tvWorkoutDataThreeTitle = tvWorkoutDataThreeTitle;
    this.tvWorkoutDataThreeUnit = tvWorkoutDataThreeUnit;
    this.tvWorkoutDataThreeValue = tvWorkoutDataThreeValue;
    this.tvWorkoutDataTwoTitle = tvWorkoutDataTwoTitle;
    this.tvWorkoutDataTwoUnit = tvWorkoutDataTwoUnit;
    this.tvWorkoutDataTwoValue = tvWorkoutDataTwoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWorkoutTopDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach. The root gets default layout params, and the caller must add it to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWorkoutTopDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root itself, so the
    // inflater can still build layout params from parent. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.card_workout_top_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CardWorkoutTopDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id holding
    // the last id tried. Example: if ll_pace is absent, gl_statistics_data through ll_hr are
    // found, the ll_pace check breaks out, the message names ll_pace, and the views after it are
    // never searched.
    missingId: {
      // Lookup order only decides which id is reported when several are absent: the earliest in
      // this sequence wins.
      id = R.id.gl_statistics_data;
      GridLayout glStatisticsData = ViewBindings.findChildViewById(rootView, id);
      if (glStatisticsData == null) {
        break missingId;
      }

      id = R.id.iv_goal_achieved;
      ImageView ivGoalAchieved = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalAchieved == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_four;
      LinearLayout layoutWorkoutDataFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataFour == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_one;
      LinearLayout layoutWorkoutDataOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataOne == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_three;
      LinearLayout layoutWorkoutDataThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataThree == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_two;
      LinearLayout layoutWorkoutDataTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataTwo == null) {
        break missingId;
      }

      id = R.id.layout_workout_main_data;
      RelativeLayout layoutWorkoutMainData = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutMainData == null) {
        break missingId;
      }

      id = R.id.ll_app_name;
      LinearLayout llAppName = ViewBindings.findChildViewById(rootView, id);
      if (llAppName == null) {
        break missingId;
      }

      id = R.id.ll_calories;
      LinearLayout llCalories = ViewBindings.findChildViewById(rootView, id);
      if (llCalories == null) {
        break missingId;
      }

      id = R.id.ll_hr;
      LinearLayout llHr = ViewBindings.findChildViewById(rootView, id);
      if (llHr == null) {
        break missingId;
      }

      id = R.id.ll_pace;
      LinearLayout llPace = ViewBindings.findChildViewById(rootView, id);
      if (llPace == null) {
        break missingId;
      }

      id = R.id.ll_steps;
      LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      // The generic lookup's result is cast on assignment. A view with id pb_goal that is not a
      // ProgressBar throws ClassCastException at this line, not the missing-view error.
      id = R.id.pb_goal;
      ProgressBar pbGoal = ViewBindings.findChildViewById(rootView, id);
      if (pbGoal == null) {
        break missingId;
      }

      id = R.id.rl_workout_top_data;
      ConstraintLayout rlWorkoutTopData = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkoutTopData == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_goal_value;
      TextView tvGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalValue == null) {
        break missingId;
      }

      id = R.id.tv_main_value;
      TextView tvMainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainValue == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_four_title;
      TextView tvWorkoutDataFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFourTitle == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_four_unit;
      TextView tvWorkoutDataFourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFourUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_four_value;
      TextView tvWorkoutDataFourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFourValue == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_one_title;
      TextView tvWorkoutDataOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_one_unit;
      TextView tvWorkoutDataOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_one_value;
      TextView tvWorkoutDataOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneValue == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_three_title;
      TextView tvWorkoutDataThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataThreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_three_unit;
      TextView tvWorkoutDataThreeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataThreeUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_three_value;
      TextView tvWorkoutDataThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataThreeValue == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_two_title;
      TextView tvWorkoutDataTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoTitle == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_two_unit;
      TextView tvWorkoutDataTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_two_value;
      TextView tvWorkoutDataTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoValue == null) {
        break missingId;
      }

      // The cast of rootView runs only after all thirty-one lookups succeed. A root of another
      // type therefore gets past every id check and fails here with ClassCastException.
      return new CardWorkoutTopDataBinding((ConstraintLayout) rootView, glStatisticsData,
          ivGoalAchieved, layoutWorkoutDataFour, layoutWorkoutDataOne, layoutWorkoutDataThree,
          layoutWorkoutDataTwo, layoutWorkoutMainData, llAppName, llCalories, llHr, llPace, llSteps,
          pbGoal, rlWorkoutTopData, tvCountTime, tvDistanceUnit, tvGoalValue, tvMainValue,
          tvToolbarTitle, tvWorkoutDataFourTitle, tvWorkoutDataFourUnit, tvWorkoutDataFourValue,
          tvWorkoutDataOneTitle, tvWorkoutDataOneUnit, tvWorkoutDataOneValue,
          tvWorkoutDataThreeTitle, tvWorkoutDataThreeUnit, tvWorkoutDataThreeValue,
          tvWorkoutDataTwoTitle, tvWorkoutDataTwoUnit, tvWorkoutDataTwoValue);
    }
    // Resolves the last id tried to its package:type/entry name for the message. The failure is
    // reported as NullPointerException, as in the other bindings in this package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
