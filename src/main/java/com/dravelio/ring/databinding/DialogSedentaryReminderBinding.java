/*
 * Binds the dialog_sedentary_reminder layout into a holder of its LinearLayout root, one Button
 * and two TextViews. inflate builds the tree and gives the root to bind. bind fetches each
 * required child by id in a fixed order and returns the holder only when all are present.
 * Otherwise it throws NullPointerException carrying the resource name of the first id not found.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class DialogSedentaryReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view carrying tv_ok must be a Button or a subclass.
   */
  @NonNull
  public final Button tvOk;

  @NonNull
  public final TextView tvReminderContent;

  @NonNull
  public final TextView tvReminderTitle;

  private DialogSedentaryReminderBinding(@NonNull LinearLayout rootView, @NonNull Button tvOk,
      @NonNull TextView tvReminderContent, @NonNull TextView tvReminderTitle) {
    this.rootView = rootView;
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
  public static DialogSedentaryReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSedentaryReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Adding to it is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_sedentary_reminder, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSedentaryReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_ok;
      // The lookup's result is cast to Button on assignment, so a non-Button view under tv_ok
      // throws ClassCastException instead of the missing-view error.
      Button tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reminder_content;
      TextView tvReminderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderContent == null) {
        break missingId;
      }

      id = R.id.tv_reminder_title;
      TextView tvReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      // The root is cast only after the three lookups pass, so a non-LinearLayout root fails here
      // with ClassCastException.
      return new DialogSedentaryReminderBinding((LinearLayout) rootView, tvOk, tvReminderContent,
          tvReminderTitle);
    }
    // If tv_reminder_content is missing, tv_ok has already been found and tv_reminder_title is
    // never checked; the message names tv_reminder_content only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
