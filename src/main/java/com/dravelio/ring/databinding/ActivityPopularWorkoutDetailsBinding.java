/*
 * Resolves the finished-workout detail screen into typed references: two included cards, the
 * toolbar, the statistics grid, the goal progress and many value, unit and title text views. Both
 * inflate overloads inflate activity_popular_workout_details unattached and pass the result to
 * bind. bind checks every required id one by one inside a labeled block. The first id it cannot
 * find stops the walk and is reported by resource name in a NullPointerException; if all are
 * found, the private constructor stores them. The root LinearLayout is exposed twice, as rootView
 * and llContentView.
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

/**
 * View binding for activity_popular_workout_details: the finished workout's main values, the
 * statistics grid, and the average heart rate and heart rate zone cards.
 */
public final class ActivityPopularWorkoutDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same LinearLayout object here and in llContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included average heart rate card, created in bind from the view with id
   * avg_heart_rate rather than kept as a raw View.
   */
  @NonNull
  public final CardWorkoutAvgHeartRateBinding avgHeartRate;

  /**
   * Toolbar include, wrapped as a LayoutAppToolbarBinding from the view with id bar.
   */
  @NonNull
  public final LayoutAppToolbarBinding bar;

  /**
   * Must be a ConstraintLayout; the same id on another view class fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final ConstraintLayout clDetectedTips;

  /**
   * Only the grid itself is checked; bind does not verify which children sit inside it.
   */
  @NonNull
  public final GridLayout glStatisticsData;

  /**
   * Binding of the included heart rate zone card, built the same way as avgHeartRate.
   */
  @NonNull
  public final CardWorkoutHeartRateZoneBinding heartRateZone;

  @NonNull
  public final ImageView ivWorkoutDetectedTips;

  @NonNull
  public final LinearLayout layoutWorkoutDataCaloriesOne;

  @NonNull
  public final LinearLayout layoutWorkoutDataFour;

  /**
   * Slots one and three are RelativeLayouts while the other layoutWorkoutData fields are
   * LinearLayouts; code that treats them alike must use a common supertype.
   */
  @NonNull
  public final RelativeLayout layoutWorkoutDataOne;

  @NonNull
  public final LinearLayout layoutWorkoutDataSeven;

  @NonNull
  public final LinearLayout layoutWorkoutDataSix;

  @NonNull
  public final RelativeLayout layoutWorkoutDataThree;

  @NonNull
  public final LinearLayout layoutWorkoutDataTwo;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineVerticalFive;

  @NonNull
  public final View lineVerticalFour;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout llContentView;

  /**
   * This binding never sets the bar's range or progress; it only holds the reference.
   */
  @NonNull
  public final ProgressBar pbGoal;

  /**
   * Looked up like any other required view, so the layout must contain it whether or not it is
   * shown.
   */
  @NonNull
  public final RelativeLayout rlDisconnect;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvDetectDate;

  @NonNull
  public final TextView tvDisconnectTips;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvGoalValue;

  @NonNull
  public final TextView tvMainValue;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvStartTime;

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

  /**
   * A second view for the first value, held separately from tvWorkoutDataOneValue under its own
   * id.
   */
  @NonNull
  public final TextView tvWorkoutDataOneValueDetect;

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
   * Last field in alphabetical order; bind also looks it up last, so it is reported only when
   * every other view was found.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only assigns references; it performs no null checks and relies on bind having found every view
   * first.
   */
  private ActivityPopularWorkoutDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardWorkoutAvgHeartRateBinding avgHeartRate, @NonNull LayoutAppToolbarBinding bar,
      @NonNull ConstraintLayout clDetectedTips, @NonNull GridLayout glStatisticsData,
      @NonNull CardWorkoutHeartRateZoneBinding heartRateZone,
      @NonNull ImageView ivWorkoutDetectedTips, @NonNull LinearLayout layoutWorkoutDataCaloriesOne,
      @NonNull LinearLayout layoutWorkoutDataFour, @NonNull RelativeLayout layoutWorkoutDataOne,
      @NonNull LinearLayout layoutWorkoutDataSeven, @NonNull LinearLayout layoutWorkoutDataSix,
      @NonNull RelativeLayout layoutWorkoutDataThree, @NonNull LinearLayout layoutWorkoutDataTwo,
      @NonNull View lineVerticalFive, @NonNull View lineVerticalFour,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llContentView,
      @NonNull ProgressBar pbGoal, @NonNull RelativeLayout rlDisconnect,
      @NonNull TextView tvCountTime, @NonNull TextView tvDetectDate,
      @NonNull TextView tvDisconnectTips, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvGoalValue, @NonNull TextView tvMainValue, @NonNull TextView tvMedium,
      @NonNull TextView tvStartTime, @NonNull TextView tvWorkoutDataFourUnit,
      @NonNull TextView tvWorkoutDataFourValue, @NonNull TextView tvWorkoutDataOneTitle,
      @NonNull TextView tvWorkoutDataOneUnit, @NonNull TextView tvWorkoutDataOneValue,
      @NonNull TextView tvWorkoutDataOneValueDetect, @NonNull TextView tvWorkoutDataThreeUnit,
      @NonNull TextView tvWorkoutDataThreeValue, @NonNull TextView tvWorkoutDataTwoTitle,
      @NonNull TextView tvWorkoutDataTwoUnit, @NonNull TextView tvWorkoutDataTwoValue,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.avgHeartRate = avgHeartRate;
    this.bar = bar;
    this.clDetectedTips = clDetectedTips;
    this.glStatisticsData = glStatisticsData;
    this.heartRateZone = heartRateZone;
    this.ivWorkoutDetectedTips = ivWorkoutDetectedTips;
    this.layoutWorkoutDataCaloriesOne = layoutWorkoutDataCaloriesOne;
    this.layoutWorkoutDataFour = layoutWorkoutDataFour;
    this.layoutWorkoutDataOne = layoutWorkoutDataOne;
    this.layoutWorkoutDataSeven = layoutWorkoutDataSeven;
    this.layoutWorkoutDataSix = layoutWorkoutDataSix;
    this.layoutWorkoutDataThree = layoutWorkoutDataThree;
    this.layoutWorkoutDataTwo = layoutWorkoutDataTwo;
    this.lineVerticalFive = lineVerticalFive;
    this.lineVerticalFour = lineVerticalFour;
    this.llContent = llContent;
    this.llContentView = llContentView;
    this.pbGoal = pbGoal;
    this.rlDisconnect = rlDisconnect;
    this.tvCountTime = tvCountTime;
    this.tvDetectDate = tvDetectDate;
    this.tvDisconnectTips = tvDisconnectTips;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvGoalValue = tvGoalValue;
    this.tvMainValue = tvMainValue;
    this.tvMedium = tvMedium;
    this.tvStartTime = tvStartTime;
    this.tvWorkoutDataFourUnit = tvWorkoutDataFourUnit;
    this.tvWorkoutDataFourValue = tvWorkoutDataFourValue;
    this.tvWorkoutDataOneTitle = tvWorkoutDataOneTitle;
    this.tvWorkoutDataOneUnit = tvWorkoutDataOneUnit;
    this.tvWorkoutDataOneValue = tvWorkoutDataOneValue;
    this.tvWorkoutDataOneValueDetect = tvWorkoutDataOneValueDetect;
    this.tvWorkoutDataThreeUnit = tvWorkoutDataThreeUnit;
    this.tvWorkoutDataThreeValue = tvWorkoutDataThreeValue;
    this.tvWorkoutDataTwoTitle = tvWorkoutDataTwoTitle;
    this.tvWorkoutDataTwoUnit = tvWorkoutDataTwoUnit;
    this.tvWorkoutDataTwoValue = tvWorkoutDataTwoValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, the covariant type, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static ActivityPopularWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root get layout params from the
    // parent while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.activity_popular_workout_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation may have succeeded, but bind can still throw if the layout lacks a required id.
    return bind(root);
  }

  @NonNull
  public static ActivityPopularWorkoutDetailsBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id set to that lookup.
    missingId: {
      id = R.id.avg_heart_rate;
      // findChildViewById searches the root's descendants but not the root itself, which is why
      // llContentView is taken from rootView directly.
      View avgHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (avgHeartRate == null) {
        break missingId;
      }
      // The included card root is wrapped in its own binding; bar and heart_rate_zone below follow
      // the same two-step pattern.
      CardWorkoutAvgHeartRateBinding binding_avgHeartRate = CardWorkoutAvgHeartRateBinding.bind(avgHeartRate);

      // The bar lookup runs second, so a missing toolbar is reported only if avg_heart_rate was
      // found.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutAppToolbarBinding binding_bar = LayoutAppToolbarBinding.bind(bar);

      id = R.id.cl_detected_tips;
      // The generic result is cast to the declared type at assignment, so a view of another class
      // with this id throws ClassCastException rather than the missing-view error.
      ConstraintLayout clDetectedTips = ViewBindings.findChildViewById(rootView, id);
      if (clDetectedTips == null) {
        break missingId;
      }

      id = R.id.gl_statistics_data;
      GridLayout glStatisticsData = ViewBindings.findChildViewById(rootView, id);
      if (glStatisticsData == null) {
        break missingId;
      }

      // For example, if the layout lacked both heart_rate_zone and view_line, the walk stops here
      // and only heart_rate_zone is named.
      id = R.id.heart_rate_zone;
      View heartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (heartRateZone == null) {
        break missingId;
      }
      CardWorkoutHeartRateZoneBinding binding_heartRateZone = CardWorkoutHeartRateZoneBinding.bind(heartRateZone);

      id = R.id.iv_workout_detected_tips;
      ImageView ivWorkoutDetectedTips = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkoutDetectedTips == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_calories_one;
      LinearLayout layoutWorkoutDataCaloriesOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataCaloriesOne == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_four;
      LinearLayout layoutWorkoutDataFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataFour == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_one;
      RelativeLayout layoutWorkoutDataOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataOne == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_seven;
      LinearLayout layoutWorkoutDataSeven = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataSeven == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_six;
      LinearLayout layoutWorkoutDataSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataSix == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_three;
      RelativeLayout layoutWorkoutDataThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataThree == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_two;
      LinearLayout layoutWorkoutDataTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataTwo == null) {
        break missingId;
      }

      id = R.id.line_vertical_five;
      View lineVerticalFive = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalFive == null) {
        break missingId;
      }

      id = R.id.line_vertical_four;
      View lineVerticalFour = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalFour == null) {
        break missingId;
      }

      // ll_content is a child found by id, distinct from llContentView, which is the root.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This step cannot fail: it is the root cast, so it never breaks out and never sets id.
      LinearLayout llContentView = (LinearLayout) rootView;

      id = R.id.pb_goal;
      ProgressBar pbGoal = ViewBindings.findChildViewById(rootView, id);
      if (pbGoal == null) {
        break missingId;
      }

      id = R.id.rl_disconnect;
      RelativeLayout rlDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (rlDisconnect == null) {
        break missingId;
      }

      // The text views from here to tv_workout_data_two_value are plain required lookups;
      // reordering them only changes which id is reported when several are missing.
      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_detect_date;
      TextView tvDetectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectDate == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_tips;
      TextView tvDisconnectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectTips == null) {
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

      id = R.id.tv_medium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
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

      // Checked separately from tv_workout_data_one_value; a layout that has one but not the other
      // still fails here.
      id = R.id.tv_workout_data_one_value_detect;
      TextView tvWorkoutDataOneValueDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneValueDetect == null) {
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

      // Last check; reaching the return below means all thirty-eight id lookups succeeded.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout is the only type check on the root; any other root class
      // throws ClassCastException here, after all lookups succeeded.
      return new ActivityPopularWorkoutDetailsBinding((LinearLayout) rootView, binding_avgHeartRate,
          binding_bar, clDetectedTips, glStatisticsData, binding_heartRateZone,
          ivWorkoutDetectedTips, layoutWorkoutDataCaloriesOne, layoutWorkoutDataFour,
          layoutWorkoutDataOne, layoutWorkoutDataSeven, layoutWorkoutDataSix,
          layoutWorkoutDataThree, layoutWorkoutDataTwo, lineVerticalFive, lineVerticalFour,
          llContent, llContentView, pbGoal, rlDisconnect, tvCountTime, tvDetectDate,
          tvDisconnectTips, tvDistanceUnit, tvGoalValue, tvMainValue, tvMedium, tvStartTime,
          tvWorkoutDataFourUnit, tvWorkoutDataFourValue, tvWorkoutDataOneTitle,
          tvWorkoutDataOneUnit, tvWorkoutDataOneValue, tvWorkoutDataOneValueDetect,
          tvWorkoutDataThreeUnit, tvWorkoutDataThreeValue, tvWorkoutDataTwoTitle,
          tvWorkoutDataTwoUnit, tvWorkoutDataTwoValue, viewLine);
    }
    // getResourceName yields the full name in package:type/entry form, for example ending in
    // id/view_line, so the message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown directly, not wrapped, so callers see a NullPointerException
    // carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
