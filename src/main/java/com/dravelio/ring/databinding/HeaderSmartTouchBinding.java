/*
 * Exposes the six views of header_smart_touch: an image, a linear layout, a SwitchButton and three
 * text views. It also holds the static calls that create a binding for that layout. inflate builds
 * a fresh tree, while bind wraps one already inflated. Both reach ViewDataBinding with the layout
 * id, which selects the implementation that passes the mapped views to the protected constructor.
 * The deprecated overloads take an explicit component; the rest use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Data-binding base class for header_smart_touch. Each view with an id is a final field, assigned
 * once in the constructor.
 */
public abstract class HeaderSmartTouchBinding extends ViewDataBinding {
  /**
   * Public final references, so callers read views straight from the binding rather than by id
   * lookup.
   */
  @NonNull
  public final ImageView ivHomeUserTips;

  @NonNull
  public final LinearLayout llHomeUserTouchType;

  @NonNull
  public final SwitchButton sbtnSmartTouch;

  @NonNull
  public final TextView tvHomeUserTouch;

  @NonNull
  public final TextView tvHomeUserTouchActive;

  @NonNull
  public final TextView tvHomeUserTouchType;

  /**
   * The implementation passes 0 for _localFieldCount. Views are assigned from the parameters of
   * matching name, so a caller must keep this argument order.
   */
  protected HeaderSmartTouchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHomeUserTips, LinearLayout llHomeUserTouchType, SwitchButton sbtnSmartTouch,
      TextView tvHomeUserTouch, TextView tvHomeUserTouchActive, TextView tvHomeUserTouchType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeUserTips = ivHomeUserTips;
    this.llHomeUserTouchType = llHomeUserTouchType;
    this.sbtnSmartTouch = sbtnSmartTouch;
    this.tvHomeUserTouch = tvHomeUserTouch;
    this.tvHomeUserTouchActive = tvHomeUserTouchActive;
    this.tvHomeUserTouchType = tvHomeUserTouchType;
  }

  /**
   * attachToRoot true adds the new view to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static HeaderSmartTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderSmartTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.header_smart_touch so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<HeaderSmartTouchBinding>inflateInternal(inflater, R.layout.header_smart_touch, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters apply.
   */
  @NonNull
  public static HeaderSmartTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderSmartTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<HeaderSmartTouchBinding>inflateInternal(inflater, R.layout.header_smart_touch, null, false, component);
  }

  /**
   * Wraps an existing view inflated from header_smart_touch instead of inflating again.
   */
  public static HeaderSmartTouchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderSmartTouchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from header_smart_touch.
    return (HeaderSmartTouchBinding)bind(component, view, R.layout.header_smart_touch);
  }
}
