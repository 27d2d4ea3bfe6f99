/*
 * Binds the views of the activity_workout_detected_main layout under a NestedScrollView root: two
 * ImageViews, one RecyclerView, eleven TextViews and one plain View. The inflate overloads inflate
 * the layout and hand its root to bind, which resolves all fifteen children by id, one after
 * another, in the same order as the constructor parameters. The first lookup that finds nothing
 * stops the sequence, and its id is reported in a NullPointerException. A returned binding
 * therefore has all fifteen fields set, and callers can use them without null checks. The binding
 * only finds views; it sets no text, adapter or listener.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

@SuppressWarnings("unused")
public final class ActivityWorkoutDetectedMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view given to bind, so the layout root has to
   * be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivImgs;

  @NonNull
  public final ImageView ivWorkoutDetectedTipsActivity;

  /**
   * Only the RecyclerView is found here; its adapter and layout manager have to be set by the
   * caller after binding.
   */
  @NonNull
  public final RecyclerView rvDetectedItem;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTimes;

  @NonNull
  public final TextView tvWorkoutEditCalories;

  /**
   * Typed as a plain View, so the lookup accepts whatever widget class carries view_divider in the
   * layout.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The argument
   * order must match the lookups in bind, and two swapped TextView arguments would still compile.
   */
  private ActivityWorkoutDetectedMainBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivImgs, @NonNull ImageView ivWorkoutDetectedTipsActivity,
      @NonNull RecyclerView rvDetectedItem, @NonNull TextView tvCalories,
      @NonNull TextView tvConfirm, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvKcal, @NonNull TextView tvMedium, @NonNull TextView tvMin,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTotalTimes,
      @NonNull TextView tvWorkoutEditCalories, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivImgs = ivImgs;
    this.ivWorkoutDetectedTipsActivity = ivWorkoutDetectedTipsActivity;
    this.rvDetectedItem = rvDetectedItem;
    this.tvCalories = tvCalories;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvKcal = tvKcal;
    this.tvMedium = tvMedium;
    this.tvMin = tvMin;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalTimes = tvTotalTimes;
    this.tvWorkoutEditCalories = tvWorkoutEditCalories;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutDetectedMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutDetectedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true, so that bind runs on the root
    // before it is added. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_workout_detected_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutDetectedMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Fifteen lookups run in the order listed. A layout missing several of these ids reports only
    // the first one in that order; for example, with both tv_kcal and tv_min absent, the message
    // names tv_kcal.
    missingId: {
      id = R.id.iv_imgs;
      ImageView ivImgs = ViewBindings.findChildViewById(rootView, id);
      if (ivImgs == null) {
        break missingId;
      }

      id = R.id.iv_workout_detected_tips_activity;
      // findChildViewById searches below rootView, so an id that sits only on the root view itself
      // is not matched here.
      ImageView ivWorkoutDetectedTipsActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkoutDetectedTipsActivity == null) {
        break missingId;
      }

      id = R.id.rv_detected_item;
      RecyclerView rvDetectedItem = ViewBindings.findChildViewById(rootView, id);
      if (rvDetectedItem == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_medium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_times;
      TextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      id = R.id.tv_workout_edit_calories;
      TextView tvWorkoutEditCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutEditCalories == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Any view type with this id is accepted, since the target type is View; for the other
      // lookups, a view of a different class under the same id fails with ClassCastException when
      // assigned.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Cast of the root; a layout whose root is not a NestedScrollView throws ClassCastException
      // here, after all lookups have passed.
      return new ActivityWorkoutDetectedMainBinding((NestedScrollView) rootView, ivImgs,
          ivWorkoutDetectedTipsActivity, rvDetectedItem, tvCalories, tvConfirm, tvDelete, tvEdit,
          tvKcal, tvMedium, tvMin, tvTime, tvTitle, tvTotalTimes, tvWorkoutEditCalories,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the id held at the break, so the message names the view that
    // was looked for, not the last one found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
