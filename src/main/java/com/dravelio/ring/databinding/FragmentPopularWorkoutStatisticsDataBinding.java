/*
 * Holds direct references to the views of one workout statistics layout so that callers can reach
 * them without repeated id lookups. Control runs from inflate to bind to the private constructor.
 * inflate turns the layout resource into a view tree, bind finds each required descendant by id in
 * a fixed sequence, and the constructor stores the results in final fields. Two of those fields
 * are bindings of nested card layouts, built from the container views that bind finds. If any
 * required view is absent, bind throws an exception that names the first id it failed to find, and
 * no instance is returned.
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
 * Implements ViewBinding, so generic code can reach the layout root through getRoot(). Because the
 * constructor is private, instances can only come from bind, either directly or through one of the
 * inflate overloads.
 */
public final class FragmentPopularWorkoutStatisticsDataBinding implements ViewBinding {
  /**
   * Top of the inflated layout. bind also assigns this same object to the public
   * llPopWorkoutFragment field, so the two always refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a raw view. bind builds it from the view found under
   * R.id.avgHeartRate, and that container View is not stored in any field of this class.
   */
  @NonNull
  public final CardWorkoutAvgHeartRateBinding avgHeartRate;

  @NonNull
  public final ConstraintLayout clDetectedTips;

  @NonNull
  public final GridLayout glStatisticsData;

  /**
   * Built in bind the same way as avgHeartRate, from the view found under R.id.heartRateZone; only
   * the nested binding is kept, not the container view.
   */
  @NonNull
  public final CardWorkoutHeartRateZoneBinding heartRateZone;

  @NonNull
  public final ImageView ivDisconnect;

  @NonNull
  public final ImageView ivWorkoutDetectedTips;

  @NonNull
  public final LinearLayout layoutWorkoutDataCaloriesOne;

  @NonNull
  public final LinearLayout layoutWorkoutDataFour;

  @NonNull
  public final LinearLayout layoutWorkoutDataOne;

  @NonNull
  public final LinearLayout layoutWorkoutDataSeven;

  @NonNull
  public final LinearLayout layoutWorkoutDataSix;

  @NonNull
  public final LinearLayout layoutWorkoutDataThree;

  @NonNull
  public final LinearLayout layoutWorkoutDataTwo;

  /**
   * Declared as a plain View, like lineVerticalFour, so only View-level members such as visibility
   * are available on it without a cast.
   */
  @NonNull
  public final View lineVerticalFive;

  @NonNull
  public final View lineVerticalFour;

  @NonNull
  public final LinearLayout llCalories;

  @NonNull
  public final LinearLayout llCaloriesDetect;

  @NonNull
  public final LinearLayout llHr;

  @NonNull
  public final LinearLayout llMedium;

  @NonNull
  public final LinearLayout llPace;

  /**
   * bind does not look this field up by id; it assigns the root view to it. It is therefore
   * identical to the value returned by getRoot().
   */
  @NonNull
  public final LinearLayout llPopWorkoutFragment;

  @NonNull
  public final LinearLayout llStartEndTime;

  @NonNull
  public final LinearLayout llSteps;

  /**
   * A ProgressBar rather than a TextView, so callers update it through its progress and max values
   * rather than through text.
   */
  @NonNull
  public final ProgressBar pbGoal;

  @NonNull
  public final RelativeLayout rlDisconnect;

  @NonNull
  public final RelativeLayout rlWorkoutTopData;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvDetectDate;

  @NonNull
  public final TextView tvDisconnectTips;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGoalValue;

  @NonNull
  public final TextView tvIntensity;

  @NonNull
  public final TextView tvMainValue;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWorkoutDataFourTitle;

  @NonNull
  public final TextView tvWorkoutDataFourUnit;

  @NonNull
  public final TextView tvWorkoutDataFourValue;

  @NonNull
  public final TextView tvWorkoutDataOneTitle;

  @NonNull
  public final TextView tvWorkoutDataOneTitleDetect;

  @NonNull
  public final TextView tvWorkoutDataOneUnit;

  @NonNull
  public final TextView tvWorkoutDataOneValue;

