/*
 * Binds the dialog_training_path_gps_share layout, a ConstraintLayout root holding image views,
 * text views, linear and constraint layouts and a nested card. inflate produces the root and hands
 * it to bind. bind looks up each view in a fixed order, wraps the top_data view in its own
 * CardGpsWorkoutTopDataShareBinding and passes everything to the private constructor. A missing
 * view stops bind at that point with a NullPointerException naming its resource; otherwise every
 * final field is set and non-null.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class DialogTrainingPathGpsShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id clPathShare must be a LinearLayout, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clPathShare;

  @NonNull
  public final ConstraintLayout clStravaShare;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareBack;

  @NonNull
  public final ImageView ivStrava;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStrava;

  /**
   * Unlike the other fields, this is a binding, not a view. bind wraps the top_data view in
   * CardGpsWorkoutTopDataShareBinding, and the card's children are reached through this object.
   */
  @NonNull
  public final CardGpsWorkoutTopDataShareBinding topData;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStrava;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogTrainingPathGpsShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clPathShare, @NonNull ConstraintLayout clStravaShare,
      @NonNull ImageView ivSave, @NonNull ImageView ivShare, @NonNull ImageView ivShareBack,
      @NonNull ImageView ivStrava, @NonNull LinearLayout llSave, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llStrava, @NonNull CardGpsWorkoutTopDataShareBinding topData,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull TextView tvStrava) {
    this.rootView = rootView;
    this.clPathShare = clPathShare;
    this.clStravaShare = clStravaShare;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.ivShareBack = ivShareBack;
    this.ivStrava = ivStrava;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llStrava = llStrava;
    this.topData = topData;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvStrava = tvStrava;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingPathGpsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes apply only once the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingPathGpsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. parent,
    // if given, only supplies layout params until the manual add below.
    View root = inflater.inflate(R.layout.dialog_training_path_gps_share, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingPathGpsShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so it still names the view that was not found when the
    // block exits. For example, if iv_share is missing, id holds R.id.iv_share, and iv_share_back
    // through tv_strava are never checked.
    missingId: {
      id = R.id.clPathShare;
      LinearLayout clPathShare = ViewBindings.findChildViewById(rootView, id);
      if (clPathShare == null) {
        break missingId;
      }

      id = R.id.clStravaShare;
      ConstraintLayout clStravaShare = ViewBindings.findChildViewById(rootView, id);
      if (clStravaShare == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_back;
      ImageView ivShareBack = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBack == null) {
        break missingId;
      }

      id = R.id.iv_strava;
      ImageView ivStrava = ViewBindings.findChildViewById(rootView, id);
      if (ivStrava == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_strava;
      LinearLayout llStrava = ViewBindings.findChildViewById(rootView, id);
      if (llStrava == null) {
        break missingId;
      }

      id = R.id.top_data;
      // top_data is fetched as a plain View; the types of its children are handled by the nested
      // binding on the next line.
      View topData = ViewBindings.findChildViewById(rootView, id);
      if (topData == null) {
        break missingId;
      }
      // The nested bind runs before tv_save, tv_share and tv_strava are looked up, and id still
      // holds R.id.top_data while it runs.
      CardGpsWorkoutTopDataShareBinding binding_topData = CardGpsWorkoutTopDataShareBinding.bind(topData);

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_strava;
      TextView tvStrava = ViewBindings.findChildViewById(rootView, id);
      if (tvStrava == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's outermost element is one; any
      // other type throws a ClassCastException.
      return new DialogTrainingPathGpsShareBinding((ConstraintLayout) rootView, clPathShare,
          clStravaShare, ivSave, ivShare, ivShareBack, ivStrava, llSave, llShare, llStrava,
          binding_topData, tvSave, tvShare, tvStrava);
    }
    // getResourceName maps the stored id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
