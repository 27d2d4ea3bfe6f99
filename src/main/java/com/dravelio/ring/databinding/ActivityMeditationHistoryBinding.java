/*
 * Collects the views of the activity_meditation_history layout, whose root is a LinearLayout, into
 * a RecyclerView field and a nested binding for the app bar. bind finds the bar view by id and
 * passes it to LayoutUserAppbarMeditationBinding.bind, so that nested binding's fields are reached
 * through bar. A missing child raises a NullPointerException carrying the resource name of the
 * failing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ActivityMeditationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the child with id bar in this screen's own tree, not inflated separately.
   */
  @NonNull
  public final LayoutUserAppbarMeditationBinding bar;

  @NonNull
  public final RecyclerView rvRecently;

  private ActivityMeditationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserAppbarMeditationBinding bar, @NonNull RecyclerView rvRecently) {
    this.rootView = rootView;
    this.bar = bar;
    this.rvRecently = rvRecently;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_meditation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.bar;
      // Fetched first as a plain View, so the null check and the id reporting work the same as for
      // the other lookups before the nested bind runs.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutUserAppbarMeditationBinding binding_bar = LayoutUserAppbarMeditationBinding.bind(bar);

      id = R.id.rvRecently;
      RecyclerView rvRecently = ViewBindings.findChildViewById(rootView, id);
      if (rvRecently == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityMeditationHistoryBinding((LinearLayout) rootView, binding_bar, rvRecently);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
