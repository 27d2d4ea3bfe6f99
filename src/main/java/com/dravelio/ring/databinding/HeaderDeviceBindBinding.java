/*
 * Exposes the eight views of header_device_bind: a button, two images, a relative layout and four
 * text views. It also offers the static calls that produce a binding for that layout. inflate
 * creates a new view tree, while bind wraps one already inflated. Each call reaches
 * ViewDataBinding with the layout id, which supplies the matching implementation, and that
 * implementation passes the mapped views to the protected constructor. The two-argument and
 * four-argument overloads take an explicit component and are deprecated; the others fill in
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

/**
 * Data-binding base class for header_device_bind. Each view with an id is a final field, assigned
 * once in the constructor.
 */
public abstract class HeaderDeviceBindBinding extends ViewDataBinding {
  /**
   * Public final references, so callers use the view directly once the binding exists instead of
   * searching by id.
   */
  @NonNull
  public final Button btnUserRemoveDevice;

  @NonNull
  public final ImageView ivUserDeviceBattery;

  @NonNull
  public final ImageView ivUserDeviceScreenshot;

  @NonNull
  public final RelativeLayout rlUserBandBattery;

  @NonNull
  public final TextView tvUserDeviceAddress;

  @NonNull
  public final TextView tvUserDeviceBattery;

  @NonNull
  public final TextView tvUserDeviceConnectState;

  @NonNull
  public final TextView tvUserDeviceName;

  /**
   * The implementation passes 0 for _localFieldCount, so no observable fields are tracked. Views
   * are assigned by parameter name, which ties callers to this exact argument order.
   */
  protected HeaderDeviceBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUserRemoveDevice, ImageView ivUserDeviceBattery, ImageView ivUserDeviceScreenshot,
      RelativeLayout rlUserBandBattery, TextView tvUserDeviceAddress, TextView tvUserDeviceBattery,
      TextView tvUserDeviceConnectState, TextView tvUserDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUserRemoveDevice = btnUserRemoveDevice;
    this.ivUserDeviceBattery = ivUserDeviceBattery;
    this.ivUserDeviceScreenshot = ivUserDeviceScreenshot;
    this.rlUserBandBattery = rlUserBandBattery;
    this.tvUserDeviceAddress = tvUserDeviceAddress;
    this.tvUserDeviceBattery = tvUserDeviceBattery;
    this.tvUserDeviceConnectState = tvUserDeviceConnectState;
    this.tvUserDeviceName = tvUserDeviceName;
  }

  /**
   * attachToRoot true adds the new view to root. With false, root only provides layout parameters.
   */
  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.header_device_bind so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<HeaderDeviceBindBinding>inflateInternal(inflater, R.layout.header_device_bind, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<HeaderDeviceBindBinding>inflateInternal(inflater, R.layout.header_device_bind, null, false, component);
  }

  /**
   * For a view already inflated from header_device_bind; no new inflation happens.
   */
  public static HeaderDeviceBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderDeviceBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from header_device_bind.
    return (HeaderDeviceBindBinding)bind(component, view, R.layout.header_device_bind);
  }
}
