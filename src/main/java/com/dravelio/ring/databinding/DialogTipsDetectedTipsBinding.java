/*
 * Gives typed access to the views of the dialog_tips_detected_tips layout, whose root is a
 * FrameLayout. inflate builds the layout and hands its root to bind. bind looks up four views by
 * ID and throws on the first one missing, naming it. The resulting object keeps those references
 * for as long as the caller holds it.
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

public final class DialogTipsDetectedTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTvDescription1;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewSlipt;

  /**
   * Reached only from bind, so no argument is ever null here.
   */
  private DialogTipsDetectedTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvTvDescription1, @NonNull View viewClose, @NonNull View viewSlipt) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTvDescription1 = tvTvDescription1;
    this.viewClose = viewClose;
    this.viewSlipt = viewSlipt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsDetectedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsDetectedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; adding the view by hand afterwards keeps root, not
    // parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.dialog_tips_detected_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsDetectedTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTvDescription1;
      TextView tvTvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription1 == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewSlipt;
      View viewSlipt = ViewBindings.findChildViewById(rootView, id);
      if (viewSlipt == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a FrameLayout, even after
      // all four views were found.
      return new DialogTipsDetectedTipsBinding((FrameLayout) rootView, tvTitle, tvTvDescription1,
          viewClose, viewSlipt);
    }
    // getResourceName turns the int ID into a name such as package:id/viewClose, which makes the
    // exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
