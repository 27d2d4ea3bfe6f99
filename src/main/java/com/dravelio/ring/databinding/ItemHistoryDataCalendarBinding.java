/*
 * Binds the item_history_data_calendar layout: a month label plus a RecyclerView for the days,
 * under a RelativeLayout root. bind finds both by id in a fixed order and throws on the first one
 * missing, naming it. This class sets neither an adapter nor a layout manager on the RecyclerView;
 * it only exposes it.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ItemHistoryDataCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found as a descendant of the root, so its items are laid out inside this calendar item.
   */
  @NonNull
  public final RecyclerView rcvDayOfMonth;

  @NonNull
  public final TextView tvMonth;

  private ItemHistoryDataCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvDayOfMonth, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.rcvDayOfMonth = rcvDayOfMonth;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDataCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDataCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attachment is done below so that bind gets the item
    // root.
    View root = inflater.inflate(R.layout.item_history_data_calendar, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDataCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Trace: with rcvDayOfMonth present but tvMonth absent, id ends as R.id.tvMonth and the
    // exception names it.
    missingId: {
      id = R.id.rcvDayOfMonth;
      RecyclerView rcvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (rcvDayOfMonth == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemHistoryDataCalendarBinding((RelativeLayout) rootView, rcvDayOfMonth, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
