/*
 * Binds the sleep heart rate patterns layout: bind finds the included app bar and the scroll
 * container under a LinearLayout root and returns them in one object, or throws naming the first
 * missing id. The app bar is exposed as its own nested binding rather than as a plain view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ActivitySleepHeartRatePatternsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for an included layout, built from the view found under bar_title, so its inner views
   * are reached through barTitle rather than through fields of this class.
   */
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final NestedScrollView nsvContent;

  private ActivitySleepHeartRatePatternsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppbarBinding barTitle, @NonNull NestedScrollView nsvContent) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.nsvContent = nsvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepHeartRatePatternsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepHeartRatePatternsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step when asked, and
    // a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_sleep_heart_rate_patterns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepHeartRatePatternsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // The nested binding is built before nsv_content is looked up, so any failure inside that
      // call surfaces before the scroll view is checked.
      LayoutAppbarBinding binding_barTitle = LayoutAppbarBinding.bind(barTitle);

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivitySleepHeartRatePatternsBinding((LinearLayout) rootView, binding_barTitle,
          nsvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
