package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

/**
 * Data-binding base class for daily_tag_show_more. Each view with an id is a final field, assigned
 * once in the constructor.
 */
public abstract class ZenneVikShowMoreBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields the base class tracks. The implementation
   * passes 0.
   */
  protected ZenneVikShowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ZenneVikShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZenneVikShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.daily_tag_show_more so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<ZenneVikShowMoreBinding>inflateInternal(inflater, R.layout.daily_tag_show_more, root, attachToRoot, component);
  }

  @NonNull
  public static ZenneVikShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZenneVikShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root has no layout params from a container.
    return ViewDataBinding.<ZenneVikShowMoreBinding>inflateInternal(inflater, R.layout.daily_tag_show_more, null, false, component);
  }

  public static ZenneVikShowMoreBinding bind(@NonNull View view) {
    // The same view and default component as the two-argument overload, with the same cast
    // condition.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZenneVikShowMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from daily_tag_show_more.
    return (ZenneVikShowMoreBinding)bind(component, view, R.layout.daily_tag_show_more);
  }
}
