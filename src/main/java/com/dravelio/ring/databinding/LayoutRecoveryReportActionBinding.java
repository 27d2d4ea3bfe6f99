/*
 * Binds the views of the recovery report action layout to typed fields. Both inflate methods build
 * the view tree and pass its root to bind. bind looks up each required child by id and hands them
 * all to the private constructor, or throws a NullPointerException naming the first id it cannot
 * find. getRoot returns the same FrameLayout that flRecoveryReportAction holds.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class LayoutRecoveryReportActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child: bind stores the cast root here, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout flRecoveryReportAction;

  @NonNull
  public final ImageView ivRecoveryAiAnim;

  @NonNull
  public final LinearLayout llRecoveryAction;

  @NonNull
  public final LinearLayout llRecoveryGenerating;

  @NonNull
  public final LinearLayout llRecoveryInsufficient;

  @NonNull
  public final TextView tvRecoveryActionBtn;

  private LayoutRecoveryReportActionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRecoveryReportAction, @NonNull ImageView ivRecoveryAiAnim,
      @NonNull LinearLayout llRecoveryAction, @NonNull LinearLayout llRecoveryGenerating,
      @NonNull LinearLayout llRecoveryInsufficient, @NonNull TextView tvRecoveryActionBtn) {
    this.rootView = rootView;
    this.flRecoveryReportAction = flRecoveryReportAction;
    this.ivRecoveryAiAnim = ivRecoveryAiAnim;
    this.llRecoveryAction = llRecoveryAction;
    this.llRecoveryGenerating = llRecoveryGenerating;
    this.llRecoveryInsufficient = llRecoveryInsufficient;
    this.tvRecoveryActionBtn = tvRecoveryActionBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecoveryReportActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecoveryReportActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so parent only supplies layout parameters. The addView
    // below does the attaching, and it needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_recovery_report_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecoveryReportActionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the first missing
    // view. Lookups run in the order shown, so with two missing views the earlier one is reported.
    missingId: {
      // Runs before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // rather than the missing-view error.
      FrameLayout flRecoveryReportAction = (FrameLayout) rootView;

      id = R.id.ivRecoveryAiAnim;
      ImageView ivRecoveryAiAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryAiAnim == null) {
        break missingId;
      }

      id = R.id.llRecoveryAction;
      LinearLayout llRecoveryAction = ViewBindings.findChildViewById(rootView, id);
      if (llRecoveryAction == null) {
        break missingId;
      }

      id = R.id.llRecoveryGenerating;
      LinearLayout llRecoveryGenerating = ViewBindings.findChildViewById(rootView, id);
      if (llRecoveryGenerating == null) {
        break missingId;
      }

      id = R.id.llRecoveryInsufficient;
      LinearLayout llRecoveryInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (llRecoveryInsufficient == null) {
        break missingId;
      }

      id = R.id.tvRecoveryActionBtn;
      TextView tvRecoveryActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryActionBtn == null) {
        break missingId;
      }

      return new LayoutRecoveryReportActionBinding((FrameLayout) rootView,
          flRecoveryReportAction, ivRecoveryAiAnim, llRecoveryAction, llRecoveryGenerating,
          llRecoveryInsufficient, tvRecoveryActionBtn);
    }
    // Reached only by a break. Example: with llRecoveryGenerating absent, id still equals
    // R.id.llRecoveryGenerating, and the message ends with that id's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
