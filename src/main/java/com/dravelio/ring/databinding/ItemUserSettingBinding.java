/*
 * Base binding for item_user_setting. It exposes the layout's five views with ids (a border view,
 * two image views, a RelativeLayout row and a name text view) and one bindable UserItemModel.
 * Nothing here writes to the views; the subclass implements setUser and decides how the model
 * reaches them. Inflate and bind overloads reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.dravelio.ring.user.UserItemModel;

/**
 * Data-binding base class for item_user_setting. Each view with an id is a final field, assigned
 * once in the constructor; user is set through the abstract setter.
 */
public abstract class ItemUserSettingBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View border;

  /**
   * ivItemBadge and ivItemIcon are separate ImageViews; this class sets neither image.
   */
  @NonNull
  public final ImageView ivItemBadge;

  @NonNull
  public final ImageView ivItemIcon;

  /**
   * The RelativeLayout with an id; it is stored like the other views and not treated as the root
   * by this class.
   */
  @NonNull
  public final RelativeLayout rlUserSetting;

  @NonNull
  public final TextView tvItemName;

  /**
   * Written only through the subclass's setUser; getUser returns the last value set, which may be
   * null.
   */
  @Bindable
  protected UserItemModel mUser;

  /**
   * View parameters follow alphabetical order of field name; a subclass must match it, since the
   * two ImageView parameters would still compile if swapped.
   */
  protected ItemUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, ImageView ivItemBadge, ImageView ivItemIcon, RelativeLayout rlUserSetting,
      TextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.ivItemBadge = ivItemBadge;
    this.ivItemIcon = ivItemIcon;
    this.rlUserSetting = rlUserSetting;
    this.tvItemName = tvItemName;
  }

  /**
   * Implementations store the model and schedule a rebind instead of updating the views
   * immediately.
   */
  public abstract void setUser(@Nullable UserItemModel user);

  @Nullable
  public UserItemModel getUser() {
    return mUser;
  }

  /**
   * Uses the default component; with attachToRoot false the caller adds the root itself.
   */
  @NonNull
  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.item_user_setting so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<ItemUserSettingBinding>inflateInternal(inflater, R.layout.item_user_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserSettingBinding>inflateInternal(inflater, R.layout.item_user_setting, null, false, component);
  }

  /**
   * Wraps an already inflated item_user_setting tree.
   */
  public static ItemUserSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_user_setting.
    return (ItemUserSettingBinding)bind(component, view, R.layout.item_user_setting);
  }
}
