/*
 * Wraps the continue_arrow layout, whose root is a single ImageView with no child views to look
 * up. inflate builds it and hands the root to bind, which only checks for null and casts.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravelio.ring.R;

public final class ContinueArrowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ContinueArrowBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.continue_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueArrowBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the child lookups the other bindings fail on. A root that
    // is not an ImageView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContinueArrowBinding((ImageView) rootView);
  }
}
