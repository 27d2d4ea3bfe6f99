/*
 * Gives typed access to the views of the activity_gps_workout_reminder layout: a RelativeLayout
 * root holding a logo image, a title text, a content text and an OK text view. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by ID and either
 * returns a binding with all four fields set or throws, naming the first ID it could not find. The
 * fields are final and non-null once construction succeeds.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ActivityGpsWorkoutReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvReminderContent;

  @NonNull
  public final TextView tvReminderTitle;

  private ActivityGpsWorkoutReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnOk, @NonNull ImageView ivLogo, @NonNull TextView tvReminderContent,
      @NonNull TextView tvReminderTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivLogo = ivLogo;
    this.tvReminderContent = tvReminderContent;
    this.tvReminderTitle = tvReminderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsWorkoutReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsWorkoutReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters. Attaching
    // is then left to addView, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gps_workout_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsWorkoutReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the failing
    // ID. Lookups run in a fixed order: if both btn_ok and tv_reminder_title are absent, the
    // message names btn_ok.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      // The cast runs only after all four lookups succeed, and throws ClassCastException if the
      // root view is not a RelativeLayout.
      return new ActivityGpsWorkoutReminderBinding((RelativeLayout) rootView, btnOk, ivLogo,
          tvReminderContent, tvReminderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
