/*
 * Typed holder for the views of activity_display_custom_function. It covers an included user app
 * bar, the CoordinatorLayout content root, a NestedScrollView, two LinearLayouts, two TextViews, a
 * Button, an ImageView and a plain View. The layout declares no variables, so the class only
 * exposes final view fields and static entry points. Each entry point goes through ViewDataBinding
 * with this layout id, and the concrete subclass returned fills the fields through the protected
 * constructor. Methods without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

public abstract class ActivityDisplayCustomFunctionBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding bar;

  @NonNull
  public final TextView brightnessTitle;

  @NonNull
  public final Button btnDisplayCustomFunction;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final LinearLayout llDisplayDemo;

  @NonNull
  public final LinearLayout llDisplayTime;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvDisplayTimeTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewCover;

  @NonNull
  public final ImageView viewVvInit;

  /**
   * Parameters are alphabetical by field name, not in layout order, and a subclass must pass its
   * mapped views in exactly this order. _localFieldCount tells ViewDataBinding how many observable
   * fields the subclass tracks.
   */
  protected ActivityDisplayCustomFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutUserAppbarBinding bar, TextView brightnessTitle,
      Button btnDisplayCustomFunction, CoordinatorLayout clContent, LinearLayout llDisplayDemo,
      LinearLayout llDisplayTime, NestedScrollView nsvContent, TextView tvDisplayTimeTitle,
      View viewCover, ImageView viewVvInit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.brightnessTitle = brightnessTitle;
    this.btnDisplayCustomFunction = btnDisplayCustomFunction;
    this.clContent = clContent;
    this.llDisplayDemo = llDisplayDemo;
    this.llDisplayTime = llDisplayTime;
    this.nsvContent = nsvContent;
    this.tvDisplayTimeTitle = tvDisplayTimeTitle;
    this.viewCover = viewCover;
    this.viewVvInit = viewVvInit;
  }

  @NonNull
  public static ActivityDisplayCustomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayCustomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root unattached, leaving placement to the caller.
    return ViewDataBinding.<ActivityDisplayCustomFunctionBinding>inflateInternal(inflater, R.layout.activity_display_custom_function, null, false, component);
  }

  @NonNull
  public static ActivityDisplayCustomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayCustomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation as the two-argument form, but with the caller's parent and attach choice.
    return ViewDataBinding.<ActivityDisplayCustomFunctionBinding>inflateInternal(inflater, R.layout.activity_display_custom_function, root, attachToRoot, component);
  }

  public static ActivityDisplayCustomFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplayCustomFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general type for this layout id, so the result is cast to
    // this class.
    return (ActivityDisplayCustomFunctionBinding)bind(component, view, R.layout.activity_display_custom_function);
  }
}
