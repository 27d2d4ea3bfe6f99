/*
 * Builds typed access to the custom toast layout's root ConstraintLayout, its logo image and its
 * message text. Both inflate variants inflate the layout and pass the new root to bind, which
 * looks up each child by id and either returns the binding or throws naming the first view it
 * could not find.
 */
package com.dravelio.frame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.frame.R;

public final class ViewToastCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toastLogo;

  @NonNull
  public final TextView toastMsg;

  private ViewToastCustomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toastLogo,
      @NonNull TextView toastMsg) {
    this.rootView = rootView;
    this.toastLogo = toastLogo;
    this.toastMsg = toastMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because inflate with attach set returns the parent instead of
    // the new root, and bind needs the root; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.view_toast_custom, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers must supply a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.toast_logo;
      ImageView toastLogo = ViewBindings.findChildViewById(rootView, id);
      if (toastLogo == null) {
        break missingId;
      }

      id = R.id.toast_msg;
      TextView toastMsg = ViewBindings.findChildViewById(rootView, id);
      if (toastMsg == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ViewToastCustomBinding((ConstraintLayout) rootView, toastLogo, toastMsg);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
