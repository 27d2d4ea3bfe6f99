/*
 * Abstract data binding for the firmware-information screen. It holds the app bar binding, two row
 * layouts and six text views for device and firmware details. Its static inflate and bind methods
 * pass the activity_firmware_information layout id to ViewDataBinding. The resulting
 * implementation passes the views to the protected constructor, which stores each one once in a
 * final field.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

/**
 * Data-binding base class for activity_firmware_information. Each view with an id is a final field,
 * assigned once in the constructor.
 */
public abstract class ActivityFirmwareInformationBinding extends ViewDataBinding {
  /**
   * Binding of the app bar layout, built from the app bar view.
   */
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final RelativeLayout rlDeviceColor;

  @NonNull
  public final RelativeLayout rlDeviceSize;

  @NonNull
  public final TextView tvCodeHash;

  @NonNull
  public final TextView tvDeviceColor;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSize;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvMacAddress;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * tracks. The view arguments must arrive in the declared order, because each one is assigned to
   * the field of the same name.
   */
  protected ActivityFirmwareInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAppbarBinding barTitle, RelativeLayout rlDeviceColor,
      RelativeLayout rlDeviceSize, TextView tvCodeHash, TextView tvDeviceColor,
      TextView tvDeviceName, TextView tvDeviceSize, TextView tvFirmwareVersion,
      TextView tvMacAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.rlDeviceColor = rlDeviceColor;
    this.rlDeviceSize = rlDeviceSize;
    this.tvCodeHash = tvCodeHash;
    this.tvDeviceColor = tvDeviceColor;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSize = tvDeviceSize;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvMacAddress = tvMacAddress;
  }

  @NonNull
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the app-wide default component, which may be null, and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.activity_firmware_information so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<ActivityFirmwareInformationBinding>inflateInternal(inflater, R.layout.activity_firmware_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attach false, so the caller must add the root to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, but with no parent against which to resolve the root's
    // layout parameters.
    return ViewDataBinding.<ActivityFirmwareInformationBinding>inflateInternal(inflater, R.layout.activity_firmware_information, null, false, component);
  }

  public static ActivityFirmwareInformationBinding bind(@NonNull View view) {
    // For a view already inflated from activity_firmware_information: returns its existing binding
    // or creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmwareInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_firmware_information.
    return (ActivityFirmwareInformationBinding)bind(component, view, R.layout.activity_firmware_information);
  }
}
