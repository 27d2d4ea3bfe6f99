/*
 * Binds the heart-rate reminder dialog layout to typed fields: a LinearLayout root, an OK Button,
 * and title and content TextViews. Either inflate overload builds the views and calls bind. bind
 * looks up the three children in order and returns a holder only when all are found, otherwise it
 * throws with the missing view's resource name. The dialog code fills the text views, wires the
 * button and uses getRoot() as content.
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

public final class DialogHrReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a Button, so the layout element with this ID must be a Button or subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final Button tvOk;

  @NonNull
  public final TextView tvReminderContent;

  @NonNull
  public final TextView tvReminderTitle;

  private DialogHrReminderBinding(@NonNull LinearLayout rootView, @NonNull Button tvOk,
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
  public static DialogHrReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller is responsible for placing getRoot() somewhere,
    // typically as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHrReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches itself, which keeps addView below the single place the root joins
    // parent.
    View root = inflater.inflate(R.layout.dialog_hr_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHrReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is not found.
    int id;
    // Example: on a layout lacking tvReminderTitle, tvOk and tvReminderContent resolve, id is left
    // as R.id.tvReminderTitle, and the exception text ends with that resource name.
    missingId: {
      id = R.id.tvOk;
      Button tvOk = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a LinearLayout for this cast to hold.
      return new DialogHrReminderBinding((LinearLayout) rootView, tvOk, tvReminderContent,
          tvReminderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