  @NonNull
  public final TextView tvWorkoutDataOneValueDetect;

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
   * Only copies its arguments into fields and performs no null checks, relying on bind to reject
   * missing views first. Many parameters share a type, for example dozens of TextViews. A change
   * in parameter order that is not matched in bind's return statement would still compile but
   * would wire the wrong view to a field.
   */
  private FragmentPopularWorkoutStatisticsDataBinding(@NonNull LinearLayout rootView,
      @NonNull CardWorkoutAvgHeartRateBinding avgHeartRate,
      @NonNull ConstraintLayout clDetectedTips, @NonNull GridLayout glStatisticsData,
      @NonNull CardWorkoutHeartRateZoneBinding heartRateZone, @NonNull ImageView ivDisconnect,
      @NonNull ImageView ivWorkoutDetectedTips, @NonNull LinearLayout layoutWorkoutDataCaloriesOne,
      @NonNull LinearLayout layoutWorkoutDataFour, @NonNull LinearLayout layoutWorkoutDataOne,
      @NonNull LinearLayout layoutWorkoutDataSeven, @NonNull LinearLayout layoutWorkoutDataSix,
      @NonNull LinearLayout layoutWorkoutDataThree, @NonNull LinearLayout layoutWorkoutDataTwo,
      @NonNull View lineVerticalFive, @NonNull View lineVerticalFour,
      @NonNull LinearLayout llCalories, @NonNull LinearLayout llCaloriesDetect,
      @NonNull LinearLayout llHr, @NonNull LinearLayout llMedium, @NonNull LinearLayout llPace,
      @NonNull LinearLayout llPopWorkoutFragment, @NonNull LinearLayout llStartEndTime,
      @NonNull LinearLayout llSteps, @NonNull ProgressBar pbGoal,
      @NonNull RelativeLayout rlDisconnect, @NonNull RelativeLayout rlWorkoutTopData,
      @NonNull TextView tvCountTime, @NonNull TextView tvDetectDate,
      @NonNull TextView tvDisconnectTips, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvEndTime, @NonNull TextView tvGoalValue, @NonNull TextView tvIntensity,
      @NonNull TextView tvMainValue, @NonNull TextView tvMedium, @NonNull TextView tvStartTime,
      @NonNull TextView tvWorkoutDataFourTitle, @NonNull TextView tvWorkoutDataFourUnit,
      @NonNull TextView tvWorkoutDataFourValue, @NonNull TextView tvWorkoutDataOneTitle,
      @NonNull TextView tvWorkoutDataOneTitleDetect, @NonNull TextView tvWorkoutDataOneUnit,
      @NonNull TextView tvWorkoutDataOneValue, @NonNull TextView tvWorkoutDataOneValueDetect,
      @NonNull TextView tvWorkoutDataThreeTitle, @NonNull TextView tvWorkoutDataThreeUnit,
      @NonNull TextView tvWorkoutDataThreeValue, @NonNull TextView tvWorkoutDataTwoTitle,
      @NonNull TextView tvWorkoutDataTwoUnit, @NonNull TextView tvWorkoutDataTwoValue) {
    this.rootView = rootView;
    this.avgHeartRate = avgHeartRate;
    this.clDetectedTips = clDetectedTips;
    this.glStatisticsData = glStatisticsData;
    this.heartRateZone = heartRateZone;
    this.ivDisconnect = ivDisconnect;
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
    this.llCalories = llCalories;
    this.llCaloriesDetect = llCaloriesDetect;
    this.llHr = llHr;
    this.llMedium = llMedium;
    this.llPace = llPace;
    this.llPopWorkoutFragment = llPopWorkoutFragment;
    this.llStartEndTime = llStartEndTime;
    this.llSteps = llSteps;
    this.pbGoal = pbGoal;
    this.rlDisconnect = rlDisconnect;
    this.rlWorkoutTopData = rlWorkoutTopData;
    this.tvCountTime = tvCountTime;
    this.tvDetectDate = tvDetectDate;
    this.tvDisconnectTips = tvDisconnectTips;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvEndTime = tvEndTime;
    this.tvGoalValue = tvGoalValue;
    this.tvIntensity = tvIntensity;
    this.tvMainValue = tvMainValue;
    this.tvMedium = tvMedium;
    this.tvStartTime = tvStartTime;
    this.tvWorkoutDataFourTitle = tvWorkoutDataFourTitle;
    this.tvWorkoutDataFourUnit = tvWorkoutDataFourUnit;
    this.tvWorkoutDataFourValue = tvWorkoutDataFourValue;
    this.tvWorkoutDataOneTitle = tvWorkoutDataOneTitle;
    this.tvWorkoutDataOneTitleDetect = tvWorkoutDataOneTitleDetect;
    this.tvWorkoutDataOneUnit = tvWorkoutDataOneUnit;
    this.tvWorkoutDataOneValue = tvWorkoutDataOneValue;
    this.tvWorkoutDataOneValueDetect = tvWorkoutDataOneValueDetect;
    this.tvWorkoutDataThreeTitle = tvWorkoutDataThreeTitle;
    this.tvWorkoutDataThreeUnit = tvWorkoutDataThreeUnit;
    this.tvWorkoutDataThreeValue = tvWorkoutDataThreeValue;
    this.tvWorkoutDataTwoTitle = tvWorkoutDataTwoTitle;
    this.tvWorkoutDataTwoUnit = tvWorkoutDataTwoUnit;
    this.tvWorkoutDataTwoValue = tvWorkoutDataTwoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that the constructor received as its first argument.
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. With a null parent, LayoutInflater has nothing to
   * build layout params from, so the root's layout_ attributes take effect only once the caller
   * adds the view somewhere with params of its own.
   */
  @NonNull
  public static FragmentPopularWorkoutStatisticsDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. If the parent is null and
   * attachToParent is true, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentPopularWorkoutStatisticsDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the call returns the layout's own root instead of the parent. A
    // non-null parent is still used to create matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_popular_workout_statistics_data, parent, false);
    // Attaching is done by hand after inflation, so the value handed to bind is always the layout
    // root, whether or not attaching was requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath the inflated root, so the result does not depend on whether the
    // root was added to a parent.
    return bind(root);
  }

