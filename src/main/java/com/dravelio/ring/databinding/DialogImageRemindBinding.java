/*
 * Binds the image-remind dialog layout: a FrameLayout root containing two ConstraintLayout
 * children with IDs tv_continue and tv_end. inflate creates the tree and bind resolves both
 * children by ID, returning the holder or throwing with the missing ID's name. Callers act on the
 * two containers and show getRoot().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class DialogImageRemindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a ConstraintLayout, so only container methods are available. Any child views inside
   * it are not exposed by this binding.
   */
  @NonNull
  public final ConstraintLayout tvContinue;

  @NonNull
  public final ConstraintLayout tvEnd;

  private DialogImageRemindBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout tvContinue, @NonNull ConstraintLayout tvEnd) {
    this.rootView = rootView;
    this.tvContinue = tvContinue;
    this.tvEnd = tvEnd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only layout params at this point; attaching waits for the flag check.
    View root = inflater.inflate(R.layout.dialog_image_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is not found.
    int id;
    // If tv_continue is absent the block is left immediately and tv_end is not looked up, so the
    // exception always names the first missing ID.
    missingId: {
      id = R.id.tv_continue;
      ConstraintLayout tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_end;
      ConstraintLayout tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      // The root element must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogImageRemindBinding((FrameLayout) rootView, tvContinue, tvEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
