/*
 * Binds the no-data layout, whose FrameLayout root is exposed both through getRoot and as
 * frNoData, alongside one required text view. inflate feeds the new root to bind, which either
 * builds the binding or throws, naming the missing view's id.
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

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the private root; having both gives callers a named field for the root view.
   */
  @NonNull
  public final FrameLayout frNoData;

  @NonNull
  public final TextView tvNoData;

  private LayoutNoDataBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frNoData,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.frNoData = frNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before the text view lookup, so a root of the wrong type fails with a
      // ClassCastException before the missing-view check.
      FrameLayout frNoData = (FrameLayout) rootView;

      // The only lookup, so a missing tv_no_data is the only way to reach the throw below.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayoutNoDataBinding((FrameLayout) rootView, frNoData, tvNoData);
    }
    // Here id can only hold R.id.tv_no_data, so that resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