  /**
   * Works on any view tree with this shape, including one inflated elsewhere, for example by a
   * fragment. The root must be a LinearLayout, and every id checked below must be present on a
   * descendant of the correct class.
   */
  @NonNull
  public static FragmentPopularWorkoutStatisticsDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // Every failed lookup breaks out of this labeled block. The success path returns from inside
    // the block, so the code after it runs only when some required view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both clDetectedTips and
      // tvMedium are absent, for example, the error names clDetectedTips and tvMedium is never
      // checked.
      id = R.id.avgHeartRate;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when no view carries this id.
      View avgHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (avgHeartRate == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, before the remaining
      // lookups run. This happens even if a later lookup fails and bind ends up throwing.
      CardWorkoutAvgHeartRateBinding binding_avgHeartRate = CardWorkoutAvgHeartRateBinding.bind(avgHeartRate);

      id = R.id.clDetectedTips;
      // The generic lookup is typed by the assignment. If a view with this id exists but is not a
      // ConstraintLayout, a ClassCastException is thrown here instead of taking the missingId
      // path.
      ConstraintLayout clDetectedTips = ViewBindings.findChildViewById(rootView, id);
      if (clDetectedTips == null) {
        break missingId;
      }

      id = R.id.glStatisticsData;
      GridLayout glStatisticsData = ViewBindings.findChildViewById(rootView, id);
      if (glStatisticsData == null) {
        break missingId;
      }

      id = R.id.heartRateZone;
      View heartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (heartRateZone == null) {
        break missingId;
      }
      // Mirrors the avgHeartRate step: only the nested binding goes on to the constructor, while
      // the container View stays a local variable.
      CardWorkoutHeartRateZoneBinding binding_heartRateZone = CardWorkoutHeartRateZoneBinding.bind(heartRateZone);

      id = R.id.ivDisconnect;
      ImageView ivDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect == null) {
        break missingId;
      }

      id = R.id.ivWorkoutDetectedTips;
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
      LinearLayout layoutWorkoutDataOne = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout layoutWorkoutDataThree = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.llCalories;
      LinearLayout llCalories = ViewBindings.findChildViewById(rootView, id);
      if (llCalories == null) {
        break missingId;
      }

      id = R.id.llCaloriesDetect;
      LinearLayout llCaloriesDetect = ViewBindings.findChildViewById(rootView, id);
      if (llCaloriesDetect == null) {
        break missingId;
      }

      id = R.id.llHr;
      LinearLayout llHr = ViewBindings.findChildViewById(rootView, id);
      if (llHr == null) {
        break missingId;
      }

