/*
 * Holds typed references to the forty views of the activity_gps_workout layout that bind requires:
 * two map views from different SDKs, start, pause and end controls, GPS signal and connection
 * indicators, a goal progress bar, countdown and screen-unlock areas, and labels for training
 * values. inflate builds the tree from the layout resource and passes its root to bind. bind looks
 * up each child by ID in a fixed order; on the first miss it throws NullPointerException naming
 * that ID, otherwise it passes every view to the private constructor. Fields are final and public,
 * so callers read them directly and nothing here changes after creation.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.GpsSignalView;
import com.dravelio.ring.common.component.RectangleProgressView;

/**
 * Instances are created only by bind, so holding one means all forty required views were found
 * under the same root.
 */
public final class ActivityGpsWorkoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView aMapView;

  @NonNull
  public final Button btnGoalSetting;

  @NonNull
  public final Button btnScreenLock;

  @NonNull
  public final TextView btnTrainingEnd;

  @NonNull
  public final TextView btnTrainingPause;

  @NonNull
  public final TextView btnTrainingStart;

  @NonNull
  public final com.google.android.gms.maps.MapView googleMapView;

  @NonNull
  public final GpsSignalView gpsSignalView;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivDisconnect1;

  @NonNull
  public final ImageView ivDisconnect2;

  @NonNull
  public final ImageView ivDisconnect3;

  @NonNull
  public final ImageView ivDisconnect4;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final View lineTrainingDefault;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llSignal;

  @NonNull
  public final LinearLayout llTrainingDetail;

  @NonNull
  public final LinearLayout llTrainingHr;

  @NonNull
  public final LinearLayout llTrainingSetting;

  @NonNull
  public final LinearLayout llTrainingState;

  @NonNull
  public final RectangleProgressView progressViewUnlock;

  @NonNull
  public final ProgressBar progressbarTrainingGoal;

  @NonNull
  public final RelativeLayout rlCountDownTimer;

  @NonNull
  public final RelativeLayout rlScreenUnlock;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvStartNow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrainingCurrentValue;

  @NonNull
  public final TextView tvTrainingDetail1;

  @NonNull
  public final TextView tvTrainingDetail2;

  @NonNull
  public final TextView tvTrainingDetail3;

  @NonNull
  public final TextView tvTrainingDetailName1;

  @NonNull
  public final TextView tvTrainingDetailName2;

  @NonNull
  public final TextView tvTrainingDetailName3;

  @NonNull
  public final TextView tvTrainingGoalValue;

  @NonNull
  public final TextView tvTrainingHr;

  /**
   * Receives the views in the same order as the field declarations; only bind calls it, after
   * every argument has passed its null check.
   */
  private ActivityGpsWorkoutBinding(@NonNull RelativeLayout rootView, @NonNull MapView aMapView,
      @NonNull Button btnGoalSetting, @NonNull Button btnScreenLock,
      @NonNull TextView btnTrainingEnd, @NonNull TextView btnTrainingPause,
      @NonNull TextView btnTrainingStart,
      @NonNull com.google.android.gms.maps.MapView googleMapView,
      @NonNull GpsSignalView gpsSignalView, @NonNull ImageView ivConnect,
      @NonNull ImageView ivDisconnect1, @NonNull ImageView ivDisconnect2,
      @NonNull ImageView ivDisconnect3, @NonNull ImageView ivDisconnect4,
      @NonNull ImageView ivLocation, @NonNull ImageView ivTitleBack,
      @NonNull View lineTrainingDefault, @NonNull LinearLayout llConnect,
      @NonNull LinearLayout llSignal, @NonNull LinearLayout llTrainingDetail,
      @NonNull LinearLayout llTrainingHr, @NonNull LinearLayout llTrainingSetting,
      @NonNull LinearLayout llTrainingState,
      @NonNull RectangleProgressView progressViewUnlock,
      @NonNull ProgressBar progressbarTrainingGoal,
      @NonNull RelativeLayout rlCountDownTimer, @NonNull RelativeLayout rlScreenUnlock,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvConnect,
      @NonNull TextView tvCountDown, @NonNull TextView tvStartNow, @NonNull TextView tvTitle,
      @NonNull TextView tvTrainingCurrentValue, @NonNull TextView tvTrainingDetail1,
      @NonNull TextView tvTrainingDetail2, @NonNull TextView tvTrainingDetail3,
      @NonNull TextView tvTrainingDetailName1, @NonNull TextView tvTrainingDetailName2,
      @NonNull TextView tvTrainingDetailName3, @NonNull TextView tvTrainingGoalValue,
      @NonNull TextView tvTrainingHr) {
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.btnGoalSetting = btnGoalSetting;
    this.btnScreenLock = btnScreenLock;
    this.btnTrainingEnd = btnTrainingEnd;
    this.btnTrainingPause = btnTrainingPause;
    this.btnTrainingStart = btnTrainingStart;
    this.googleMapView = googleMapView;
    this.gpsSignalView = gpsSignalView;
    this.ivConnect = ivConnect;
    this.ivDisconnect1 = ivDisconnect1;
    this.ivDisconnect2 = ivDisconnect2;
    this.ivDisconnect3 = ivDisconnect3;
    this.ivDisconnect4 = ivDisconnect4;
    this.ivLocation = ivLocation;
    this.ivTitleBack = ivTitleBack;
    this.lineTrainingDefault = lineTrainingDefault;
    this.llConnect = llConnect;
    this.llSignal = llSignal;
    this.llTrainingDetail = llTrainingDetail;
    this.llTrainingHr = llTrainingHr;
    this.llTrainingSetting = llTrainingSetting;
    this.llTrainingState = llTrainingState;
    this.progressViewUnlock = progressViewUnlock;
    this.progressbarTrainingGoal = progressbarTrainingGoal;
    this.rlCountDownTimer = rlCountDownTimer;
    this.rlScreenUnlock = rlScreenUnlock;
    this.rlTitleBar = rlTitleBar;
    this.tvConnect = tvConnect;
    this.tvCountDown = tvCountDown;
    this.tvStartNow = tvStartNow;
    this.tvTitle = tvTitle;
    this.tvTrainingCurrentValue = tvTrainingCurrentValue;
    this.tvTrainingDetail1 = tvTrainingDetail1;
    this.tvTrainingDetail2 = tvTrainingDetail2;
    this.tvTrainingDetail3 = tvTrainingDetail3;
    this.tvTrainingDetailName1 = tvTrainingDetailName1;
    this.tvTrainingDetailName2 = tvTrainingDetailName2;
    this.tvTrainingDetailName3 = tvTrainingDetailName3;
    this.tvTrainingGoalValue = tvTrainingGoalValue;
    this.tvTrainingHr = tvTrainingHr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater.inflate would return the
    // parent, and bind would search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_gps_workout, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly; the view is
    // added only after inflation succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a required view is missing, the root has already been
    // added to the parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityGpsWorkoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: every failed lookup breaks straight to the throw below, leaving the missing
    // ID in id; the return inside is reached only when all forty lookups succeed.
    missingId: {
      id = R.id.aMapView;
      // findChildViewById is generic, so the cast to MapView happens at this assignment; a view
      // with this ID but another class throws ClassCastException rather than being reported as
      // missing.
      MapView aMapView = ViewBindings.findChildViewById(rootView, id);
      if (aMapView == null) {
        break missingId;
      }

      id = R.id.btn_goal_setting;
      Button btnGoalSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnGoalSetting == null) {
        break missingId;
      }

      id = R.id.btn_screen_lock;
      Button btnScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenLock == null) {
        break missingId;
      }

      id = R.id.btn_training_end;
      TextView btnTrainingEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainingEnd == null) {
        break missingId;
      }

      id = R.id.btn_training_pause;
      TextView btnTrainingPause = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainingPause == null) {
        break missingId;
      }

      id = R.id.btn_training_start;
      TextView btnTrainingStart = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainingStart == null) {
        break missingId;
      }

      id = R.id.googleMapView;
      // The declared type selects the Google MapView here; a view of the amap class with this ID
      // would fail the cast.
      com.google.android.gms.maps.MapView googleMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }

      // Lookups run in field order, not layout order. For example, if both gpsSignalView and
      // tvTitle are absent, the message names gpsSignalView, and tvTitle is never checked.
      id = R.id.gpsSignalView;
      GpsSignalView gpsSignalView = ViewBindings.findChildViewById(rootView, id);
      if (gpsSignalView == null) {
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

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivTitleBack;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.line_training_default;
      // Declared as plain View, so any view class with this ID passes; only its presence is
      // checked.
      View lineTrainingDefault = ViewBindings.findChildViewById(rootView, id);
      if (lineTrainingDefault == null) {
        break missingId;
      }

      id = R.id.llConnect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.llSignal;
      LinearLayout llSignal = ViewBindings.findChildViewById(rootView, id);
      if (llSignal == null) {
        break missingId;
      }

      id = R.id.ll_training_detail;
      LinearLayout llTrainingDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingDetail == null) {
        break missingId;
      }

      id = R.id.ll_training_hr;
      LinearLayout llTrainingHr = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingHr == null) {
        break missingId;
      }

      id = R.id.ll_training_setting;
      LinearLayout llTrainingSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingSetting == null) {
        break missingId;
      }

      id = R.id.ll_training_state;
      LinearLayout llTrainingState = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingState == null) {
        break missingId;
      }

      id = R.id.progressViewUnlock;
      // RectangleProgressView and the ProgressBar below are separate required views with their own
      // IDs.
      RectangleProgressView progressViewUnlock = ViewBindings.findChildViewById(rootView, id);
      if (progressViewUnlock == null) {
        break missingId;
      }

      id = R.id.progressbarTrainingGoal;
      ProgressBar progressbarTrainingGoal = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTrainingGoal == null) {
        break missingId;
      }

      id = R.id.rlCountDownTimer;
      RelativeLayout rlCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (rlCountDownTimer == null) {
        break missingId;
      }

      id = R.id.rlScreenUnlock;
      RelativeLayout rlScreenUnlock = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenUnlock == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      // The ID names mix two styles, such as tv_count_down and tvStartNow; each constant must
      // match the android:id written in the layout, or the lookup returns null.
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvStartNow;
      TextView tvStartNow = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrainingCurrentValue;
      TextView tvTrainingCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingCurrentValue == null) {
        break missingId;
      }

      // The three detail values and the three detail names below are looked up as six independent
      // IDs; no index links a value to its name, beyond the matching suffixes.
      id = R.id.tv_training_detail_1;
      TextView tvTrainingDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_2;
      TextView tvTrainingDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_3;
      TextView tvTrainingDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetail3 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_name_1;
      TextView tvTrainingDetailName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetailName1 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_name_2;
      TextView tvTrainingDetailName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetailName2 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_name_3;
      TextView tvTrainingDetailName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetailName3 == null) {
        break missingId;
      }

      id = R.id.tvTrainingGoalValue;
      TextView tvTrainingGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingGoalValue == null) {
        break missingId;
      }

      id = R.id.tv_training_hr;
      TextView tvTrainingHr = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingHr == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a root of another
      // class throws ClassCastException instead of the missing-view exception.
      return new ActivityGpsWorkoutBinding((RelativeLayout) rootView, aMapView, btnGoalSetting,
          btnScreenLock, btnTrainingEnd, btnTrainingPause, btnTrainingStart, googleMapView,
          gpsSignalView, ivConnect, ivDisconnect1, ivDisconnect2, ivDisconnect3, ivDisconnect4,
          ivLocation, ivTitleBack, lineTrainingDefault, llConnect, llSignal, llTrainingDetail,
          llTrainingHr, llTrainingSetting, llTrainingState, progressViewUnlock,
          progressbarTrainingGoal, rlCountDownTimer, rlScreenUnlock, rlTitleBar, tvConnect,
          tvCountDown, tvStartNow, tvTitle, tvTrainingCurrentValue, tvTrainingDetail1,
          tvTrainingDetail2, tvTrainingDetail3, tvTrainingDetailName1, tvTrainingDetailName2,
          tvTrainingDetailName3, tvTrainingGoalValue, tvTrainingHr);
    }
    // getResourceName converts the numeric ID left in id into a package:id/entry name; if
    // tv_training_hr were the first missing view, the entry part would be tv_training_hr.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix to that resource name, and one exception reports only one
    // missing view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
