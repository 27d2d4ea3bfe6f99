/*
 * Binds the today recovery report card layout, whose root is a LinearLayout, to typed fields. The
 * inflate overloads inflate the layout and call bind, which finds the six required children by id,
 * reuses the root as flRecoveryReportCard and builds the binding. If bind cannot find a child, it
 * stops with a NullPointerException naming that id.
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

public final class LayoutRecoveryTodayReportCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRecoveryGenerateBtn;

  /**
   * Holds the root LinearLayout itself, the same object getRoot returns; bind casts the root
   * rather than searching for it.
   */
  @NonNull
  public final LinearLayout flRecoveryReportCard;

  @NonNull
  public final ImageView ivRecoveryAiAnim;

  @NonNull
  public final LinearLayout llRecoveryStatusRow;

  @NonNull
  public final TextView tvRecoveryGenerateBtn;

  @NonNull
  public final TextView tvRecoveryReportDesc;

  @NonNull
  public final TextView tvRecoveryStatusText;

  private LayoutRecoveryTodayReportCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRecoveryGenerateBtn, @NonNull LinearLayout flRecoveryReportCard,
      @NonNull ImageView ivRecoveryAiAnim, @NonNull LinearLayout llRecoveryStatusRow,
      @NonNull TextView tvRecoveryGenerateBtn, @NonNull TextView tvRecoveryReportDesc,
      @NonNull TextView tvRecoveryStatusText) {
    this.rootView = rootView;
    this.flRecoveryGenerateBtn = flRecoveryGenerateBtn;
    this.flRecoveryReportCard = flRecoveryReportCard;
    this.ivRecoveryAiAnim = ivRecoveryAiAnim;
    this.llRecoveryStatusRow = llRecoveryStatusRow;
    this.tvRecoveryGenerateBtn = tvRecoveryGenerateBtn;
    this.tvRecoveryReportDesc = tvRecoveryReportDesc;
    this.tvRecoveryStatusText = tvRecoveryStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecoveryTodayReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecoveryTodayReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the tree is never attached here.
    // The addView below does that, and it fails on a null parent.
    View root = inflater.inflate(R.layout.layout_recovery_today_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecoveryTodayReportCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the root cast, so a missing button is reported even if the root has the
      // wrong type.
      id = R.id.flRecoveryGenerateBtn;
      FrameLayout flRecoveryGenerateBtn = ViewBindings.findChildViewById(rootView, id);
      if (flRecoveryGenerateBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout. Unlike the lookups,
      // this failure is not turned into the missing-view message.
      LinearLayout flRecoveryReportCard = (LinearLayout) rootView;

      id = R.id.ivRecoveryAiAnim;
      ImageView ivRecoveryAiAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryAiAnim == null) {
        break missingId;
      }

      id = R.id.llRecoveryStatusRow;
      LinearLayout llRecoveryStatusRow = ViewBindings.findChildViewById(rootView, id);
      if (llRecoveryStatusRow == null) {
        break missingId;
      }

      id = R.id.tvRecoveryGenerateBtn;
      TextView tvRecoveryGenerateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryGenerateBtn == null) {
        break missingId;
      }

      id = R.id.tvRecoveryReportDesc;
      TextView tvRecoveryReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryReportDesc == null) {
        break missingId;
      }

      id = R.id.tvRecoveryStatusText;
      TextView tvRecoveryStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryStatusText == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as rootView and as flRecoveryReportCard.
      return new LayoutRecoveryTodayReportCardBinding((LinearLayout) rootView, flRecoveryGenerateBtn,
          flRecoveryReportCard, ivRecoveryAiAnim, llRecoveryStatusRow, tvRecoveryGenerateBtn,
          tvRecoveryReportDesc, tvRecoveryStatusText);
    }
    // id holds the last id assigned before the break. Example: if llRecoveryStatusRow is absent,
    // the button and image lookups succeed, id is R.id.llRecoveryStatusRow, and that id's resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
