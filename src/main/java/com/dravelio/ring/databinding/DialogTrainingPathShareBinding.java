/*
 * Binds the dialog_training_path_share layout. It has the same fields, ids and lookup order as
 * DialogTrainingPathGpsShareBinding, except that the top_data card is wrapped in
 * CardWorkoutTopDataBinding. inflate creates the ConstraintLayout root, and bind resolves each
 * child under it, stopping at the first missing one with a NullPointerException that names it.
 * When all are found, the private constructor stores them in final fields, so a returned binding
 * never holds a null view.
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

public final class DialogTrainingPathShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * A nested binding rather than a view: the top_data element is looked up as a plain View and
   * wrapped by CardWorkoutTopDataBinding in bind.
   */
  @NonNull
  public final CardWorkoutTopDataBinding topData;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStrava;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate.
   */
  private DialogTrainingPathShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clPathShare, @NonNull ConstraintLayout clStravaShare,
      @NonNull ImageView ivSave, @NonNull ImageView ivShare, @NonNull ImageView ivShareBack,
      @NonNull ImageView ivStrava, @NonNull LinearLayout llSave, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llStrava, @NonNull CardWorkoutTopDataBinding topData,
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
  public static DialogTrainingPathShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to build layout params from, so the root's
    // layout_ attributes wait until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingPathShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; when attachToParent is true, the next
    // line attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_training_path_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingPathShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is set before each lookup, a break leaves it naming the missing view. The checks
    // run top to bottom and end at the first miss: with ll_save absent, the message names ll_save
    // and no later view is looked up.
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
      // Retrieved as a plain View; its children are resolved by the card's own binding below.
      View topData = ViewBindings.findChildViewById(rootView, id);
      if (topData == null) {
        break missingId;
      }
      // This nested bind runs before the last three lookups, with id still set to R.id.top_data.
      CardWorkoutTopDataBinding binding_topData = CardWorkoutTopDataBinding.bind(topData);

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

      // The cast requires a ConstraintLayout root; any other type throws a ClassCastException.
      return new DialogTrainingPathShareBinding((ConstraintLayout) rootView, clPathShare,
          clStravaShare, ivSave, ivShare, ivShareBack, ivStrava, llSave, llShare, llStrava,
          binding_topData, tvSave, tvShare, tvStrava);
    }
    // The id is converted to its package:type/entry name so the message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
