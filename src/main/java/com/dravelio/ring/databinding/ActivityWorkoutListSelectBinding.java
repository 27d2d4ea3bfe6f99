/*
 * Binds the activity_workout_list_select layout, which has a ConstraintLayout root with an
 * included toolbar and a RecyclerView. The inflate overloads inflate the layout and pass its root
 * to bind, which finds bar and rcv_workout in that order. A missing one raises
 * NullPointerException with its resource name, and the found toolbar view is wrapped in a
 * LayoutAppToolbarBinding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

@SuppressWarnings("unused")
public final class ActivityWorkoutListSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final RecyclerView rcvWorkout;

  private ActivityWorkoutListSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppToolbarBinding bar, @NonNull RecyclerView rcvWorkout) {
    this.rootView = rootView;
    this.bar = bar;
    this.rcvWorkout = rcvWorkout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. With attachToParent true, the parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_workout_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutListSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Made right after the bar lookup, before rcv_workout is checked, so it is built even if the
      // list view is missing.
      LayoutAppToolbarBinding binding_bar = LayoutAppToolbarBinding.bind(bar);

      id = R.id.rcv_workout;
      RecyclerView rcvWorkout = ViewBindings.findChildViewById(rootView, id);
      if (rcvWorkout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ActivityWorkoutListSelectBinding((ConstraintLayout) rootView, binding_bar,
          rcvWorkout);
    }
    // id still holds the lookup that failed; for example, R.id.rcv_workout when only the list is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
