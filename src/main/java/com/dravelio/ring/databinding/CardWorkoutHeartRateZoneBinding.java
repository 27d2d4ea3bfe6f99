/*
 * Holds direct references to the views of the card_workout_heart_rate_zone layout, so callers can
 * read and update them without repeated lookups. A binding is built in one of two ways: inflate
 * creates the layout and passes its root to bind, or bind is called on a view tree that already
 * exists. bind looks up each required child by id and throws if any is absent, so a returned
 * binding has every field set. Fields are final and are assigned once in the private constructor.
 */
package com.dravelio.ring.databinding;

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

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.HeartRateRangeView;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

public final class CardWorkoutHeartRateZoneBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns. The llHeartRateZone field refers to this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeartRateRangeView customHeartRateRange;

  @NonNull
  public final ImageView ivHeartRateZoneDisconnect;

  @NonNull
  public final ImageView ivHeartRateZoneTips;

  /**
   * This is not a child lookup. bind fills it with the root view cast to LinearLayout, so it is
   * the same instance as rootView.
   */
  @NonNull
  public final LinearLayout llHeartRateZone;

  @NonNull
  public final LinearLayout llSleepQualityTips;

  @NonNull
  public final SegmentedBarView sbvHeartRateZone;

  @NonNull
  public final TextView tvHeartRateHour;

  @NonNull
  public final TextView tvHeartRateMinute;

  @NonNull
  public final TextView tvHeartRateZoneTitle;

  private CardWorkoutHeartRateZoneBinding(@NonNull LinearLayout rootView,
      @NonNull HeartRateRangeView customHeartRateRange,
      @NonNull ImageView ivHeartRateZoneDisconnect, @NonNull ImageView ivHeartRateZoneTips,
      @NonNull LinearLayout llHeartRateZone, @NonNull LinearLayout llSleepQualityTips,
      @NonNull SegmentedBarView sbvHeartRateZone, @NonNull TextView tvHeartRateHour,
      @NonNull TextView tvHeartRateMinute, @NonNull TextView tvHeartRateZoneTitle) {
    this.rootView = rootView;
    this.customHeartRateRange = customHeartRateRange;
    this.ivHeartRateZoneDisconnect = ivHeartRateZoneDisconnect;
    this.ivHeartRateZoneTips = ivHeartRateZoneTips;
    this.llHeartRateZone = llHeartRateZone;
    this.llSleepQualityTips = llSleepQualityTips;
    this.sbvHeartRateZone = sbvHeartRateZone;
    this.tvHeartRateHour = tvHeartRateHour;
    this.tvHeartRateMinute = tvHeartRateMinute;
    this.tvHeartRateZoneTitle = tvHeartRateZoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWorkoutHeartRateZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no parent-derived layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWorkoutHeartRateZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while leaving the attachment to the next step. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_workout_heart_rate_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWorkoutHeartRateZoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching. On the first null result, the break leaves
    // id holding that missing view's id for the message below, and later lookups are skipped.
    missingId: {
      id = R.id.custom_heart_rate_range;
      // The generic lookup's result is cast on assignment. A view with this id that is not a
      // HeartRateRangeView throws ClassCastException here, not the missing-view error.
      HeartRateRangeView customHeartRateRange = ViewBindings.findChildViewById(rootView, id);
      if (customHeartRateRange == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_zone_disconnect;
      ImageView ivHeartRateZoneDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateZoneDisconnect == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_zone_tips;
      ImageView ivHeartRateZoneTips = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateZoneTips == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is used here. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llHeartRateZone = (LinearLayout) rootView;

      id = R.id.ll_sleep_quality_tips;
      LinearLayout llSleepQualityTips = ViewBindings.findChildViewById(rootView, id);
      if (llSleepQualityTips == null) {
        break missingId;
      }

      id = R.id.sbv_heart_rate_zone;
      SegmentedBarView sbvHeartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (sbvHeartRateZone == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_hour;
      TextView tvHeartRateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateHour == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_minute;
      TextView tvHeartRateMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateMinute == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_zone_title;
      TextView tvHeartRateZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateZoneTitle == null) {
        break missingId;
      }

      return new CardWorkoutHeartRateZoneBinding((LinearLayout) rootView, customHeartRateRange,
          ivHeartRateZoneDisconnect, ivHeartRateZoneTips, llHeartRateZone, llSleepQualityTips,
          sbvHeartRateZone, tvHeartRateHour, tvHeartRateMinute, tvHeartRateZoneTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
