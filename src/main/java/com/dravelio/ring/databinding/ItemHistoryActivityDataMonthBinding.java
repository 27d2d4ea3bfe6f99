/*
 * Binds the item_history_activity_data_month layout, whose RelativeLayout root holds a
 * concentric-circle progress view and a day label. inflate builds the tree and passes its root to
 * bind. bind finds both children by id and, if one is absent, throws a NullPointerException naming
 * the first missing id.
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
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;

public final class ItemHistoryActivityDataMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConcentricCircleProgressView goalProgressView;

  @NonNull
  public final TextView tvDay;

  private ItemHistoryActivityDataMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull ConcentricCircleProgressView goalProgressView, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.goalProgressView = goalProgressView;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryActivityDataMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryActivityDataMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately, so bind receives the
    // item root.
    View root = inflater.inflate(R.layout.item_history_activity_data_month, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryActivityDataMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Trace: if goalProgressView is absent, the block is left with id = R.id.goalProgressView and
    // tvDay is never searched for.
    missingId: {
      id = R.id.goalProgressView;
      ConcentricCircleProgressView goalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (goalProgressView == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Reached only when both lookups are non-null. It throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemHistoryActivityDataMonthBinding((RelativeLayout) rootView, goalProgressView,
          tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
