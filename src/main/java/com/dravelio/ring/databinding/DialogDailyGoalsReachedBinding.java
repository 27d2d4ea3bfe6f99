/*
 * Holds typed references into the daily-goals-reached dialog layout: a LinearLayout root plus goal
 * value, OK, title and content TextViews. inflate creates the views and hands them to bind. bind
 * resolves all four children before it constructs the holder, so no holder exists with a missing
 * view. The caller fills the goal and text fields and shows getRoot() inside the dialog.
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

public final class DialogDailyGoalsReachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoalValue;

  /**
   * OK is a TextView here rather than a Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReminderContent;

  @NonNull
  public final TextView tvReminderTitle;

  private DialogDailyGoalsReachedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoalValue, @NonNull TextView tvOk, @NonNull TextView tvReminderContent,
      @NonNull TextView tvReminderTitle) {
    this.rootView = rootView;
    this.tvGoalValue = tvGoalValue;
    this.tvOk = tvOk;
    this.tvReminderContent = tvReminderContent;
    this.tvReminderTitle = tvReminderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyGoalsReachedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attaching. The root's own layout params from
    // the layout file are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyGoalsReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_daily_goals_reached, parent, false);
    // A true flag with a null parent fails in addView, so pass a container whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyGoalsReachedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is not found.
    int id;
    // Lookups run in field order. If tvGoalValue and tvOk are found but tvReminderContent is not,
    // id still holds R.id.tvReminderContent when the block is left. The message then names that
    // view, and tvReminderTitle is never searched.
    missingId: {
      id = R.id.tvGoalValue;
      TextView tvGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalValue == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvReminderContent;
      TextView tvReminderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderContent == null) {
        break missingId;
      }

      id = R.id.tvReminderTitle;
      TextView tvReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      return new DialogDailyGoalsReachedBinding((LinearLayout) rootView, tvGoalValue, tvOk,
          tvReminderContent, tvReminderTitle);
    }
    // getResourceName returns the full package:type/entry form, e.g.
    // com.dravelio.ring:id/tvReminderContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
