/*
 * Holds typed references to the three views of the calendar history screen: a RecyclerView, a
 * Toolbar and its title TextView. inflate builds the tree from R.layout.activity_calendar_history,
 * adds it to a parent only on request, then calls bind. bind looks up each view by ID and throws
 * naming the first one that is absent, otherwise it builds the immutable instance.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ActivityCalendarHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvHistoryCalendar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityCalendarHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvHistoryCalendar, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.rcvHistoryCalendar = rcvHistoryCalendar;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching is done explicitly below so that the layout
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_calendar_history, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it names the view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block to the exception below. The order
    // rcv_history_calendar, toolbar, tv_toolbar_title decides which one is reported when several
    // are absent.
    missingId: {
      id = R.id.rcv_history_calendar;
      RecyclerView rcvHistoryCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryCalendar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Assumes the root element is a LinearLayout. Any other root throws ClassCastException here.
      return new ActivityCalendarHistoryBinding((LinearLayout) rootView, rcvHistoryCalendar,
          toolbar, tvToolbarTitle);
    }
    // getResourceName renders the ID as its full resource name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
