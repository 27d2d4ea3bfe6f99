/*
 * Gives typed access to the activity_indicator_light layout: a LinearLayout root containing two
 * included layouts, a RecyclerView for a message list and two hint text views. bind finds each
 * child by ID in order and throws a NullPointerException naming the first missing one. The two
 * included layouts are found as plain views and then wrapped by their own binding classes, so bar
 * and lyIndicatorLight hold nested bindings rather than views. Both inflate overloads end in bind.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ActivityIndicatorLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar, built by LayoutUserAppbarBinding.bind from the view
   * with ID bar.
   */
  @NonNull
  public final LayoutUserAppbarBinding bar;

  @NonNull
  public final LayoutIndicatorLightBinding lyIndicatorLight;

  @NonNull
  public final RecyclerView rcvMessageList;

  @NonNull
  public final TextView tvAccessibilityHint;

  @NonNull
  public final TextView tvIndicatorLightHint;

  private ActivityIndicatorLightBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserAppbarBinding bar, @NonNull LayoutIndicatorLightBinding lyIndicatorLight,
      @NonNull RecyclerView rcvMessageList, @NonNull TextView tvAccessibilityHint,
      @NonNull TextView tvIndicatorLightHint) {
    this.rootView = rootView;
    this.bar = bar;
    this.lyIndicatorLight = lyIndicatorLight;
    this.rcvMessageList = rcvMessageList;
    this.tvAccessibilityHint = tvAccessibilityHint;
    this.tvIndicatorLightHint = tvIndicatorLightHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndicatorLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching happens through addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_indicator_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndicatorLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bar;
      // Looked up as a plain View because the field stores the binding built from it. The wrap
      // comes after the null check, so LayoutUserAppbarBinding.bind never receives null.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutUserAppbarBinding barBinding = LayoutUserAppbarBinding.bind(bar);

      id = R.id.ly_indicator_light;
      View lyIndicatorLight = ViewBindings.findChildViewById(rootView, id);
      if (lyIndicatorLight == null) {
        break missingId;
      }
      // Wrapped the same way as bar, only after the null check confirms the included view was
      // found.
      LayoutIndicatorLightBinding lyIndicatorLightBinding = LayoutIndicatorLightBinding.bind(lyIndicatorLight);

      id = R.id.rcv_message_list;
      RecyclerView rcvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcvMessageList == null) {
        break missingId;
      }

      id = R.id.tv_accessibility_hint;
      TextView tvAccessibilityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityHint == null) {
        break missingId;
      }

      id = R.id.tv_indicator_light_hint;
      TextView tvIndicatorLightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorLightHint == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, and throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityIndicatorLightBinding((LinearLayout) rootView, barBinding,
          lyIndicatorLightBinding, rcvMessageList, tvAccessibilityHint, tvIndicatorLightHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
