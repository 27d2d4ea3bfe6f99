/*
 * Gives typed access to the child views of the activity_popular_workout layout, so screen code
 * reads fields instead of repeating findViewById calls. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each required child by id, in field order, and
 * stops at the first absent one with a NullPointerException that names it. Only when every lookup
 * succeeds does it cast the root to RelativeLayout and hand everything to the private constructor,
 * so a returned binding never holds a null view. All fields are final and set once, and the class
 * keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.CircleProgressView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. Each instance refers to one inflated tree, and holding the binding keeps every view in
 * that tree reachable.
 */
public final class ActivityPopularWorkoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root it is given to RelativeLayout only after all
   * child lookups succeed, so a root of another class fails with ClassCastException only once
   * every child has been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clCountDownTimer;

  /**
   * cpvLock and cpvUnlock use the app's own CircleProgressView type, so its methods can be called
   * on them without a cast.
   */
  @NonNull
  public final CircleProgressView cpvLock;

  @NonNull
  public final CircleProgressView cpvUnlock;

  @NonNull
  public final GridLayout glStatisticsData;

  @NonNull
  public final ImageView ivConnect;

  /**
   * ivDisconnect1 to ivDisconnect4, ivDisconnectGoal and ivDisconnectTime are separate ImageViews,
   * each found under its own id.
   */
  @NonNull
  public final ImageView ivDisconnect1;

  @NonNull
  public final ImageView ivDisconnect2;

  @NonNull
  public final ImageView ivDisconnect3;

  @NonNull
  public final ImageView ivDisconnect4;

  @NonNull
  public final ImageView ivDisconnectGoal;

  @NonNull
  public final ImageView ivDisconnectTime;

  @NonNull
  public final LinearLayout layoutFinishContinue;

  @NonNull
  public final LinearLayout layoutLockPause;

  @NonNull
  public final LinearLayout layoutWorkoutDataFour;

  /**
   * layoutWorkoutDataOne and layoutWorkoutDataThree are RelativeLayouts, while
   * layoutWorkoutDataTwo and layoutWorkoutDataFour are LinearLayouts. Code that builds
   * LayoutParams for their children must use the matching parent's LayoutParams class.
   */
  @NonNull
  public final RelativeLayout layoutWorkoutDataOne;

  @NonNull
  public final RelativeLayout layoutWorkoutDataThree;

  @NonNull
  public final LinearLayout layoutWorkoutDataTwo;

  @NonNull
  public final LinearLayout layoutWorkoutMainData;

  @NonNull
  public final LinearLayout llConnect;

  /**
   * A standard ProgressBar, so setProgress and setMax apply directly.
   */
  @NonNull
  public final ProgressBar progressbarTrainingGoal;

  @NonNull
  public final RelativeLayout rlWorkoutTopData;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGoalValue;

  @NonNull
  public final TextView tvMainValue;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvRunCountdown;

  @NonNull
  public final TextView tvStartNow;

  /**
   * Each of the four workout data blocks has one unit TextView and one value TextView, and each is
   * looked up separately.
   */
  @NonNull
  public final TextView tvWorkoutDataFourUnit;

  @NonNull
  public final TextView tvWorkoutDataFourValue;

  @NonNull
  public final TextView tvWorkoutDataOneUnit;

  @NonNull
  public final TextView tvWorkoutDataOneValue;

  @NonNull
  public final TextView tvWorkoutDataThreeUnit;

  @NonNull
  public final TextView tvWorkoutDataThreeValue;

  @NonNull
  public final TextView tvWorkoutDataTwoUnit;

  @NonNull
  public final TextView tvWorkoutDataTwoValue;

  /**
   * vLine and vTopLine are typed only as View, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vTopLine;

  /**
   * Only assigns and performs no checks of its own. It relies on bind having already rejected
   * every null. Many neighbouring parameters share a type, for example the run of TextViews.
   * Swapping two arguments here or in bind's call would still compile but would wire fields to the
   * wrong views, so the argument order must match bind exactly.
   */
  private ActivityPopularWorkoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clCountDownTimer, @NonNull CircleProgressView cpvLock,
      @NonNull CircleProgressView cpvUnlock, @NonNull GridLayout glStatisticsData,
      @NonNull ImageView ivConnect, @NonNull ImageView ivDisconnect1,
      @NonNull ImageView ivDisconnect2, @NonNull ImageView ivDisconnect3,
      @NonNull ImageView ivDisconnect4, @NonNull ImageView ivDisconnectGoal,
      @NonNull ImageView ivDisconnectTime, @NonNull LinearLayout layoutFinishContinue,
      @NonNull LinearLayout layoutLockPause, @NonNull LinearLayout layoutWorkoutDataFour,
      @NonNull RelativeLayout layoutWorkoutDataOne, @NonNull RelativeLayout layoutWorkoutDataThree,
      @NonNull LinearLayout layoutWorkoutDataTwo, @NonNull LinearLayout layoutWorkoutMainData,
      @NonNull LinearLayout llConnect, @NonNull ProgressBar progressbarTrainingGoal,
      @NonNull RelativeLayout rlWorkoutTopData, @NonNull TextView tvConnect,
      @NonNull TextView tvContinue, @NonNull TextView tvCountTime,
      @NonNull TextView tvDistanceUnit, @NonNull TextView tvFinish, @NonNull TextView tvGoalValue,
      @NonNull TextView tvMainValue, @NonNull TextView tvPause, @NonNull TextView tvRunCountdown,
      @NonNull TextView tvStartNow, @NonNull TextView tvWorkoutDataFourUnit,
      @NonNull TextView tvWorkoutDataFourValue, @NonNull TextView tvWorkoutDataOneUnit,
      @NonNull TextView tvWorkoutDataOneValue, @NonNull TextView tvWorkoutDataThreeUnit,
      @NonNull TextView tvWorkoutDataThreeValue, @NonNull TextView tvWorkoutDataTwoUnit,
      @NonNull TextView tvWorkoutDataTwoValue, @NonNull View vLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.clCountDownTimer = clCountDownTimer;
    this.cpvLock = cpvLock;
    this.cpvUnlock = cpvUnlock;
    this.glStatisticsData = glStatisticsData;
    this.ivConnect = ivConnect;
    this.ivDisconnect1 = ivDisconnect1;
    this.ivDisconnect2 = ivDisconnect2;
    this.ivDisconnect3 = ivDisconnect3;
    this.ivDisconnect4 = ivDisconnect4;
    this.ivDisconnectGoal = ivDisconnectGoal;
    this.ivDisconnectTime = ivDisconnectTime;
    this.layoutFinishContinue = layoutFinishContinue;
    this.layoutLockPause = layoutLockPause;
    this.layoutWorkoutDataFour = layoutWorkoutDataFour;
    this.layoutWorkoutDataOne = layoutWorkoutDataOne;
    this.layoutWorkoutDataThree = layoutWorkoutDataThree;
    this.layoutWorkoutDataTwo = layoutWorkoutDataTwo;
    this.layoutWorkoutMainData = layoutWorkoutMainData;
    this.llConnect = llConnect;
    this.progressbarTrainingGoal = progressbarTrainingGoal;
    this.rlWorkoutTopData = rlWorkoutTopData;
    this.tvConnect = tvConnect;
    this.tvContinue = tvContinue;
    this.tvCountTime = tvCountTime;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvFinish = tvFinish;
    this.tvGoalValue = tvGoalValue;
    this.tvMainValue = tvMainValue;
    this.tvPause = tvPause;
    this.tvRunCountdown = tvRunCountdown;
    this.tvStartNow = tvStartNow;
    this.tvWorkoutDataFourUnit = tvWorkoutDataFourUnit;
    this.tvWorkoutDataFourValue = tvWorkoutDataFourValue;
    this.tvWorkoutDataOneUnit = tvWorkoutDataOneUnit;
    this.tvWorkoutDataOneValue = tvWorkoutDataOneValue;
    this.tvWorkoutDataThreeUnit = tvWorkoutDataThreeUnit;
    this.tvWorkoutDataThreeValue = tvWorkoutDataThreeValue;
    this.tvWorkoutDataTwoUnit = tvWorkoutDataTwoUnit;
    this.tvWorkoutDataTwoValue = tvWorkoutDataTwoValue;
    this.vLine = vLine;
    this.vTopLine = vTopLine;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the layout's
   * root type without casting, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching. Without a parent, the LayoutInflater cannot turn the root's
   * layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ActivityPopularWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static ActivityPopularWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent. Passing parent still lets the inflater build the root's LayoutParams for
    // that parent's type.
    View root = inflater.inflate(R.layout.activity_popular_workout, parent, false);
    // Attaches manually after inflating, so the root joins the parent using the LayoutParams made
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so their lookups and failure behaviour are the same as a direct
    // bind call.
    return bind(root);
  }

  /**
   * Each findChildViewById call is generic, and its result is cast to the declared local type on
   * assignment. A view found under the right id but of another class therefore throws
   * ClassCastException instead of returning null.
   */
  @NonNull
  public static ActivityPopularWorkoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block turns every failed lookup into a jump past the return to the throw below,
    // with id still holding the lookup that failed. Lookups run in field order, so only the first
    // missing view is reported. For example, if tvFinish is absent, the checks through
    // tvDistanceUnit pass, id becomes R.id.tvFinish, and the exception names tvFinish even if
    // later views are also missing.
    missingId: {
      id = R.id.clCountDownTimer;
      // Assigning id before each lookup is what makes the later message accurate. A lookup added
      // without updating id would report the previous view's name.
      RelativeLayout clCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownTimer == null) {
        break missingId;
      }

      id = R.id.cpvLock;
      CircleProgressView cpvLock = ViewBindings.findChildViewById(rootView, id);
      if (cpvLock == null) {
        break missingId;
      }

      id = R.id.cpvUnlock;
      CircleProgressView cpvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (cpvUnlock == null) {
        break missingId;
      }

      id = R.id.glStatisticsData;
      GridLayout glStatisticsData = ViewBindings.findChildViewById(rootView, id);
      if (glStatisticsData == null) {
        break missingId;
      }

      id = R.id.ivConnect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.ivDisconnect1;
      ImageView ivDisconnect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect1 == null) {
        break missingId;
      }

      id = R.id.ivDisconnect2;
      ImageView ivDisconnect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect2 == null) {
        break missingId;
      }

      id = R.id.ivDisconnect3;
      ImageView ivDisconnect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect3 == null) {
        break missingId;
      }

      id = R.id.ivDisconnect4;
      ImageView ivDisconnect4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect4 == null) {
        break missingId;
      }

      id = R.id.ivDisconnectGoal;
      ImageView ivDisconnectGoal = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectGoal == null) {
        break missingId;
      }

      id = R.id.ivDisconnectTime;
      ImageView ivDisconnectTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectTime == null) {
        break missingId;
      }

      id = R.id.layoutFinishContinue;
      LinearLayout layoutFinishContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishContinue == null) {
        break missingId;
      }

      id = R.id.layoutLockPause;
      LinearLayout layoutLockPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockPause == null) {
        break missingId;
      }

      id = R.id.layoutWorkoutDataFour;
      LinearLayout layoutWorkoutDataFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataFour == null) {
        break missingId;
      }

      id = R.id.layoutWorkoutDataOne;
      RelativeLayout layoutWorkoutDataOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataOne == null) {
        break missingId;
      }

      id = R.id.layoutWorkoutDataThree;
      RelativeLayout layoutWorkoutDataThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataThree == null) {
        break missingId;
      }

      id = R.id.layoutWorkoutDataTwo;
      LinearLayout layoutWorkoutDataTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataTwo == null) {
        break missingId;
      }

      id = R.id.layoutWorkoutMainData;
      LinearLayout layoutWorkoutMainData = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutMainData == null) {
        break missingId;
      }

      id = R.id.llConnect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      // Same pattern as above. The local's declared type, ProgressBar, sets the cast applied to
      // the found view.
      id = R.id.progressbarTrainingGoal;
      ProgressBar progressbarTrainingGoal = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTrainingGoal == null) {
        break missingId;
      }

      id = R.id.rlWorkoutTopData;
      RelativeLayout rlWorkoutTopData = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkoutTopData == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvCountTime;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvGoalValue;
      TextView tvGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalValue == null) {
        break missingId;
      }

      id = R.id.tvMainValue;
      TextView tvMainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainValue == null) {
        break missingId;
      }

      id = R.id.tvPause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      // tvRunCountdown, tvCountTime and clCountDownTimer have separate ids and are separate
      // fields, so each is looked up independently.
      id = R.id.tvRunCountdown;
      TextView tvRunCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvRunCountdown == null) {
        break missingId;
      }

      id = R.id.tvStartNow;
      TextView tvStartNow = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNow == null) {
        break missingId;
      }

      id = R.id.tvWorkoutDataFourUnit;
      TextView tvWorkoutDataFourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFourUnit == null) {
        break missingId;
      }

      id = R.id.tvWorkoutDataFourValue;
      TextView tvWorkoutDataFourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFourValue == null) {
        break missingId;
      }

      id = R.id.tvWorkoutDataOneUnit;
      TextView tvWorkoutDataOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneUnit == null) {
        break missingId;
      }

      id = R.id.tvWorkoutDataOneValue;
      TextView tvWorkoutDataOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneValue == null) {
        break missingId;
      }

      id = R.id.tvWorkoutDataThreeUnit;
      TextView tvWorkoutDataThreeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataThreeUnit == null) {
        break missingId;
      }

      id = R.id.tvWorkoutDataThreeValue;
      TextView tvWorkoutDataThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataThreeValue == null) {
        break missingId;
      }

      id = R.id.tvWorkoutDataTwoUnit;
      TextView tvWorkoutDataTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoUnit == null) {
        break missingId;
      }

      id = R.id.tvWorkoutDataTwoValue;
      TextView tvWorkoutDataTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoValue == null) {
        break missingId;
      }

      // Typed as plain View, so any view class under this id passes the type check.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every local in the block is
      // non-null.
      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root cast happens only here. The argument list follows the constructor's parameter
      // order one for one.
      return new ActivityPopularWorkoutBinding((RelativeLayout) rootView, clCountDownTimer,
          cpvLock, cpvUnlock, glStatisticsData, ivConnect, ivDisconnect1, ivDisconnect2,
          ivDisconnect3, ivDisconnect4, ivDisconnectGoal, ivDisconnectTime, layoutFinishContinue,
          layoutLockPause, layoutWorkoutDataFour, layoutWorkoutDataOne, layoutWorkoutDataThree,
          layoutWorkoutDataTwo, layoutWorkoutMainData, llConnect, progressbarTrainingGoal,
          rlWorkoutTopData, tvConnect, tvContinue, tvCountTime, tvDistanceUnit, tvFinish,
          tvGoalValue, tvMainValue, tvPause, tvRunCountdown, tvStartNow, tvWorkoutDataFourUnit,
          tvWorkoutDataFourValue, tvWorkoutDataOneUnit, tvWorkoutDataOneValue,
          tvWorkoutDataThreeUnit, tvWorkoutDataThreeValue, tvWorkoutDataTwoUnit,
          tvWorkoutDataTwoValue, vLine, vTopLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a binding-specific exception, so callers that catch
    // failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
