/*
 * Binds the measure layout: its RelativeLayout root plus four children found by id, one of them a
 * Lottie animation view. inflate produces the root and bind turns it into the binding, failing
 * with the id of the first missing child. The root fills two fields, the private root and the
 * public flMeasure.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.MeasuringPointView;

public final class LayoutMeasureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as the private root, under its own public name.
   */
  @NonNull
  public final RelativeLayout flMeasure;

  @NonNull
  public final ImageView icCloseAnim;

  /**
   * A LottieAnimationView, not an ImageView, so the layout's iv_measure view must be of that class
   * for bind's assignment to succeed.
   */
  @NonNull
  public final LottieAnimationView ivMeasure;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final MeasuringPointView viewMeasuringPoint;

  private LayoutMeasureBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flMeasure,
      @NonNull ImageView icCloseAnim, @NonNull LottieAnimationView ivMeasure,
      @NonNull TextView tvMeasure, @NonNull MeasuringPointView viewMeasuringPoint) {
    this.rootView = rootView;
    this.flMeasure = flMeasure;
    this.icCloseAnim = icCloseAnim;
    this.ivMeasure = ivMeasure;
    this.tvMeasure = tvMeasure;
    this.viewMeasuringPoint = viewMeasuringPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned root as the inflated view; adding to the parent happens only
    // below, when asked.
    View root = inflater.inflate(R.layout.layout_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException before any child is checked.
      RelativeLayout flMeasure = (RelativeLayout) rootView;

      id = R.id.ic_close_anim;
      ImageView icCloseAnim = ViewBindings.findChildViewById(rootView, id);
      if (icCloseAnim == null) {
        break missingId;
      }

      id = R.id.iv_measure;
      LottieAnimationView ivMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasure == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.view_measuring_point;
      MeasuringPointView viewMeasuringPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasuringPoint == null) {
        break missingId;
      }

      return new LayoutMeasureBinding((RelativeLayout) rootView, flMeasure, icCloseAnim, ivMeasure,
          tvMeasure, viewMeasuringPoint);
    }
    // For example, if tv_measure is missing, id was last set to R.id.tv_measure, and that resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
