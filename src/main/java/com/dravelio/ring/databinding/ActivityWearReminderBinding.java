/*
 * Binds the wear reminder screen: an OK button, a logo image, and the reminder title and content
 * text inside a RelativeLayout root. inflate builds the tree from the layout resource and passes
 * it to bind. bind looks up the four children in order and, if any is missing, throws an exception
 * naming the first absent id. getRoot returns the RelativeLayout for use as a content view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ActivityWearReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvReminderContent;

  @NonNull
  public final TextView tvReminderTitle;

  private ActivityWearReminderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivLogo, @NonNull TextView tvReminderContent,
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
  public static ActivityWearReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWearReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_wear_reminder, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWearReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup so the exception after the block can name it; if btn_ok is
      // missing, the message reports btn_ok.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only here, so a root that is not a RelativeLayout fails with
      // ClassCastException after all four lookups succeed.
      return new ActivityWearReminderBinding((RelativeLayout) rootView, btnOk, ivLogo,
          tvReminderContent, tvReminderTitle);
    }
    // Only reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
