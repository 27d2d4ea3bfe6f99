/*
 * Collects the views of the activity_insights layout into one object of typed, final references,
 * so callers can reach each widget without doing their own lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind searches for every required child by id, then either
 * builds the binding or throws with the name of the first id it could not find. The root view
 * fills two slots: the private rootView that getRoot returns, and the public ivBlur field.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ActivityInsightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInsightsReminder;

  @NonNull
  public final CardView cvBottomTip;

  @NonNull
  public final ConstraintLayout ivBlur;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInsightTips;

  @NonNull
  public final ImageView ivInsightsNotify;

  @NonNull
  public final LinearLayout llSetReminder;

  @NonNull
  public final RelativeLayout rlInsightTitle;

  @NonNull
  public final TextView sdTvTitle;

  @NonNull
  public final ScrollView svInsight;

  @NonNull
  public final TextView svTvInsightContent;

  @NonNull
  public final TextView svTvInsightTitle;

  @NonNull
  public final TextView tvAiTip;

  @NonNull
  public final TextView tvInsightActivityDismiss;

  @NonNull
  public final TextView tvInsightActivitySet;

  @NonNull
  public final TextView tvInsightReminderTime;

  @NonNull
  public final TextView tvReminderSet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching here
   * is null.
   */
  private ActivityInsightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInsightsReminder, @NonNull CardView cvBottomTip,
      @NonNull ConstraintLayout ivBlur, @NonNull ImageView ivClose, @NonNull ImageView ivInsightTips,
      @NonNull ImageView ivInsightsNotify, @NonNull LinearLayout llSetReminder,
      @NonNull RelativeLayout rlInsightTitle, @NonNull TextView sdTvTitle, @NonNull ScrollView svInsight,
      @NonNull TextView svTvInsightContent, @NonNull TextView svTvInsightTitle,
      @NonNull TextView tvAiTip, @NonNull TextView tvInsightActivityDismiss,
      @NonNull TextView tvInsightActivitySet, @NonNull TextView tvInsightReminderTime,
      @NonNull TextView tvReminderSet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clInsightsReminder = clInsightsReminder;
    this.cvBottomTip = cvBottomTip;
    this.ivBlur = ivBlur;
    this.ivClose = ivClose;
    this.ivInsightTips = ivInsightTips;
    this.ivInsightsNotify = ivInsightsNotify;
    this.llSetReminder = llSetReminder;
    this.rlInsightTitle = rlInsightTitle;
    this.sdTvTitle = sdTvTitle;
    this.svInsight = svInsight;
    this.svTvInsightContent = svTvInsightContent;
    this.svTvInsightTitle = svTvInsightTitle;
    this.tvAiTip = tvAiTip;
    this.tvInsightActivityDismiss = tvInsightActivityDismiss;
    this.tvInsightActivitySet = tvInsightActivitySet;
    this.tvInsightReminderTime = tvInsightReminderTime;
    this.tvReminderSet = tvReminderSet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsightsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each break missingId jumps past this block to the code that turns the last stored id into an
    // exception. Only a pass with no missing view reaches the return.
    missingId: {
      id = R.id.clInsightsReminder;
      ConstraintLayout clInsightsReminder = ViewBindings.findChildViewById(rootView, id);
      if (clInsightsReminder == null) {
        break missingId;
      }

      id = R.id.cvBottomTip;
      CardView cvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomTip == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, ahead of any later lookups.
      ConstraintLayout ivBlur = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInsightTips;
      ImageView ivInsightTips = ViewBindings.findChildViewById(rootView, id);
      if (ivInsightTips == null) {
        break missingId;
      }

      id = R.id.ivInsightsNotify;
      ImageView ivInsightsNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivInsightsNotify == null) {
        break missingId;
      }

      id = R.id.llSetReminder;
      LinearLayout llSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (llSetReminder == null) {
        break missingId;
      }

      id = R.id.rlInsightTitle;
      RelativeLayout rlInsightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlInsightTitle == null) {
        break missingId;
      }

      id = R.id.sd_tvTitle;
      TextView sdTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdTvTitle == null) {
        break missingId;
      }

      id = R.id.sv_Insight;
      ScrollView svInsight = ViewBindings.findChildViewById(rootView, id);
      if (svInsight == null) {
        break missingId;
      }

      id = R.id.sv_tvInsightContent;
      TextView svTvInsightContent = ViewBindings.findChildViewById(rootView, id);
      if (svTvInsightContent == null) {
        break missingId;
      }

      id = R.id.sv_tvInsightTitle;
      TextView svTvInsightTitle = ViewBindings.findChildViewById(rootView, id);
      if (svTvInsightTitle == null) {
        break missingId;
      }

      id = R.id.tvAiTip;
      TextView tvAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }

      id = R.id.tvInsightActivityDismiss;
      TextView tvInsightActivityDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightActivityDismiss == null) {
        break missingId;
      }

      id = R.id.tvInsightActivitySet;
      TextView tvInsightActivitySet = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightActivitySet == null) {
        break missingId;
      }

      id = R.id.tvInsightReminderTime;
      TextView tvInsightReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightReminderTime == null) {
        break missingId;
      }

      id = R.id.tvReminderSet;
      TextView tvReminderSet = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderSet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ivBlur appears twice: first as the stored root and again as the ivBlur field.
      return new ActivityInsightsBinding(ivBlur, clInsightsReminder, cvBottomTip,
          ivBlur, ivClose, ivInsightTips, ivInsightsNotify, llSetReminder,
          rlInsightTitle, sdTvTitle, svInsight, svTvInsightContent, svTvInsightTitle, tvAiTip,
          tvInsightActivityDismiss, tvInsightActivitySet, tvInsightReminderTime, tvReminderSet,
          tvTitle);
    }
    // id still holds the lookup that failed. For example, if tvAiTip is absent, id equals
    // R.id.tvAiTip and the message ends with that entry's full package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
