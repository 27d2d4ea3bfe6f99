/*
 * Binds an inflated dialog_detected_workout tree to its cancel, title and done TextViews and a
 * RecyclerView of workouts. inflate inflates detached, attaches to the parent only on request, and
 * calls bind. bind finds the four ids in order and throws a NullPointerException naming the first
 * missing one.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

/**
 * Binds R.layout.dialog_detected_workout: the list of workout kinds under a title, with cancel and done.
 */
public final class DialogDetectedWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDone;

  /**
   * Only the RecyclerView reference is kept; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvWorkout;

  private DialogDetectedWorkoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull TextView tvDone, @NonNull RecyclerView rvWorkout) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvDone = tvDone;
    this.rvWorkout = rvWorkout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetectedWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetectedWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root that bind requires.
    View root = inflater.inflate(R.layout.dialog_detected_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetectedWorkoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is cancel, title, done, then the list; a null at any step skips every later
      // lookup.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.rv_workout;
      // A view with this id that is not a RecyclerView fails with ClassCastException at this
      // assignment.
      RecyclerView rvWorkout = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DialogDetectedWorkoutBinding((LinearLayout) rootView, tvCancel, tvTitle, tvDone, rvWorkout);
    }
    // The message names the id that was looked up last, which is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
