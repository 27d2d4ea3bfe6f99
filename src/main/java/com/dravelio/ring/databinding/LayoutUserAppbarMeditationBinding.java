/*
 * Plain view binding for a layout whose root is an AppBarLayout; no data binding or rebind cycle
 * is involved. inflate builds the view tree and hands it to bind, which wraps the root. Because
 * the root itself carries the only id, rootView and appbar both refer to the same view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravelio.ring.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for layout_user_appbar_meditation; the root app bar is the only view with an id.
 */
public final class LayoutUserAppbarMeditationBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  private LayoutUserAppbarMeditationBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAppbarMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserAppbarMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes the result the
    // layout's own root, not the parent that LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.layout_user_appbar_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserAppbarMeditationBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the app bar itself, so one view fills both fields; a root of another type fails
    // this cast with ClassCastException.
    AppBarLayout appbar = (AppBarLayout) rootView;
    return new LayoutUserAppbarMeditationBinding((AppBarLayout) rootView, appbar);
  }
}
