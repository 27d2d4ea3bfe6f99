/*
 * Binds the item_history_data_month layout: a LinearLayout root containing a separate inner
 * layoutDay and a day TextView. inflate builds the tree and calls bind, which finds both children
 * by id and throws a NullPointerException naming the first one missing.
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

public final class ItemHistoryDataMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant found by id, distinct from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutDay;

  @NonNull
  public final TextView tvDay;

  private ItemHistoryDataMonthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDay, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.layoutDay = layoutDay;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDataMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDataMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. bind always gets the inflated item root.
    View root = inflater.inflate(R.layout.item_history_data_month, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDataMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Trace: if layoutDay is missing, id stays R.id.layoutDay and tvDay is not searched for.
    missingId: {
      id = R.id.layoutDay;
      LinearLayout layoutDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDay == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Built only when both lookups succeed. The root cast throws ClassCastException on a
      // non-LinearLayout root.
      return new ItemHistoryDataMonthBinding((LinearLayout) rootView, layoutDay, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
