/*
 * Declares the data-binding class for the activity_healthconnect layout, which holds an included
 * app bar binding, an image and two text views. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource ID. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The public
 * fields are set once, by the protected constructor that a concrete subclass calls.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

public abstract class ActivityHealthconnectBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final ImageView healthImg;

  @NonNull
  public final TextView healthStateContent;

  @NonNull
  public final TextView tvStravaConnected;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable local fields to track.
   * _root is the inflated layout root.
   */
  protected ActivityHealthconnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppbarBinding barTitle, ImageView healthImg, TextView healthStateContent,
      TextView tvStravaConnected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.healthImg = healthImg;
    this.healthStateContent = healthStateContent;
    this.tvStravaConnected = tvStravaConnected;
  }

  @NonNull
  public static ActivityHealthconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attach, so the root is returned unattached.
    return ViewDataBinding.<ActivityHealthconnectBinding>inflateInternal(inflater, R.layout.activity_healthconnect, null, false, component);
  }

  @NonNull
  public static ActivityHealthconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthconnectBinding>inflateInternal(inflater, R.layout.activity_healthconnect, root, attachToRoot, component);
  }

  public static ActivityHealthconnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthconnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by the layout ID, so the result is cast down
    // to this type.
    return (ActivityHealthconnectBinding)bind(component, view, R.layout.activity_healthconnect);
  }
}
