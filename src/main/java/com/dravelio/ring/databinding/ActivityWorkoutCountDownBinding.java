/*
 * Holds the single countdown TextView of the activity_workout_count_down layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * throws NullPointerException with the resource name if tvRunCountdown is absent, and otherwise
 * returns a binding with the field set.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

@SuppressWarnings("unused")
public final class ActivityWorkoutCountDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRunCountdown;

  private ActivityWorkoutCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRunCountdown) {
    this.rootView = rootView;
    this.tvRunCountdown = tvRunCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. The parent is passed only for layout
    // params, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_workout_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutCountDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvRunCountdown;
      TextView tvRunCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvRunCountdown == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and a root of another type throws
      // ClassCastException.
      return new ActivityWorkoutCountDownBinding((ConstraintLayout) rootView, tvRunCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by the break above, so id is R.id.tvRunCountdown in every case that gets here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
