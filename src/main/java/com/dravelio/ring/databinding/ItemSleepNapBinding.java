/*
 * Wraps the inflated item_sleep_nap layout and holds direct references to its five child views.
 * inflate creates the view tree and then calls bind. bind looks up each child by id and throws if
 * any is absent, so a returned binding never holds a null view.
 */
package com.dravelio.ring.databinding;

import com.dravelio.ring.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSleepNapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final TextView tvDurationHour;

  @NonNull
  public final TextView tvDurationMin;

  @NonNull
  public final TextView tvPeriod;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemSleepNapBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull ImageView ivClock, @NonNull TextView tvDurationHour,
      @NonNull TextView tvDurationMin, @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.border = border;
    this.ivClock = ivClock;
    this.tvDurationHour = tvDurationHour;
    this.tvDurationMin = tvDurationMin;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepNapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false and the view is added afterwards, so a given parent only
    // supplies layout parameters during inflation. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_sleep_nap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepNapBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight out of the labelled block to the error path. At that point
    // id still holds the id that was not found.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.tv_duration_hour;
      TextView tvDurationHour = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationHour == null) {
        break missingId;
      }

      id = R.id.tv_duration_min;
      TextView tvDurationMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationMin == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemSleepNapBinding((LinearLayout) rootView, border, ivClock, tvDurationHour,
          tvDurationMin, tvPeriod);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // is missing. For example, if only the tv_period lookup returns null, that resource is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
