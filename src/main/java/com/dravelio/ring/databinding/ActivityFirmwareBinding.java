/*
 * Abstract data binding for the firmware screen. It holds the app bar binding, a badge image and
 * four row layouts. Its static methods pass the activity_firmware layout id to ViewDataBinding,
 * and the concrete subclass supplies the views through the protected constructor.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

/**
 * Data-binding base class for activity_firmware. Each view with an id is a final field, assigned
 * once in the constructor.
 */
public abstract class ActivityFirmwareBinding extends ViewDataBinding {
  /**
   * Binding of the app bar layout, built from the app bar view.
   */
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final ImageView ivItemBadge;

  @NonNull
  public final RelativeLayout rlFirmwareInfo;

  @NonNull
  public final RelativeLayout rlFirmwareReset;

  @NonNull
  public final RelativeLayout rlFirmwareUpgrade;

  @NonNull
  public final RelativeLayout rlWarranty;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed through
   * unchanged. Each view argument is stored once in a final field.
   */
  protected ActivityFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppbarBinding barTitle, ImageView ivItemBadge, RelativeLayout rlFirmwareInfo,
      RelativeLayout rlFirmwareReset, RelativeLayout rlFirmwareUpgrade, RelativeLayout rlWarranty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.ivItemBadge = ivItemBadge;
    this.rlFirmwareInfo = rlFirmwareInfo;
    this.rlFirmwareReset = rlFirmwareReset;
    this.rlFirmwareUpgrade = rlFirmwareUpgrade;
    this.rlWarranty = rlWarranty;
  }

  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the app-wide default component, which may be null, and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.activity_firmware so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<ActivityFirmwareBinding>inflateInternal(inflater, R.layout.activity_firmware, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmwareBinding>inflateInternal(inflater, R.layout.activity_firmware, null, false, component);
  }

  /**
   * For a view already inflated from activity_firmware: returns its existing binding or creates
   * one.
   */
  public static ActivityFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_firmware.
    return (ActivityFirmwareBinding)bind(component, view, R.layout.activity_firmware);
  }
}
