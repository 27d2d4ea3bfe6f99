/*
 * Binds the views of the dialog_online layout into a holder of eighteen public final fields plus
 * the root. inflate builds the tree and passes its root to bind. bind looks up seventeen children
 * by id in a fixed order and stops at the first one that is absent. One field, llDialogOnline, is
 * not looked up: it is the root view itself, so it and getRoot return the same object. Callers
 * read the fields directly, and a layout change that removes any of these ids fails fast at bind
 * time with the missing name.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.CardViewAnyRadius;
import com.dravelio.ring.common.component.ShadowLayout;

public final class DialogOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id constraintLayout, unlike llDialogOnline, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout flImg;

  /**
   * Declared as plain View, so any view class carrying iv_close satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View ivClose;

  @NonNull
  public final CardViewAnyRadius ivThumb;

  /**
   * Same object as rootView, because bind assigns it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout llDialogOnline;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final ShadowLayout slStart;

  @NonNull
  public final NestedScrollView svContext;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvSkillTitle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout flImg,
      @NonNull View ivClose, @NonNull CardViewAnyRadius ivThumb,
      @NonNull ConstraintLayout llDialogOnline, @NonNull LinearLayout llDuration,
      @NonNull ProgressBar pbAudio, @NonNull ShadowLayout slStart,
      @NonNull NestedScrollView svContext, @NonNull TextView tvDescription,
      @NonNull TextView tvDownload, @NonNull TextView tvDuration, @NonNull TextView tvProgress,
      @NonNull TextView tvSkill, @NonNull TextView tvSkillTitle, @NonNull TextView tvStart,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.flImg = flImg;
    this.ivClose = ivClose;
    this.ivThumb = ivThumb;
    this.llDialogOnline = llDialogOnline;
    this.llDuration = llDuration;
    this.pbAudio = pbAudio;
    this.slStart = slStart;
    this.svContext = svContext;
    this.tvDescription = tvDescription;
    this.tvDownload = tvDownload;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.tvSkill = tvSkill;
    this.tvSkillTitle = tvSkillTitle;
    this.tvStart = tvStart;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching is done separately so that bind always
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_online, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break exits this block past the return, so control reaches the error path only with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fl_img;
      ConstraintLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      // The generic lookup is cast to CardViewAnyRadius on assignment, so a view of another class
      // under iv_thumb throws ClassCastException rather than reaching the missing-view error.
      CardViewAnyRadius ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // No id is assigned for this step because the root needs no search. A root that is not a
      // ConstraintLayout throws ClassCastException here, and only after the first four lookups
      // have passed.
      ConstraintLayout llDialogOnline = (ConstraintLayout) rootView;

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.pb_audio;
      ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.sl_start;
      ShadowLayout slStart = ViewBindings.findChildViewById(rootView, id);
      if (slStart == null) {
        break missingId;
      }

      id = R.id.sv_context;
      NestedScrollView svContext = ViewBindings.findChildViewById(rootView, id);
      if (svContext == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.tv_skill_title;
      TextView tvSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillTitle == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Eleven of them are TextViews, so
      // swapping two compiles without error but wires the fields to the wrong views.
      return new DialogOnlineBinding((ConstraintLayout) rootView, constraintLayout, flImg, ivClose,
          ivThumb, llDialogOnline, llDuration, pbAudio, slStart, svContext, tvDescription,
          tvDownload, tvDuration, tvProgress, tvSkill, tvSkillTitle, tvStart, tvTips, tvTitle);
    }
    // If both sl_start and tv_tips were absent, the lookups stop at sl_start and only that name is
    // reported. tv_tips shows up only once sl_start is present again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
