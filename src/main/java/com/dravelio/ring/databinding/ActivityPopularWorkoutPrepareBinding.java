/*
 * Turns the workout preparation layout into a holder of three typed references: the toolbar
 * include, the goal setting button and the start text. Either inflate overload ends in bind, which
 * returns the holder or fails with the name of the first missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

/**
 * View binding for activity_popular_workout_prepare: toolbar, goal setting button and start action.
 */
public final class ActivityPopularWorkoutPrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final Button btnGoalSetting;

  @NonNull
  public final TextView tvStart;

  /**
   * Reachable only from bind, after all three lookups have returned non-null.
   */
  private ActivityPopularWorkoutPrepareBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppToolbarBinding bar, @NonNull Button btnGoalSetting,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnGoalSetting = btnGoalSetting;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularWorkoutPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularWorkoutPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below; if attachToParent is true with a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.activity_popular_workout_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularWorkoutPrepareBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The toolbar view becomes a LayoutAppToolbarBinding, the type the bar field exposes.
      LayoutAppToolbarBinding binding_bar = LayoutAppToolbarBinding.bind(bar);

      id = R.id.btn_goal_setting;
      Button btnGoalSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnGoalSetting == null) {
        break missingId;
      }

      id = R.id.tv_start;
      // tv_start is required like the others, though it is a TextView and not a Button.
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another root class throws ClassCastException.
      return new ActivityPopularWorkoutPrepareBinding((LinearLayout) rootView, binding_bar,
          btnGoalSetting, tvStart);
    }
    // id still holds the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
