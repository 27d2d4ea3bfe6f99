/*
 * Binds an inflated dialog_workout_goals_reached tree to a Lottie animation view and an OK
 * TextView. inflate inflates detached, attaches to the parent only on request, and calls bind.
 * bind finds both ids in order and throws a NullPointerException naming the first one missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dravelio.ring.R;

/**
 * View binding for dialog_workout_goals_reached: the reminder animation and the OK button.
 */
public final class DialogWorkoutGoalsReachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing in this binding loads, plays or stops the animation; it only holds the view.
   */
  @NonNull
  public final LottieAnimationView ivReminder;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so both views are always non-null when the binding exists.
   */
  private DialogWorkoutGoalsReachedBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivReminder, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivReminder = ivReminder;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkoutGoalsReachedBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkoutGoalsReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_workout_goals_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkoutGoalsReachedBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      // The animation view is checked first; if it is missing, tv_ok is never looked up.
      id = R.id.iv_reminder;
      LottieAnimationView ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogWorkoutGoalsReachedBinding((LinearLayout) rootView, ivReminder, tvOk);
    }
    // getResourceName gives the full name of the failed id, such as one ending in id/iv_reminder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
