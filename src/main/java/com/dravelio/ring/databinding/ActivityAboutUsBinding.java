/*
 * Abstract data-binding class for the activity_about_us layout: it exposes six views as final
 * fields, and its static inflate and bind methods delegate to ViewDataBinding, which returns the
 * concrete ActivityAboutUsBindingImpl. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final RelativeLayout rlBetaFirmwareUpdate;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlSoftwareLicense;

  @NonNull
  public final TextView tvAppVerison;

  /**
   * _localFieldCount is how many observable fields the binding watches; ActivityAboutUsBindingImpl
   * passes 0 because the layout has no variables.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppbarBinding barTitle, ImageView ivAppIcon, RelativeLayout rlBetaFirmwareUpdate,
      RelativeLayout rlPrivacyPolicy, RelativeLayout rlSoftwareLicense, TextView tvAppVerison) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.ivAppIcon = ivAppIcon;
    this.rlBetaFirmwareUpdate = rlBetaFirmwareUpdate;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlSoftwareLicense = rlSoftwareLicense;
    this.tvAppVerison = tvAppVerison;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned binding's root is detached and
    // has no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind matching the view to R.layout.activity_about_us;
    // this class checks nothing itself.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
