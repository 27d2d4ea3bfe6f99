/*
 * Declares the one view, a Button, that a binding for header_device_unbind exposes, and the static
 * calls that create such a binding. inflate builds a new tree from the layout, and bind wraps an
 * existing one. Both pass the layout id to ViewDataBinding, which returns the matching
 * implementation. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

/**
 * Data-binding base class for header_device_unbind. Each view with an id is a final field, assigned
 * once in the constructor.
 */
public abstract class HeaderDeviceUnbindBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBoundDevice;

  /**
   * _localFieldCount is 0 from the implementation. The button is the only view kept.
   */
  protected HeaderDeviceUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBoundDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBoundDevice = btnBoundDevice;
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.header_device_unbind so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<HeaderDeviceUnbindBinding>inflateInternal(inflater, R.layout.header_device_unbind, root, attachToRoot, component);
  }

  /**
   * No parent, so the root view gets no layout parameters from one.
   */
  @NonNull
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as inflating with root null and attachToRoot false.
    return ViewDataBinding.<HeaderDeviceUnbindBinding>inflateInternal(inflater, R.layout.header_device_unbind, null, false, component);
  }

  /**
   * Wraps a view already inflated from header_device_unbind.
   */
  public static HeaderDeviceUnbindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderDeviceUnbindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from header_device_unbind.
    return (HeaderDeviceUnbindBinding)bind(component, view, R.layout.header_device_unbind);
  }
}
