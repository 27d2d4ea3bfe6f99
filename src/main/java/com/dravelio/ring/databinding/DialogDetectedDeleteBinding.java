/*
 * Binds an inflated dialog_detected_delete tree to its title, cancel and confirm TextViews.
 * inflate creates the tree detached, attaches it to the parent when asked, then calls bind. bind
 * checks the ids in order and throws a NullPointerException naming the first one that is missing.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

/**
 * Binds R.layout.dialog_detected_delete: the question and its cancel and confirm buttons.
 */
public final class DialogDetectedDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private: only bind calls it, and only once all three views have been found.
   */
  private DialogDetectedDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetectedDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetectedDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_detected_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetectedDeleteBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the lookup that failed.
    int id;
    missingId: {
      // The lookups run title, cancel, confirm, and the first null ends the chain.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Here all three views exist, so only the LinearLayout cast can still fail.
      return new DialogDetectedDeleteBinding((LinearLayout) rootView, tvTitle, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
