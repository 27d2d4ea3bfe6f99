/*
 * Binds the dialog_tips_rest_heart layout. inflate builds it, and bind finds its title text and
 * close view by ID under a FrameLayout root, throwing with the ID's name if either is absent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class DialogTipsRestHeartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClose;

  /**
   * Reached only through bind, so both views are known to be present.
   */
  private DialogTipsRestHeartBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsRestHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsRestHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the call returns the new layout root, which bind needs. The parent,
    // when given, only shapes its layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips_rest_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsRestHeartBinding bind(@NonNull View rootView) {
    int id;
    // tvTitle is checked before viewClose, so if both are missing the message names tvTitle.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new DialogTipsRestHeartBinding((FrameLayout) rootView, tvTitle, viewClose);
    }
    // For example, a layout without viewClose yields a message ending in :id/viewClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
