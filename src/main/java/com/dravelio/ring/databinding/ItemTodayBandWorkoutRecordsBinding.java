/*
 * Wraps the item_today_band_workout_records layout, exposing the header binding, two LinearLayout
 * containers and four TextViews as typed final fields. inflate creates the tree from the layout
 * resource and hands the root to bind. bind resolves the seven children strictly in field order
 * and returns only when all are present. Since every field is final and none has a setter, the
 * references stay fixed for the life of the binding, tied to the one view tree it was built from.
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

import com.dravelio.ring.R;

public final class ItemTodayBandWorkoutRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  @NonNull
  public final LinearLayout llStartWorkout;

  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStartWorkout;

  @NonNull
  public final TextView tvTimes;

  private ItemTodayBandWorkoutRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutItemHeadTopDataBinding layoutHead, @NonNull LinearLayout llStartWorkout,
      @NonNull LinearLayout llTimes, @NonNull TextView tvCalories, @NonNull TextView tvDuration,
      @NonNull TextView tvStartWorkout, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.llStartWorkout = llStartWorkout;
    this.llTimes = llTimes;
    this.tvCalories = tvCalories;
    this.tvDuration = tvDuration;
    this.tvStartWorkout = tvStartWorkout;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root gets no parent-derived layout params and is not attached;
   * the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static ItemTodayBandWorkoutRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandWorkoutRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; when true, root is added to parent
    // afterwards, so the method still returns a binding over root rather than over parent.
    View root = inflater.inflate(R.layout.item_today_band_workout_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandWorkoutRecordsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if tv_calories is found but tv_duration is not, the break leaves id equal to
    // R.id.tv_duration, and the later lookups for tv_start_workout and tv_times never run.
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      id = R.id.ll_start_workout;
      LinearLayout llStartWorkout = ViewBindings.findChildViewById(rootView, id);
      if (llStartWorkout == null) {
        break missingId;
      }

      id = R.id.ll_times;
      LinearLayout llTimes = ViewBindings.findChildViewById(rootView, id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_start_workout;
      TextView tvStartWorkout = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWorkout == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order; several parameters
      // share a type, so swapping two TextViews or two LinearLayouts would still compile.
      return new ItemTodayBandWorkoutRecordsBinding((LinearLayout) rootView, binding_layoutHead,
          llStartWorkout, llTimes, tvCalories, tvDuration, tvStartWorkout, tvTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
