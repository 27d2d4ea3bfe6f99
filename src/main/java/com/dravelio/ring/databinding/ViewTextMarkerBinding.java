/*
 * Binds the text-marker layout, a RelativeLayout root holding one TextView, so callers can set the
 * marker text through a typed field. inflate creates the tree and calls bind, which requires that
 * TextView to be present.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ViewTextMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMarkerContent;

  private ViewTextMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMarkerContent) {
    this.rootView = rootView;
    this.tvMarkerContent = tvMarkerContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's type size the root; attaching
    // is done separately through addView.
    View root = inflater.inflate(R.layout.view_text_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required, so a missing tv_marker_content is the single way to reach the
      // throw below.
      id = R.id.tv_marker_content;
      TextView tvMarkerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerContent == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout requires the layout's top element to have that type;
      // any other root throws ClassCastException.
      return new ViewTextMarkerBinding((RelativeLayout) rootView, tvMarkerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
