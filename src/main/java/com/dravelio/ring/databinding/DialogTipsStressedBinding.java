/*
 * Holds direct references to the views of the dialog_tips_stressed layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up thirteen child views by id in a fixed order and passes them, with the root,
 * to the private constructor. Every field is final and set once there, so a built instance never
 * holds a null view. A layout lacking any of those views fails in bind with a NullPointerException
 * instead.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.CardViewAnyRadius;

public final class DialogTipsStressedBinding implements ViewBinding {
  /**
   * The layout's outermost view, reachable only through getRoot. It is typed as LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's CardViewAnyRadius, so the view with id cdr_stressed_tips must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CardViewAnyRadius cdrStressedTips;

  @NonNull
  public final TextView exhaleContext;

  @NonNull
  public final CardView ivPostscript;

  @NonNull
  public final LinearLayout llExhale;

  @NonNull
  public final LinearLayout llInhale;

  @NonNull
  public final LinearLayout llPosture;

  @NonNull
  public final TextView meditationLocalClassStressedPostscriptSubtitle1;

  @NonNull
  public final TextView tvBreathing;

  @NonNull
  public final TextView tvBreathingContext;

  @NonNull
  public final TextView tvMeditationLocalClassStressedInhaleSubtitle;

  @NonNull
  public final TextView tvPostscript;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods such as listeners and visibility can be used on it
   * without a cast.
   */
  @NonNull
  public final View viewClose;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogTipsStressedBinding(@NonNull LinearLayout rootView,
      @NonNull CardViewAnyRadius cdrStressedTips, @NonNull TextView exhaleContext,
      @NonNull CardView ivPostscript, @NonNull LinearLayout llExhale, @NonNull LinearLayout llInhale,
      @NonNull LinearLayout llPosture, @NonNull TextView meditationLocalClassStressedPostscriptSubtitle1,
      @NonNull TextView tvBreathing, @NonNull TextView tvBreathingContext,
      @NonNull TextView tvMeditationLocalClassStressedInhaleSubtitle,
      @NonNull TextView tvPostscript, @NonNull TextView tvTitle, @NonNull View viewClose) {
    this.rootView = rootView;
    this.cdrStressedTips = cdrStressedTips;
    this.exhaleContext = exhaleContext;
    this.ivPostscript = ivPostscript;
    this.llExhale = llExhale;
    this.llInhale = llInhale;
    this.llPosture = llPosture;
    this.meditationLocalClassStressedPostscriptSubtitle1 = meditationLocalClassStressedPostscriptSubtitle1;
    this.tvBreathing = tvBreathing;
    this.tvBreathingContext = tvBreathingContext;
    this.tvMeditationLocalClassStressedInhaleSubtitle = tvMeditationLocalClassStressedInhaleSubtitle;
    this.tvPostscript = tvPostscript;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsStressedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params from. The root's
    // layout_ attributes therefore do not take effect until the caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsStressedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Here parent only supplies layout params, and
    // the inflater returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_tips_stressed, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsStressedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still names that view. Lookups stop at the first miss. For example, if tv_breathing is
    // absent while the seven views before it exist, the message names tv_breathing and the five
    // after it are never checked.
    missingId: {
      id = R.id.cdr_stressed_tips;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id; a match is assigned to the declared type.
      CardViewAnyRadius cdrStressedTips = ViewBindings.findChildViewById(rootView, id);
      if (cdrStressedTips == null) {
        break missingId;
      }

      id = R.id.exhale_context;
      TextView exhaleContext = ViewBindings.findChildViewById(rootView, id);
      if (exhaleContext == null) {
        break missingId;
      }

      id = R.id.iv_postscript;
      CardView ivPostscript = ViewBindings.findChildViewById(rootView, id);
      if (ivPostscript == null) {
        break missingId;
      }

      id = R.id.ll_exhale;
      LinearLayout llExhale = ViewBindings.findChildViewById(rootView, id);
      if (llExhale == null) {
        break missingId;
      }

      id = R.id.ll_inhale;
      LinearLayout llInhale = ViewBindings.findChildViewById(rootView, id);
      if (llInhale == null) {
        break missingId;
      }

      id = R.id.ll_posture;
      LinearLayout llPosture = ViewBindings.findChildViewById(rootView, id);
      if (llPosture == null) {
        break missingId;
      }

      id = R.id.meditation_local_class_stressed_postscript_subtitle1;
      TextView meditationLocalClassStressedPostscriptSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (meditationLocalClassStressedPostscriptSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_breathing;
      TextView tvBreathing = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathing == null) {
        break missingId;
      }

      id = R.id.tv_breathing_context;
      TextView tvBreathingContext = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathingContext == null) {
        break missingId;
      }

      id = R.id.tv_meditation_local_class_stressed_inhale_subtitle;
      TextView tvMeditationLocalClassStressedInhaleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationLocalClassStressedInhaleSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_postscript;
      TextView tvPostscript = ViewBindings.findChildViewById(rootView, id);
      if (tvPostscript == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's outermost element is one; any other
      // root type throws a ClassCastException here.
      return new DialogTipsStressedBinding((LinearLayout) rootView, cdrStressedTips, exhaleContext,
          ivPostscript, llExhale, llInhale, llPosture, meditationLocalClassStressedPostscriptSubtitle1,
          tvBreathing, tvBreathingContext, tvMeditationLocalClassStressedInhaleSubtitle,
          tvPostscript, tvTitle, viewClose);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message shows a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
