/*
 * Holds typed references to the custom toast layout: the root LinearLayout, exposed as both
 * rootView and customToastLayout, plus an icon ImageView and a TextView. inflate builds the tree
 * and delegates to bind, which checks for both children by ID before constructing the immutable
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ViewToastCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind assigns it from the cast root.
   */
  @NonNull
  public final LinearLayout customToastLayout;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final TextView toastText;

  private ViewToastCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastLayout, @NonNull ImageView toastIcon,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.customToastLayout = customToastLayout;
    this.toastIcon = toastIcon;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate. When it is true, parent must be non-null and
    // receives the root through addView, and the binding still wraps the root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_toast_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout customToastLayout = (LinearLayout) rootView;

      // The icon is checked before the text, so a layout missing both reports toast_icon.
      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new ViewToastCustomBinding((LinearLayout) rootView, customToastLayout, toastIcon,
          toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
