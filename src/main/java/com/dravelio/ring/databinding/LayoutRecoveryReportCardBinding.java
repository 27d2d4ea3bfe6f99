/*
 * Binds the recovery report card layout to typed fields: the FrameLayout root plus nine child
 * views found by id. Either inflate method inflates the layout and calls bind, which collects
 * every reference and passes them to the private constructor in one call. The final fields are
 * therefore set once and never change. If any required child is absent, bind throws a
 * NullPointerException naming its id, and no binding is returned.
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

public final class LayoutRecoveryReportCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRecoveryGenerateBtn;

  /**
   * Holds the root itself, not a child. bind fills it by casting rootView, so it equals what
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout flRecoveryReportCard;

  @NonNull
  public final ImageView ivRecoveryAiAnim;

  @NonNull
  public final LinearLayout llRecoveryGenerating;

  @NonNull
  public final LinearLayout llRecoveryInsufficient;

  @NonNull
  public final TextView tvRecoveryGenerateBtn;

  @NonNull
  public final TextView tvRecoveryGeneratingText;

  @NonNull
  public final TextView tvRecoveryReportDesc;

  @NonNull
  public final TextView tvRecoveryReportTitle;

  @NonNull
  public final TextView tvRecoveryStatusBadge;

  private LayoutRecoveryReportCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRecoveryGenerateBtn, @NonNull FrameLayout flRecoveryReportCard,
      @NonNull ImageView ivRecoveryAiAnim, @NonNull LinearLayout llRecoveryGenerating,
      @NonNull LinearLayout llRecoveryInsufficient, @NonNull TextView tvRecoveryGenerateBtn,
      @NonNull TextView tvRecoveryGeneratingText, @NonNull TextView tvRecoveryReportDesc,
      @NonNull TextView tvRecoveryReportTitle, @NonNull TextView tvRecoveryStatusBadge) {
    this.rootView = rootView;
    this.flRecoveryGenerateBtn = flRecoveryGenerateBtn;
    this.flRecoveryReportCard = flRecoveryReportCard;
    this.ivRecoveryAiAnim = ivRecoveryAiAnim;
    this.llRecoveryGenerating = llRecoveryGenerating;
    this.llRecoveryInsufficient = llRecoveryInsufficient;
    this.tvRecoveryGenerateBtn = tvRecoveryGenerateBtn;
    this.tvRecoveryGeneratingText = tvRecoveryGeneratingText;
    this.tvRecoveryReportDesc = tvRecoveryReportDesc;
    this.tvRecoveryReportTitle = tvRecoveryReportTitle;
    this.tvRecoveryStatusBadge = tvRecoveryStatusBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecoveryReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no layout parameters from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecoveryReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true, the addView below does the
    // attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_recovery_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecoveryReportCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first. A null result breaks out of this block with id still
    // naming the view that was not found, which skips the constructor.
    missingId: {
      // The generate button is looked up before the root is cast. If it is missing, the error
      // reports its id even when the root is also the wrong type.
      id = R.id.flRecoveryGenerateBtn;
      FrameLayout flRecoveryGenerateBtn = ViewBindings.findChildViewById(rootView, id);
      if (flRecoveryGenerateBtn == null) {
        break missingId;
      }

      // Throws ClassCastException here, not the missing-view error, if the layout's root is not a
      // FrameLayout.
      FrameLayout flRecoveryReportCard = (FrameLayout) rootView;

      id = R.id.ivRecoveryAiAnim;
      ImageView ivRecoveryAiAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryAiAnim == null) {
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

      id = R.id.tvRecoveryGenerateBtn;
      TextView tvRecoveryGenerateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryGenerateBtn == null) {
        break missingId;
      }

      id = R.id.tvRecoveryGeneratingText;
      TextView tvRecoveryGeneratingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryGeneratingText == null) {
        break missingId;
      }

      id = R.id.tvRecoveryReportDesc;
      TextView tvRecoveryReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryReportDesc == null) {
        break missingId;
      }

      id = R.id.tvRecoveryReportTitle;
      TextView tvRecoveryReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryReportTitle == null) {
        break missingId;
      }

      id = R.id.tvRecoveryStatusBadge;
      TextView tvRecoveryStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryStatusBadge == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as flRecoveryReportCard.
      return new LayoutRecoveryReportCardBinding((FrameLayout) rootView, flRecoveryGenerateBtn,
          flRecoveryReportCard, ivRecoveryAiAnim, llRecoveryGenerating, llRecoveryInsufficient,
          tvRecoveryGenerateBtn, tvRecoveryGeneratingText, tvRecoveryReportDesc,
          tvRecoveryReportTitle, tvRecoveryStatusBadge);
    }
    // Example: if only tvRecoveryStatusBadge is missing, all eight lookups before it succeed, and
    // the message ends with tvRecoveryStatusBadge's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
