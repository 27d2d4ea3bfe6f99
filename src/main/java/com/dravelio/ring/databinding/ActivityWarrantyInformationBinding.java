/*
 * Declares the data binding type for the warranty information screen, with typed fields for its
 * views and an included app bar binding. The static inflate and bind methods route to
 * ViewDataBinding's internal helpers with this screen's layout id. The variants without a
 * component argument pass DataBindingUtil's default component. A concrete subclass supplies the
 * field values through the protected constructor.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

public abstract class ActivityWarrantyInformationBinding extends ViewDataBinding {
  /**
   * Binding for the included app bar layout rather than a View; the concrete subclass passes null
   * here when that include is not found.
   */
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlDeviceColor;

  @NonNull
  public final RelativeLayout rlDeviceSize;

  @NonNull
  public final TextView tvActivationDate;

  @NonNull
  public final TextView tvDeviceColor;

  @NonNull
  public final TextView tvDeviceSize;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvMacAddress;

  protected ActivityWarrantyInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAppbarBinding barTitle, NestedScrollView nsvContent,
      RelativeLayout rlDeviceColor, RelativeLayout rlDeviceSize, TextView tvActivationDate,
      TextView tvDeviceColor, TextView tvDeviceSize, TextView tvExpiryDate,
      TextView tvMacAddress) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.nsvContent = nsvContent;
    this.rlDeviceColor = rlDeviceColor;
    this.rlDeviceSize = rlDeviceSize;
    this.tvActivationDate = tvActivationDate;
    this.tvDeviceColor = tvDeviceColor;
    this.tvDeviceSize = tvDeviceSize;
    this.tvExpiryDate = tvExpiryDate;
    this.tvMacAddress = tvMacAddress;
  }

  @NonNull
  public static ActivityWarrantyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; it fixes the component to the default before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWarrantyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the data binding machinery with this screen's layout id, so the
    // library can pick the binding class registered for that layout.
    return ViewDataBinding.<ActivityWarrantyInformationBinding>inflateInternal(inflater, R.layout.activity_warranty_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWarrantyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWarrantyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, matching the single-argument inflate.
    return ViewDataBinding.<ActivityWarrantyInformationBinding>inflateInternal(inflater, R.layout.activity_warranty_information, null, false, component);
  }

  public static ActivityWarrantyInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarrantyInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind in ViewDataBinding returns a general binding, so the result is cast to this
    // type.
    return (ActivityWarrantyInformationBinding)bind(component, view, R.layout.activity_warranty_information);
  }
}
