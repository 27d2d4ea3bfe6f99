/*
 * Binds the indicator-light layout's views to typed fields. Either inflate method builds the view
 * tree and hands its root to bind. bind looks up each of the nine child views by id and passes
 * them, with the root, to the private constructor. A binding exists only when every lookup
 * succeeded; otherwise bind throws before any object is made, and once built its fields never
 * change.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class LayoutIndicatorLightBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null, because bind calls the constructor only after
   * all nine lookups returned a view.
   */
  @NonNull
  public final ImageView ivLowBattery;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout rlTouchTurn;

  @NonNull
  public final TextView tvSmartTouchLowBattery;

  @NonNull
  public final TextView tvSmartTouchMessage;

  @NonNull
  public final TextView tvSmartTouchPhone;

  @NonNull
  public final TextView tvSmartTouchSwitch;

  private LayoutIndicatorLightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLowBattery, @NonNull ImageView ivMessage, @NonNull ImageView ivPhone,
      @NonNull ImageView ivSwitch, @NonNull RelativeLayout rlTouchTurn,
      @NonNull TextView tvSmartTouchLowBattery, @NonNull TextView tvSmartTouchMessage,
      @NonNull TextView tvSmartTouchPhone, @NonNull TextView tvSmartTouchSwitch) {
    this.rootView = rootView;
    this.ivLowBattery = ivLowBattery;
    this.ivMessage = ivMessage;
    this.ivPhone = ivPhone;
    this.ivSwitch = ivSwitch;
    this.rlTouchTurn = rlTouchTurn;
    this.tvSmartTouchLowBattery = tvSmartTouchLowBattery;
    this.tvSmartTouchMessage = tvSmartTouchMessage;
    this.tvSmartTouchPhone = tvSmartTouchPhone;
    this.tvSmartTouchSwitch = tvSmartTouchSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from the root's layout
    // attributes, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams are used, but attaching is deferred with false so
    // the returned binding holds the inflated root rather than the parent, and adding happens
    // explicitly below.
    View root = inflater.inflate(R.layout.layout_indicator_light, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorLightBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this labelled block, skipping the return and reaching
    // the throw below. Lookups run in field order, so when several views are missing, the first
    // one in this order is the one named.
    missingId: {
      id = R.id.iv_low_battery;
      ImageView ivLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivLowBattery == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.rl_touch_turn;
      RelativeLayout rlTouchTurn = ViewBindings.findChildViewById(rootView, id);
      if (rlTouchTurn == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_low_battery;
      TextView tvSmartTouchLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchLowBattery == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_message;
      TextView tvSmartTouchMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchMessage == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_phone;
      TextView tvSmartTouchPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchPhone == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_switch;
      TextView tvSmartTouchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchSwitch == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException, not the missing-view message.
      return new LayoutIndicatorLightBinding((LinearLayout) rootView, ivLowBattery, ivMessage,
          ivPhone, ivSwitch, rlTouchTurn, tvSmartTouchLowBattery, tvSmartTouchMessage,
          tvSmartTouchPhone, tvSmartTouchSwitch);
    }
    // For example, if iv_message is absent, id still holds R.id.iv_message, and its full resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
