/*
 * Typed holder for activity_display_settings. It exposes final fields for an included user app
 * bar, TextView labels, ImageView icons, a SwitchButton, LinearLayout containers and
 * RelativeLayout rows. It also has one bindable DisplaySettingsViewModel variable. setViewModel is
 * abstract, so the concrete subclass decides how storing a view model requests updates, while
 * getViewModel just returns whatever is held in mViewModel. Inflate and bind entry points all go
 * through ViewDataBinding with this layout id, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.dravelio.ring.R;
import com.dravelio.ring.user.display.DisplaySettingsViewModel;

public abstract class ActivityDisplaySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding bar;

  @NonNull
  public final TextView brightnessTitle;

  @NonNull
  public final ImageView ivBrightnessContinue;

  @NonNull
  public final ImageView ivCustomDisplayFunctionContinue;

  /**
   * Typed as SwitchButton from the com.kyleduo.switchbutton library, so callers use that class's
   * API rather than ImageView's.
   */
  @NonNull
  public final SwitchButton ivDisplayContinueSwitch;

  @NonNull
  public final ImageView ivDisplayTime;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDisplayTimeLight;

  @NonNull
  public final RelativeLayout rlBrightness;

  @NonNull
  public final RelativeLayout rlCustomDisplayFunction;

  @NonNull
  public final RelativeLayout rlDisplaySwitch;

  @NonNull
  public final RelativeLayout rlDisplayTime;

  @NonNull
  public final TextView tvBrightnessValue;

  @NonNull
  public final TextView tvCustomDisplayFunction;

  @NonNull
  public final TextView tvDisplaySwitch;

  @NonNull
  public final TextView tvDisplayTime;

  @NonNull
  public final TextView tvDisplayTimeTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewCover;

  @Bindable
  protected DisplaySettingsViewModel mViewModel;

  /**
   * Parameters are alphabetical by field name, and the subclass must pass its mapped views in this
   * order. The view model is not a parameter; it is supplied later through setViewModel.
   */
  protected ActivityDisplaySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutUserAppbarBinding bar, TextView brightnessTitle,
      ImageView ivBrightnessContinue, ImageView ivCustomDisplayFunctionContinue,
      SwitchButton ivDisplayContinueSwitch, ImageView ivDisplayTime, LinearLayout llData,
      LinearLayout llDisplayTimeLight, RelativeLayout rlBrightness,
      RelativeLayout rlCustomDisplayFunction, RelativeLayout rlDisplaySwitch,
      RelativeLayout rlDisplayTime, TextView tvBrightnessValue, TextView tvCustomDisplayFunction,
      TextView tvDisplaySwitch, TextView tvDisplayTime, TextView tvDisplayTimeTitle,
      View viewCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.brightnessTitle = brightnessTitle;
    this.ivBrightnessContinue = ivBrightnessContinue;
    this.ivCustomDisplayFunctionContinue = ivCustomDisplayFunctionContinue;
    this.ivDisplayContinueSwitch = ivDisplayContinueSwitch;
    this.ivDisplayTime = ivDisplayTime;
    this.llData = llData;
    this.llDisplayTimeLight = llDisplayTimeLight;
    this.rlBrightness = rlBrightness;
    this.rlCustomDisplayFunction = rlCustomDisplayFunction;
    this.rlDisplaySwitch = rlDisplaySwitch;
    this.rlDisplayTime = rlDisplayTime;
    this.tvBrightnessValue = tvBrightnessValue;
    this.tvCustomDisplayFunction = tvCustomDisplayFunction;
    this.tvDisplaySwitch = tvDisplaySwitch;
    this.tvDisplayTime = tvDisplayTime;
    this.tvDisplayTimeTitle = tvDisplayTimeTitle;
    this.viewCover = viewCover;
  }

  /**
   * The subclass stores the value in mViewModel and requests whatever rebind it needs. Passing
   * null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable DisplaySettingsViewModel viewModel);

  @Nullable
  public DisplaySettingsViewModel getViewModel() {
    // Returns null if setViewModel has not been called or was last called with null.
    return mViewModel;
  }

  @NonNull
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root unattached for the caller to place.
    return ViewDataBinding.<ActivityDisplaySettingsBinding>inflateInternal(inflater, R.layout.activity_display_settings, null, false, component);
  }

  @NonNull
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation as the two-argument form, but with the caller's parent and attach choice.
    return ViewDataBinding.<ActivityDisplaySettingsBinding>inflateInternal(inflater, R.layout.activity_display_settings, root, attachToRoot, component);
  }

  public static ActivityDisplaySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplaySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general type for this layout id, so the result is cast to
    // this class.
    return (ActivityDisplaySettingsBinding)bind(component, view, R.layout.activity_display_settings);
  }
}
