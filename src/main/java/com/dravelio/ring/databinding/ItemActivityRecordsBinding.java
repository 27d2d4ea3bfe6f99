/*
 * Binds the item_activity_records layout to typed fields. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind, which looks up the required children in
 * a fixed order and stops at the first absent one with a NullPointerException naming it. The root
 * itself is exposed twice, as getRoot() and as llActivityRecords.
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
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;

public final class ItemActivityRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConcentricCircleProgressView goalProgressView;

  @NonNull
  public final LinearLayout llActivityRecords;

  @NonNull
  public final TextView tvDay;

  private ItemActivityRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ConcentricCircleProgressView goalProgressView,
      @NonNull LinearLayout llActivityRecords, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.goalProgressView = goalProgressView;
    this.llActivityRecords = llActivityRecords;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater give the root layout params from that
    // parent. Attaching happens separately below, so bind always gets the inflated layout rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_activity_records, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.goalProgressView;
      ConcentricCircleProgressView goalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (goalProgressView == null) {
        break missingId;
      }

      // This cast sets no id, so a root that is not a LinearLayout fails with ClassCastException
      // instead of the missing-id message.
      LinearLayout llActivityRecords = (LinearLayout) rootView;

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemActivityRecordsBinding((LinearLayout) rootView, goalProgressView,
          llActivityRecords, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
