/*
 * Binds a daily activity card made of a concentric goal progress view under a head section.
 * inflate creates the layout and hands its root to bind, which resolves both views by id and
 * builds a holder with final fields. It throws NullPointerException naming the first view that
 * cannot be found. The head part's own views are resolved by LayoutItemHeadTopDataBinding.bind.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;

public final class ItemTodayBandActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConcentricCircleProgressView goalProgressView;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  private ItemTodayBandActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConcentricCircleProgressView goalProgressView,
      @NonNull LayoutItemHeadTopDataBinding layoutHead) {
    this.rootView = rootView;
    this.goalProgressView = goalProgressView;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than here, so parent only supplies layout params and
    // must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_today_band_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps the success path flat: each missing view breaks out with id already
    // set to its resource id.
    missingId: {
      id = R.id.goal_progress_view;
      ConcentricCircleProgressView goalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (goalProgressView == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Runs only after the head view is found. A failure inside the nested bind surfaces from
      // that call, not from the throw below.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ItemTodayBandActivityBinding((LinearLayout) rootView, goalProgressView,
          binding_layoutHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