      id = R.id.llMedium;
      LinearLayout llMedium = ViewBindings.findChildViewById(rootView, id);
      if (llMedium == null) {
        break missingId;
      }

      id = R.id.llPace;
      LinearLayout llPace = ViewBindings.findChildViewById(rootView, id);
      if (llPace == null) {
        break missingId;
      }

      // Uses the root directly instead of looking it up, because the search above covers only
      // descendants. If the root is not a LinearLayout, this cast throws a ClassCastException, and
      // id keeps its previous value unused.
      LinearLayout llPopWorkoutFragment = (LinearLayout) rootView;

      id = R.id.llStartEndTime;
      LinearLayout llStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartEndTime == null) {
        break missingId;
      }

      id = R.id.llSteps;
      LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      // Typed as ProgressBar through the assignment, so a view with this id of any other class
      // fails here with a ClassCastException.
      id = R.id.pbGoal;
      ProgressBar pbGoal = ViewBindings.findChildViewById(rootView, id);
      if (pbGoal == null) {
        break missingId;
      }

      id = R.id.rlDisconnect;
      RelativeLayout rlDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (rlDisconnect == null) {
        break missingId;
      }

      id = R.id.rlWorkoutTopData;
      RelativeLayout rlWorkoutTopData = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkoutTopData == null) {
        break missingId;
      }

      id = R.id.tvCountTime;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tvDetectDate;
      TextView tvDetectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectDate == null) {
        break missingId;
      }

      id = R.id.tvDisconnectTips;
      TextView tvDisconnectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectTips == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvGoalValue;
      TextView tvGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalValue == null) {
        break missingId;
      }

      id = R.id.tvIntensity;
      TextView tvIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvIntensity == null) {
        break missingId;
      }

      id = R.id.tvMainValue;
      TextView tvMainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainValue == null) {
        break missingId;
      }

      id = R.id.tvMedium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The title, unit and value views for each numbered data slot are looked up as consecutive
      // triples. Slot one also has separate title and value views with the Detect suffix.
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

      id = R.id.tv_workout_data_one_title_detect;
      TextView tvWorkoutDataOneTitleDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneTitleDetect == null) {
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

      id = R.id.tv_workout_data_one_value_detect;
      TextView tvWorkoutDataOneValueDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneValueDetect == null) {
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

      // Reached only when every lookup found a view, so every argument passed here is non-null.
      // The root is cast again, but that cast cannot fail because the same cast already succeeded
      // above.
      return new FragmentPopularWorkoutStatisticsDataBinding((LinearLayout) rootView,
          binding_avgHeartRate, clDetectedTips, glStatisticsData, binding_heartRateZone,
          ivDisconnect, ivWorkoutDetectedTips, layoutWorkoutDataCaloriesOne, layoutWorkoutDataFour,
          layoutWorkoutDataOne, layoutWorkoutDataSeven, layoutWorkoutDataSix,
          layoutWorkoutDataThree, layoutWorkoutDataTwo, lineVerticalFive, lineVerticalFour,
          llCalories, llCaloriesDetect, llHr, llMedium, llPace, llPopWorkoutFragment, llStartEndTime,
          llSteps, pbGoal, rlDisconnect, rlWorkoutTopData, tvCountTime, tvDetectDate,
          tvDisconnectTips, tvDistanceUnit, tvEndTime, tvGoalValue, tvIntensity, tvMainValue,
          tvMedium, tvStartTime, tvWorkoutDataFourTitle, tvWorkoutDataFourUnit,
          tvWorkoutDataFourValue, tvWorkoutDataOneTitle, tvWorkoutDataOneTitleDetect,
          tvWorkoutDataOneUnit, tvWorkoutDataOneValue, tvWorkoutDataOneValueDetect,
          tvWorkoutDataThreeTitle, tvWorkoutDataThreeUnit, tvWorkoutDataThreeValue,
          tvWorkoutDataTwoTitle, tvWorkoutDataTwoUnit, tvWorkoutDataTwoValue);
    }
    // Runs only after a break, so id still holds the id whose lookup returned null.
    // getResourceName returns the full package:type/entry form. For example, a missing tvMedium
    // yields "<package>:id/tvMedium", and the message becomes "Missing required view with ID:
    // <package>:id/tvMedium".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partially filled binding.
    // Because the message names the id, a mismatch between the layout and this class can be traced
    // without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
