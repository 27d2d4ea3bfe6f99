/*
 * Binds the battery reminder dialog layout to typed references: a LinearLayout root, an OK Button,
 * and title and content TextViews. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by ID, then either builds the holder or throws with the name
 * of the missing view. Callers set text and listeners through the public fields and use getRoot()
 * as the dialog's content view.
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

public final class DialogBatteryReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tvOk;

  @NonNull
  public final TextView tvReminderContent;

  @NonNull
  public final TextView tvReminderTitle;

  /**
   * Private, so instances come only from bind, which passes the constructor non-null views.
   */
  private DialogBatteryReminderBinding(@NonNull LinearLayout rootView, @NonNull Button tvOk,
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

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static DialogBatteryReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. Passing parent still lets the inflater build layout params for
    // that container, and attaching happens below only if asked.
    View root = inflater.inflate(R.layout.dialog_battery_reminder, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is not found.
    int id;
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

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogBatteryReminderBinding((LinearLayout) rootView, tvOk, tvReminderContent,
          tvReminderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
