/*
 * Gives typed access to a selector dialog layout: a LinearLayout root with three item TextViews,
 * one per metric. inflate builds the views and bind locates each item by ID. bind throws if any
 * item is absent, so every field of a returned holder is a real view. Callers attach listeners or
 * state to the items and show getRoot().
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

public final class DialogDisplayCustomSelectorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), whose LinearLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 卡路里
   */
  @NonNull
  public final TextView tvCaloriesItem;

  /**
   * 心率
   */
  @NonNull
  public final TextView tvHeartRateItem;

  /**
   * 步数
   */
  @NonNull
  public final TextView tvStepItem;

  /**
   * Reached only from bind after all three lookups succeed, so no argument is ever null.
   */
  private DialogDisplayCustomSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCaloriesItem, @NonNull TextView tvHeartRateItem,
      @NonNull TextView tvStepItem) {
    this.rootView = rootView;
    this.tvCaloriesItem = tvCaloriesItem;
    this.tvHeartRateItem = tvHeartRateItem;
    this.tvStepItem = tvStepItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisplayCustomSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisplayCustomSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is decided separately just below.
    View root = inflater.inflate(R.layout.dialog_display_custom_selector, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisplayCustomSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is not found.
    int id;
    // Checks run calories, heart rate, then steps. If only tvStepItem is absent, the first two
    // lookups succeed, id ends as R.id.tvStepItem, and the exception names it.
    missingId: {
      id = R.id.tvCaloriesItem;
      TextView tvCaloriesItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesItem == null) {
        break missingId;
      }

      id = R.id.tvHeartRateItem;
      TextView tvHeartRateItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateItem == null) {
        break missingId;
      }

      id = R.id.tvStepItem;
      TextView tvStepItem = ViewBindings.findChildViewById(rootView, id);
      if (tvStepItem == null) {
        break missingId;
      }

      return new DialogDisplayCustomSelectorBinding((LinearLayout) rootView, tvCaloriesItem,
          tvHeartRateItem, tvStepItem);
    }
    // Converts the numeric ID into its resource name so the message is readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
