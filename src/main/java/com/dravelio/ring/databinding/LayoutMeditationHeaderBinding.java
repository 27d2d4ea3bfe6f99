/*
 * Binds the meditation header layout, whose LinearLayout root has one required text view. inflate
 * creates the root and passes it to bind, which finds that view by id or throws, naming the id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class LayoutMeditationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name mirrors the id tv_meditation_tiome looked up in bind; the id, not the field
   * name, decides which view is found.
   */
  @NonNull
  public final TextView tvMeditationTiome;

  private LayoutMeditationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMeditationTiome) {
    this.rootView = rootView;
    this.tvMeditationTiome = tvMeditationTiome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeditationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeditationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the binding always holds the inflated root,
    // which is added to the parent only if attachToParent asks.
    View root = inflater.inflate(R.layout.layout_meditation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeditationHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // With a single lookup, this block either returns a binding or falls through to report
    // tv_meditation_tiome as missing.
    missingId: {
      id = R.id.tv_meditation_tiome;
      TextView tvMeditationTiome = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationTiome == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException instead.
      return new LayoutMeditationHeaderBinding((LinearLayout) rootView, tvMeditationTiome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
