/*
 * Wraps the activity_reset views in typed fields: the app bar include, the reset image and the
 * state text. inflate creates the layout and hands its root to bind. bind checks the three ids in
 * order and either returns a binding or throws naming the first missing id. The fields stay fixed
 * after construction.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

/**
 * View binding for activity_reset: the reset state image and text under the app bar.
 */
public final class ActivityResetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the binding of the included app bar, built from the bar_title view.
   */
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final TextView tvResetState;

  private ActivityResetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAppbarBinding barTitle, @NonNull ImageView ivReset,
      @NonNull TextView tvResetState) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.ivReset = ivReset;
    this.tvResetState = tvResetState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always gets the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // The app bar is bound before the image and the text are looked up.
      LayoutAppbarBinding binding_barTitle = LayoutAppbarBinding.bind(barTitle);

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.tv_reset_state;
      TextView tvResetState = ViewBindings.findChildViewById(rootView, id);
      if (tvResetState == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, and the cast is not checked.
      return new ActivityResetBinding((CoordinatorLayout) rootView, binding_barTitle, ivReset,
          tvResetState);
    }
    // id still holds the lookup that failed, for example R.id.tv_reset_state when only the text
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
